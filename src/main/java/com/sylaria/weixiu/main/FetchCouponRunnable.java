/*
 * Fetches the user's discount info (arguments "1" and "F") on a worker thread, stores the reply in
 * the activity's response field and posts message 2 for the handler.
 */
package com.sylaria.weixiu.main;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class FetchCouponRunnable implements Runnable {
    final MainActivityA activity;

    FetchCouponRunnable(MainActivityA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        activity.response = WeixiuApi.getUserDiscountInfo(activity, "1", "F");
        message.what = 2;
        activity.handler.sendMessage(message);
    }
}
