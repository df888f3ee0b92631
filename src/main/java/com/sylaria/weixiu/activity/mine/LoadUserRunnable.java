/*
 * Fetches courier info for userId into courierDetail off the main thread, then sends message 6.
 * The case for 6 shows the name, the phone and the parsed coordinates.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.upload.WeixiuApi;

class LoadUserRunnable implements Runnable {
    final YuYing_FaRenWu activity;

    LoadUserRunnable(YuYing_FaRenWu yuYing_FaRenWu) {
        this.activity = yuYing_FaRenWu;
    }

    @Override
    public void run() {
        this.activity.courierDetail = WeixiuApi.getCourierInfo(this.activity.userId);
        Message msg = new Message();
        msg.what = 6;
        this.activity.handler.sendMessage(msg);
    }
}
