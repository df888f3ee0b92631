/*
 * Fetches courier info for sessionId into courierInfo off the main thread, then sends message 5.
 * The case for 5 fills in the poster's name and phone.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.upload.WeixiuApi;

class LoadCustomerRunnable implements Runnable {
    final YuYing_FaRenWu activity;

    LoadCustomerRunnable(YuYing_FaRenWu yuYing_FaRenWu) {
        this.activity = yuYing_FaRenWu;
    }

    @Override
    public void run() {
        this.activity.courierInfo = WeixiuApi.getCourierInfo(this.activity.sessionId);
        System.out.println(this.activity.sessionId + "kehu id");
        // courierInfo must be non-null here, or toString throws before message 5 is sent.
        System.out.println(this.activity.courierInfo.toString() + "kehu ssssid");
        Message msg = new Message();
        msg.what = 5;
        this.activity.handler.sendMessage(msg);
    }
}
