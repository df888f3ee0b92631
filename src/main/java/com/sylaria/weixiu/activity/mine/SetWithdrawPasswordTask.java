/*
 * Background job that submits the phone, login password, verification code and new withdrawal
 * password to setWithdrawPassword. It keeps the response on the activity and posts 100 on result
 * S, or 101 otherwise.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class SetWithdrawPasswordTask
        implements Runnable {

    final MineSetTXPasswordA activity;

    SetWithdrawPasswordTask(MineSetTXPasswordA mineSetTXPasswordA) {
        activity = mineSetTXPasswordA;
    }

    public void run() {
        Message msg = new Message();
        activity.helper = WeixiuApi.setWithdrawPassword(activity.phone, activity.loginPassword, activity.code, activity.withdrawPassword);
        if (activity.helper.getResult().equals("S")) {
            msg.what = 100;
        } else {
            msg.what = 101;
        }
        activity.handler.sendMessage(msg);
    }

}
