/*
 * Requests discount info for activity.amount with kind "C" and leaves the response in
 * activity.helper. It then sends what 3 so RechargeHandler can show the coupon dialog.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class LoadCouponTask implements Runnable{

    LoadCouponTask(MineChongZhiA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        activity.helper = WeixiuApi.getUserDiscountInfo(activity,activity.amount, "C");
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }

    final MineChongZhiA activity;
}
