/*
 * Background job that applies the selected coupon to the activity's order and order type and
 * stores the response in requestHelper. It then sends what 2 so CouponHandler can finish the
 * screen.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class UseCouponTask implements Runnable {
    final MineYouHuiQuanA activity;

    UseCouponTask(MineYouHuiQuanA activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.requestHelper = WeixiuApi.useDiscount(this.activity, this.activity.selectedCouponId, this.activity.orderId, this.activity.orderType);
        Message msg = new Message();
        msg.what = 2;
        this.activity.handler.sendMessage(msg);
    }
}
