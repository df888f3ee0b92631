/*
 * Fetches the user's free-courier state in the background and sends message 8.
 * YuYingMessageHandler lets the order be taken only when this state is "T".
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;
import com.sylaria.weixiu.util.HttpHelper;

class LoadUserStateRunnable implements Runnable {
    final YuYing_FaRenWu activity;

    LoadUserStateRunnable(YuYing_FaRenWu yuYing_FaRenWu) {
        this.activity = yuYing_FaRenWu;
    }

    @Override
    public void run() {
        HttpHelper result = WeixiuApi.getFreeExpress(this.activity);
        // state is stored before the message is built, so the handler reads the new value.
        this.activity.state = result.getResult();
        Message msg = new Message();
        msg.what = 8;
        this.activity.handler.sendMessage(msg);
    }
}
