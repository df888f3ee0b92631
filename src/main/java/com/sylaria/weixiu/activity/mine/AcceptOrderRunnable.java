/*
 * Runs off the main thread to request the buy relation for the current order, then signals message
 * code 9 to the activity's handler.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.upload.WeixiuApi;

class AcceptOrderRunnable implements Runnable {
    final YuYing_FaRenWu activity;

    AcceptOrderRunnable(YuYing_FaRenWu yuYing_FaRenWu) {
        this.activity = yuYing_FaRenWu;
    }

    @Override
    public void run() {
        // Appending "" turns the numeric id into a string; commonHelper is stored before message 9
        // is sent, because the case for 9 reads it.
        this.activity.commonHelper = WeixiuApi.getBuyRelation(this.activity, this.activity.id + "", "H");
        Message msg = new Message();
        msg.what = 9;
        this.activity.handler.sendMessage(msg);
    }
}
