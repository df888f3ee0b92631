/*
 * Sends the taker rating request for this order in the background with an empty first argument,
 * stores the reply in commonHelper and sends message 101.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class YuYingTakerRatingRunnable implements Runnable {
    final YuYing_FaRenWu activity;

    YuYingTakerRatingRunnable(YuYing_FaRenWu yuYing_FaRenWu) {
        this.activity = yuYing_FaRenWu;
    }

    @Override
    public void run() {
        this.activity.commonHelper = WeixiuApi.sendHelpTakerRating("", String.valueOf(this.activity.id));
        Message msg = new Message();
        msg.what = 101;
        this.activity.handler.sendMessage(msg);
    }
}
