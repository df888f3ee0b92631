/*
 * Loads the "helpSend" passed orders as express orders into listHelper2, orders and an
 * ItemAdapter, then sends message 1. That code differs from the 2 sent by the help-buy loaders.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.adapter.ItemAdapter;
import com.sylaria.weixiu.service.upload.WeixiuApi;

class LoadHelpSendRunnable implements Runnable {
    final JinQiCuoGuoDeDanA activity;

    LoadHelpSendRunnable(JinQiCuoGuoDeDanA jinQiCuoGuoDeDanA) {
        this.activity = jinQiCuoGuoDeDanA;
    }

    public void loadHelpSendData() {
        try {
            this.activity.listHelper2 = WeixiuApi.listPassedOrders(this.activity.userId, "helpSend");
            this.activity.orders = WeixiuApi.parseExpressOrders(this.activity.listHelper2);
            this.activity.itemAdapter = new ItemAdapter(this.activity, R.layout.helpmesend_cuoguo_adapter, this.activity.orders);
        } catch (Exception e) {
            // Any failure is rethrown as an unchecked exception, which ends this thread before
            // message 1 is sent.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void run() {
        loadHelpSendData();
        Message msg = new Message();
        msg.what = 1;
        this.activity.handler.sendMessage(msg);
    }
}
