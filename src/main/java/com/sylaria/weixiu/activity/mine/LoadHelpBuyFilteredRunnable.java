package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.adapter.HelpAdapter;
import com.sylaria.weixiu.service.upload.WeixiuApi;

class LoadHelpBuyFilteredRunnable implements Runnable {
    final JinQiCuoGuoDeDanA activity;

    LoadHelpBuyFilteredRunnable(JinQiCuoGuoDeDanA jinQiCuoGuoDeDanA) {
        this.activity = jinQiCuoGuoDeDanA;
    }

    public void loadHelpBuyFilteredData() {
        this.activity.listHelper = WeixiuApi.listPassedOrders(this.activity.userId, "B");
        this.activity.items = WeixiuApi.parseHelpOrders(this.activity.listHelper);//get data
        this.activity.helpAdapter = new HelpAdapter(this.activity, R.layout.helpmebuy_cuoguo_adapter, this.activity.items);//set data
    }

    @Override
    public void run() {
        loadHelpBuyFilteredData();
        Message msg = new Message();
        msg.what = 2;
        this.activity.handler.sendMessage(msg);
    }
}
