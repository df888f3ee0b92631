package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class SetPasswordTask implements Runnable {
    final MineSetPasswordA activity;

    SetPasswordTask(MineSetPasswordA activity) {
        this.activity = activity;
    }

    public void run() {
        Message localMessage = new Message();
        this.activity.helper = WeixiuApi.updatePassword(this.activity.userId, this.activity.oldPassword, this.activity.newPassword);
        if (this.activity.helper.getResult().equals("S"))
            localMessage.what = 100;
        else
            localMessage.what = 101;
        this.activity.handler.sendMessage(localMessage);
    }
}
