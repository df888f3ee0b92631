/*
 * Finishes the auto-login started on the welcome screen. On message 1 it needs both loginResult
 * and priceResult to be "S". In that case it parses the user, saves status, VIP, login state and
 * location preferences, loads prices into AppConfig, registers a push alias and opens mainIntent.
 * Otherwise it toasts a network hint and opens LoginA. Either way the welcome activity finishes,
 * so back does not return to it.
 */
package com.sylaria.weixiu.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.sylaria.weixiu.activity.baidumap.DemoApplication;
import com.sylaria.weixiu.b.PriceInfo;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.util.AppConfig;

class WelcomeHandler extends Handler {
    final WelcomeA activity;

    WelcomeHandler(WelcomeA activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:

                    // Both codes must be "S"; a failed price query alone sends the user to the
                    // manual login screen.
                    if (activity.loginResult.getResult().equals("S") && activity.priceResult.getResult().equals("S")) {

                        activity.user = UserSession.parseUser(activity.loginResult);
                        UserSession.userStatus = activity.user.getStatus();
                        UserSession.savePreference(activity, "vip", activity.user.getVip());
                        UserSession.savePreference(activity, "viptime", activity.user.getVipTime());
                        // Location is read from the application object at this point, replacing
                        // the values AutoLoginRunnable sent with the login request.
                        activity.address = ((DemoApplication) activity.getApplicationContext()).address;
                        activity.coordinates = ((DemoApplication) activity.getApplicationContext()).coordinates;
                        UserSession.saveLoginState(activity, activity.user, activity.address, activity.coordinates);
                        UserSession.savePreference(activity, "Districe", ((DemoApplication) activity.getApplicationContext()).district);
                        String city = ((DemoApplication) activity.getApplicationContext()).city;
                        // Example: a null or "" city falls back to the user's city from the login
                        // reply.
                        if (city != null && !"".equals(city)) {
                            UserSession.savePreference(activity, "City", ((DemoApplication) activity.getApplicationContext()).city);
                        } else {
                            UserSession.savePreference(activity, "City", activity.user.getCity());

                        }
                        PriceInfo info = UserSession.parsePriceInfo(activity.priceResult);
                        AppConfig.unitPrice = info.getUnitPrice();
                        AppConfig.basePrice = info.getStartingPrice();
                        AppConfig.yearFee = info.getYearFee();
                        AppConfig.yearFeeSwitch = info.getYearFeeFlag();
                        AppConfig.moreFee = info.getMoreFee();
                        //5.跳转到主页面
                        JPushInterface.setAlias(activity.getApplicationContext(), activity.user.getUserId().replace("-", ""), null);
                        com.umeng.socialize.utils.g.c(JPushInterface.getRegistrationID(activity.getApplicationContext()));
                        activity.startActivity(activity.mainIntent);
                        activity.finish();

                    } else {
                        Toast.makeText(activity.getApplicationContext(), "登录失败，检查网络是否连接！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(activity, LoginA.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
