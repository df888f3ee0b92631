/*
 * Background job that sends the user id with the old and new passwords to updatePassword and
 * stores the response on the activity. It then posts 100 to the handler for result S, or 101
 * otherwise.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class SetPasswordTask implements Runnable {
    final MineSetPasswordA activity;

    SetPasswordTask(MineSetPasswordA activity) {
        this.activity = activity;
    }

    public void run() {
        Message msg = new Message();
        this.activity.helper = WeixiuApi.updatePassword(this.activity.userId, this.activity.oldPassword, this.activity.newPassword);
        if (this.activity.helper.getResult().equals("S"))
            msg.what = 100;
        else
            msg.what = 101;
        this.activity.handler.sendMessage(msg);
    }
}
