/*
 * Worker for a manual login: it sends activity.user to the login service, fetches prices, stores
 * both replies on LoginA and then posts message 1 to LoginHandler.
 */
package com.sylaria.weixiu.main;

import android.os.Message;

import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.util.HttpHelper;

/**
 * 登录线程类
 */
class LoginRunnable implements Runnable {
    final LoginA activity;

    LoginRunnable(LoginA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {

            activity.loginResult = UserSession.login(activity.user, activity);//与服务器建立连接、

            activity.priceResult = UserSession.findPrice(activity);
            System.out.println("message.getResult(): " + activity.loginResult.getResult() + "\t\tip: " + activity.ipAddress);
            Message message = new Message();
            message.what = 1;
            activity.handler.sendMessage(message);
        } catch (Exception e) {
            // 失败交给 handler 的登录失败分支：关闭加载框并提示
            activity.loginResult = new HttpHelper("E", "登陆失败！" + e.getMessage());
            activity.handler.sendEmptyMessage(1);
        }
    }
}
