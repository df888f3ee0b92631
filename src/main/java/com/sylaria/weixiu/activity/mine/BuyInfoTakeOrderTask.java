/*
 * Sends the take-order request for activity.orderId off the main thread and keeps the reply in
 * activity.helper. It then posts message 3, whose handler case checks the result and closes the
 * page on "S".
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.upload.WeixiuApi;

/**
 * 发送接单请求的任务类
 * com.sylaria.weixiu.activity.mine BuyInfoTakeOrderTask.java
 */
class BuyInfoTakeOrderTask implements Runnable{
    final MineHelpMeBuyInfo activity;

    BuyInfoTakeOrderTask(MineHelpMeBuyInfo activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.helper = WeixiuApi.getSingleRelation(activity, activity.orderId+"");
        Message msg = new Message();
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }
}
