/*
 * Uses the same flow as the "B" loader but with an empty filter. It fetches published orders,
 * parses them into itemList, wraps them in historyAdapter and sends what 2 for FaDanHandler to
 * attach.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.adapter.NearbyOrderAdapter;
import com.sylaria.weixiu.service.upload.WeixiuApi;

class LoadSendTasksTask implements Runnable{

    LoadSendTasksTask(MineFaDanA activity) {
        this.activity = activity;
    }

    public void loadSendTasks() {
        activity.netHelper = WeixiuApi.listPublishedOrders(activity.userToken, "");
        // Overwrites itemList, which the item click listener reads by position, so it follows
        // whichever of these loads ran last.
        activity.itemList = WeixiuApi.parseHelpOrders(activity.netHelper);
        activity.historyAdapter = new NearbyOrderAdapter(activity,R.layout.adapter_send_task, activity.itemList);
    }

    @Override
    public void run() {
        loadSendTasks();
        Message msg = new Message();
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }

    final MineFaDanA activity;
}
