/*
 * Timer tick for the code countdown: when the activity's counter reads 60, it requests a code for
 * the typed phone. It then posts the count and decrements it.
 */
package com.sylaria.weixiu.activity.mine;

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
        this.activity.handler.sendEmptyMessage(this.activity.countdown--);
    }
}
