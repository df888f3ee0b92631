/*
 * Verification-code countdown: only the run that sees 60 requests the code for the typed phone
 * number, and every run posts the count before decrementing it (60, 59 … 0).
 */
package com.sylaria.weixiu.main;

import java.util.TimerTask;

import com.sylaria.weixiu.service.session.UserSession;

/**
 * 等待验证码计时器
 */
class CountdownTask extends TimerTask {

    CountdownTask(RegisterA activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        //首次执行时请求验证码
        if (activity.countdown == 60){
            UserSession.requestVerifyCode(activity.phoneInput.getText().toString());
        }
        activity.handler.sendEmptyMessage(activity.countdown--);
    }
    final RegisterA activity;
}
