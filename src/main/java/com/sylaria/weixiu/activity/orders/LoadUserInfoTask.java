package com.sylaria.weixiu.activity.orders;

import android.os.Message;

import com.sylaria.weixiu.service.account.AccountApi;
import com.sylaria.weixiu.util.HttpHelper;

class LoadUserInfoTask implements Runnable {
    final HelpSendOrderInfoA activity;

    LoadUserInfoTask(HelpSendOrderInfoA helpSendOrderInfoA) {
        activity = helpSendOrderInfoA;
    }

    public void run() {
        HttpHelper httphelper = AccountApi.getFreeExpress(activity);
        activity.userId = httphelper.getStatus();
        Message message = new Message();
        message.what = 2;
        activity.handler.sendMessage(message);
    }
}
