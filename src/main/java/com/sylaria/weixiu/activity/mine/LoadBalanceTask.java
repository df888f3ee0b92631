/*
 * Runs off the UI thread: it stores the turnover response in activity.helper, then sends what 2 so
 * RechargeHandler saves the balance when the result is "S".
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class LoadBalanceTask implements Runnable{

    LoadBalanceTask(MineChongZhiA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        activity.helper = WeixiuApi.getTurnover(activity);
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }

    final MineChongZhiA activity;
}
