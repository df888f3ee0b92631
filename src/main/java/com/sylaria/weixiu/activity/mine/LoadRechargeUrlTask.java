/*
 * Builds the payment page address from activity.amount and payType off the UI thread and saves it
 * in payData. It then sends what 1 so RechargeHandler loads it into the web view.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class LoadRechargeUrlTask implements Runnable{

    LoadRechargeUrlTask(MineChongZhiA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        activity.payData = WeixiuApi.buildRechargeUrl(activity, activity.amount, activity.payType);
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }

    final MineChongZhiA activity;
}
