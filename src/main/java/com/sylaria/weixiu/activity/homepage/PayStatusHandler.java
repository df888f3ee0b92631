/*
 * On message 1, shows the fetched balance and then dismisses the loading dialog. The coupon row
 * and count appear only when the session is authorized, the amount is at least 10, the helper's
 * result is "S" and its message is not "0". For example, amount 12 with message "3" shows "有3张可用";
 * amount 9 shows no coupon row.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sylaria.weixiu.service.session.StatusChecker;

class PayStatusHandler extends Handler {
    final OlinePay payActivity;

    PayStatusHandler(OlinePay activity) {
        this.payActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                payActivity.balanceText.setText("" + payActivity.balance);
                if (StatusChecker.isAuthorized() && payActivity.amount >= 10
                        && payActivity.helper.getResult().equals("S")
                        && !payActivity.helper.getMessage().equals("0")) {
                    payActivity.couponLayout.setVisibility(View.VISIBLE);
                    payActivity.couponView.setVisibility(View.VISIBLE);
                    payActivity.couponText.setText("有" + payActivity.helper.getMessage() + "张可用");
                }
                payActivity.loadingDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
