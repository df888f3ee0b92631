/*
 * Claims the user's discount (argument "F") on a worker thread, leaves the reply in the activity's
 * shared response field and posts message 3 for the handler to report it.
 */
package com.sylaria.weixiu.main;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class ClaimCouponRunnable implements Runnable {
    final MainActivityA activity;

    ClaimCouponRunnable(MainActivityA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        activity.response = WeixiuApi.claimUserDiscount(activity, "F");
        message.what = 3;
        activity.handler.sendMessage(message);
    }
}
