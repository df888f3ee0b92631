/*
 * Background job that fetches the user's discount list, builds the adapter and keeps the raw list
 * on the activity. It then sends what 1 so CouponHandler attaches the adapter.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.adapter.CouponAdapter;
import com.sylaria.weixiu.service.api.WeixiuApi;

import java.util.ArrayList;

class CouponListTask implements Runnable {
    final MineYouHuiQuanA activity;

    CouponListTask(MineYouHuiQuanA activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.requestHelper = WeixiuApi.getDiscountList(this.activity, this.activity.userId);
        // The adapter is built here, off the main thread, and only set on the list view by the
        // handler.
        this.activity.couponAdapter = new CouponAdapter(this.activity, this.activity.requestHelper.getList());
        this.activity.coupons = ((ArrayList) this.activity.requestHelper.getList());
        Message msg = new Message();
        msg.what = 1;
        this.activity.handler.sendMessage(msg);
    }
}
