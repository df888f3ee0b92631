package com.sylaria.weixiu.activity.orders;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;
import com.sylaria.weixiu.util.HttpHelper;

class LoadUserInfoTask implements Runnable {
    final HelpSendOrderInfoA activity;

    LoadUserInfoTask(HelpSendOrderInfoA helpSendOrderInfoA) {
        activity = helpSendOrderInfoA;
    }

    public void run() {
        HttpHelper httphelper = WeixiuApi.getFreeExpress(activity);
        activity.userId = httphelper.getResult();
        Message message = new Message();
        message.what = 2;
        activity.handler.sendMessage(message);
    }
}
