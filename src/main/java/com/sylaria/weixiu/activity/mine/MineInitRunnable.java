/*
 * Refreshes the user's profile on a worker thread. It logs in with the current user info, then
 * parses and saves the returned data. It then reloads the integral, balance, face URL, nickname
 * and signature from preferences into the activity and posts arg1 3 to its UI handler.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.util.UserPrefs;

class MineInitRunnable implements Runnable {

    final MineA activity;

    MineInitRunnable(MineA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // The data returned by login replaces userInfo on the next line, so userInfo is read
        // before it is overwritten.
        activity.dataSaver = UserSession.login(activity.userInfo, activity);

        activity.userInfo = WeixiuApi.parseUserInfo(activity.dataSaver);

        WeixiuApi.saveUserInfo(activity, activity.userInfo);

        activity.integral = UserPrefs.getIntegral(activity);
        activity.balance = UserPrefs.getBalance(activity);
        activity.faceUrl = UserPrefs.getFaceUrl(activity);
        activity.nickName = UserPrefs.getNickname(activity);
        activity.signature = UserPrefs.getSignature(activity);
        Message m = new Message();
        m.arg1 = 3;
        activity.uiHandler.sendMessage(m);
    }
}
