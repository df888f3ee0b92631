package com.sylaria.weixiu.activity.mine;

import android.os.Handler;

import com.sylaria.weixiu.service.session.UserSession;

import java.util.TimerTask;

class CodeCountdownTask extends TimerTask {
    final MineSetTXPasswordA activity;

    CodeCountdownTask(MineSetTXPasswordA activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.countdown == 60)
            UserSession.requestVerifyCode(this.activity.phoneView.getText().toString());
        Handler localHandler = this.activity.handler;
        MineSetTXPasswordA localMineSetTXPasswordA = this.activity;
        int i = localMineSetTXPasswordA.countdown;
        localMineSetTXPasswordA.countdown = (i - 1);
        localHandler.sendEmptyMessage(i);
    }
}
