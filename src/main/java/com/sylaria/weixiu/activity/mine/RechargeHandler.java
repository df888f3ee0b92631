/*
 * Reacts on the UI thread to the recharge jobs that share activity.helper and payData. Message 1
 * swaps the main layout for the web view and loads the payment page. Message 2 caches the balance
 * in preferences, and message 3 turns the coupon query into a dialog. Because helper is one shared
 * field, each message must be handled before another job overwrites it.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sylaria.weixiu.b.DiscountCard;
import com.sylaria.weixiu.service.api.WeixiuApi;

class RechargeHandler extends Handler {
    RechargeHandler(MineChongZhiA activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 1) {
            activity.mainLayout.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
            activity.webView.loadUrl(activity.payData);
        } else if(msg.what == 2) {
            if(activity.helper.getResult().equals("S")) {
                // The balance is stored under the "balance" key in the private "loading"
                // preferences file, and commit writes it synchronously.
                activity.prefs = activity.getSharedPreferences("loading", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putString("balance",activity.helper.getMessage());
                editor.commit();
            }
        } else if(msg.what == 3) {
            if(activity.helper.getResult().equals("S")) {
                DiscountCard brief = WeixiuApi.parseDiscountCard(activity.helper);
                // A coupon count of 1 or more shows the coupon offer; a count of 0 shows the
                // recharge-threshold message instead.
                if(brief.getCount() >= 1) {
                    activity.showCouponDialog("恭喜您获取到" + brief.getCount() + "张价值" + brief.getMoney() + "元的优惠券!", "确认充值领取");
                } else {
                    activity.showCouponDialog("充值大于一百元才能获取优惠券哦!", "继续充值");
                }
            } else {
                // A non-"S" result shows the server's own message text in the dialog.
                activity.showCouponDialog(activity.helper.getMessage(), "继续充值");
            }
        }
    }

    final MineChongZhiA activity;
}
