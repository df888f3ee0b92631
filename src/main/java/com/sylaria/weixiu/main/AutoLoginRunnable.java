/*
 * Runs on a worker thread to log in again with the user id, password and login type kept in the
 * private "loading" preferences, plus the activity's current address, coordinates and device
 * serial. It stores the login and price replies on WelcomeA, then posts message 1 so
 * WelcomeHandler reads both on the handler's thread.
 */
package com.sylaria.weixiu.main;

import android.content.Context;
import android.os.Message;

import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.service.session.UserSession;

/**
 * 自动登录
 */
class AutoLoginRunnable implements Runnable {
    final WelcomeA activity;

    AutoLoginRunnable(WelcomeA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loginPrefs = activity.getSharedPreferences("loading", Context.MODE_PRIVATE);
        activity.userId = activity.loginPrefs.getString("userid", "");
        String passWord = activity.loginPrefs.getString("password","");
        String loginType = activity.loginPrefs.getString("login_type","");
        activity.user = new DetailedRecord();
        activity.user.setUserId(activity.userId);
        activity.user.setPassword(passWord);
        activity.user.setAddress(activity.address);
        activity.user.setLocation(activity.coordinates);
        activity.user.setIp(WelcomeA.deviceSerial);
        activity.user.setLoginType(loginType);

        // Both requests finish before the message is sent, so the handler can read both results
        // together.
        activity.loginResult = UserSession.login(activity.user, activity);
        activity.priceResult = UserSession.findPrice(activity);
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }

}
