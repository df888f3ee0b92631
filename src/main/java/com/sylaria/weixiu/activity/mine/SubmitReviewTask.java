/*
 * Sends the taker rating request for activity.payOrderId on a worker thread and keeps the reply in
 * activity.helper. It then posts message 101, whose handler case opens the Pingjia screen without
 * checking that reply.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

/**
 * 请求服务器后跳转到评价界面的任务类
 * com.sylaria.weixiu.activity.mine SubmitReviewTask.java
 */
class SubmitReviewTask implements Runnable{
    final MineHelpMeBuyInfo activity;

    SubmitReviewTask(MineHelpMeBuyInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.helper = WeixiuApi.sendRepairTakerRating("", activity.payOrderId + "");
        Message msg = new Message();
        msg.what = 101;
        activity.handler.sendMessage(msg);

    }
}
