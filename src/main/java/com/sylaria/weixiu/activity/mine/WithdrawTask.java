/*
 * Background job that submits the withdrawal. On result S it saves the reduced balance and the
 * commission to the "loading" preferences before posting 100. Otherwise it posts 101 to
 * resultHandler.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;
import com.sylaria.weixiu.util.BigDecimalUtil;

class WithdrawTask implements Runnable {
    final MineTiXianA activity;

    WithdrawTask(MineTiXianA activity) {
        this.activity = activity;
    }

    public void run() {
        Message msg = new Message();
        activity.requestHelper = WeixiuApi.withdraw(activity, activity.cashAmount, activity.accountName, activity.accountNumber);
        if (activity.requestHelper.getResult().equals("S")) {
            msg.what = 100;
            // The stored balance is BigDecimalUtil.subtract applied to balance and cashAmount,
            // both parsed with Double.valueOf, so both must be numeric strings here.
            Double newBalance = BigDecimalUtil.subtract(Double.valueOf(activity.balance), Double.valueOf(activity.cashAmount));
            activity.preferences = activity.getSharedPreferences("loading", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putString("yongjin", activity.commission);
            editor.putString("balance", newBalance.toString());
            // commit writes synchronously on this background thread, before the handler is told of
            // success.
            editor.commit();
        } else {
            msg.what = 101;
        }
        activity.resultHandler.sendMessage(msg);
    }
}
