/*
 * Loads the passed orders with the filter "B" in the background, fills the activity's list, items
 * and HelpAdapter, then sends message 2.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.adapter.HelpAdapter;
import com.sylaria.weixiu.service.upload.WeixiuApi;

class LoadAllPassedRunnable implements Runnable {
    final JinQiCuoGuoDeDanA activity;

    LoadAllPassedRunnable(JinQiCuoGuoDeDanA jinQiCuoGuoDeDanA) {
        this.activity = jinQiCuoGuoDeDanA;
    }

    public void loadAllPassedData() {
        this.activity.listHelper = WeixiuApi.listPassedOrders(this.activity.userId, "B");
        this.activity.items = WeixiuApi.parseHelpOrders(this.activity.listHelper);//get data
        // The adapter is built off the main thread and before message 2 is sent, so whatever
        // handles code 2 finds helpAdapter already set.
        this.activity.helpAdapter = new HelpAdapter(this.activity, R.layout.helpmebuy_cuoguo_adapter, this.activity.items);//set data
    }

    @Override
    public void run() {
        loadAllPassedData();
        Message msg = new Message();
        msg.what = 2;
        this.activity.handler.sendMessage(msg);
    }
}
