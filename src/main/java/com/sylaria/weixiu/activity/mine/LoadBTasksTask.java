/*
 * Fetches the user's published orders with the "B" filter in the background and parses them into
 * activity.itemList. It wraps them in historyAdapter, then sends what 2 so FaDanHandler attaches
 * that adapter on the UI thread.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.adapter.NearbyOrderAdapter;
import com.sylaria.weixiu.service.upload.WeixiuApi;

class LoadBTasksTask implements Runnable{

    LoadBTasksTask(MineFaDanA activity) {
        this.activity = activity;
    }

    public void loadBTasks() {
        activity.netHelper = WeixiuApi.listPublishedOrders(activity.userToken, "B");
        // itemList is also read by TaskItemClickListener, which indexes it by the tapped position.
        activity.itemList = WeixiuApi.parseHelpOrders(activity.netHelper);
        activity.historyAdapter = new NearbyOrderAdapter(activity,R.layout.adapter_send_task, activity.itemList);
    }

    @Override
    public void run() {
        loadBTasks();
        Message msg = new Message();
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }

    final MineFaDanA activity;
}
