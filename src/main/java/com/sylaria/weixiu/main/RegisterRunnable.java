/*
 * Worker for registration: it registers activity.user and, only on "S", logs in with the same
 * user. It then sends 100 when both succeed, 101 when only registration succeeds, or 102 when
 * registration fails.
 */
package com.sylaria.weixiu.main;

import android.os.Message;

import com.sylaria.weixiu.service.session.UserSession;

/**
 * 注册线程
 */
class RegisterRunnable implements Runnable {

    final RegisterA activity;

    RegisterRunnable(RegisterA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();

        activity.registerResult = UserSession.register(activity.user);
        //注册成功将立即登录
        if (activity.registerResult.getResult().equals("S")) {

            activity.loginResult = UserSession.login(activity.user, activity);

            // This parsed user is the one the handler's 100 branch saves as the login state.
            activity.user = UserSession.parseUser(activity.loginResult);
            if (activity.loginResult.getResult().equals("S")) {
                message.what = 100; //注册和登录成功
            } else {
                message.what = 101; //注册成功，但登陆失败
            }

        } else {
            message.what = 102;//注册失败
        }

        activity.handler.sendMessage(message);
    }
}
