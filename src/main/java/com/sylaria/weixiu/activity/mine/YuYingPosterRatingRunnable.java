/*
 * Sends the poster rating request for this order in the background with an empty first argument,
 * stores the reply in commonHelper and sends message 100.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class YuYingPosterRatingRunnable implements Runnable {
    final YuYing_FaRenWu activity;

    YuYingPosterRatingRunnable(YuYing_FaRenWu yuYing_FaRenWu) {
        this.activity = yuYing_FaRenWu;
    }

    @Override
    public void run() {
        this.activity.commonHelper = WeixiuApi.sendHelpPosterRating("", String.valueOf(this.activity.id));
        Message msg = new Message();
        msg.what = 100;
        this.activity.handler.sendMessage(msg);
    }
}
