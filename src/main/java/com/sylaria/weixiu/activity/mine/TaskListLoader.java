/*
 * Background job that lists the user's received orders of type B and parses them into historyList.
 * It wraps that list in a NearbyOrderAdapter and sends what 2 so TaskListHandler attaches it.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.adapter.NearbyOrderAdapter;
import com.sylaria.weixiu.service.upload.WeixiuApi;

class TaskListLoader implements Runnable {
    final MineJieDanA activity;

    TaskListLoader(MineJieDanA activity) {
        this.activity = activity;
    }

    public void loadTasks() {
        activity.helperP = WeixiuApi.listReceivedOrders(activity.userId, "B");
        // historyList is the list that JieDanItemClickListener indexes by position, so it must
        // match the adapter's rows.
        activity.historyList = WeixiuApi.parseHelpOrders(activity.helperP);
        activity.rushAdapter = new NearbyOrderAdapter(activity, R.layout.adapter_send_task, activity.historyList);
    }

    public void run() {
        loadTasks();
        Message msg = new Message();
        msg.what = 2;
        activity.orderHandler.sendMessage(msg);
    }
}
