/*
 * Fetches the current user's role for the help-send screen on a worker thread, then posts what = 2
 * so SendOrderResultHandler checks the role and ownership before accepting.
 */
package com.sylaria.weixiu.activity.orders;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class LoadUserInfoTask implements Runnable {
    final HelpSendOrderInfoA activity;

    LoadUserInfoTask(HelpSendOrderInfoA helpSendOrderInfoA) {
        activity = helpSendOrderInfoA;
    }

    public void run() {
        activity.userRole = WeixiuApi.getFreeExpress(activity).getResult();
        Message message = new Message();
        message.what = 2;
        activity.handler.sendMessage(message);
    }
}
