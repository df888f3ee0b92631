/*
 * Runs on a worker thread: it asks WeixiuApi for the poster rating on activity.payOrderId and
 * stores the reply in activity.helper. It then posts message 100, and MineHelpMeBuyInfoHandler
 * reads that reply.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

/**
 * 发单人评价的任务类
 * com.sylaria.weixiu.activity.mine BuyInfoPosterRatingTask.java
 */
class BuyInfoPosterRatingTask implements Runnable{
    final MineHelpMeBuyInfo activity;

    BuyInfoPosterRatingTask(MineHelpMeBuyInfo activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.helper = WeixiuApi.sendRepairPosterRating(activity.payOrderId + "");
        Message msg = new Message();
        msg.what = 100;
        activity.handler.sendMessage(msg);
    }
}
