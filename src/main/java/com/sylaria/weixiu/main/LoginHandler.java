/*
 * Turns the results a login worker leaves on LoginA into UI actions on the handler's thread. For
 * message 1 it reads loginResult: on "S" it parses the user, saves login state, location and VIP
 * preferences, copies prices into AppConfig, starts two background services and opens
 * MainActivityA, finishing the login screen. Any other code gets the server message or a generic
 * failure toast. Message 101 toasts the login message, and message 2 reports whether a
 * new-password request succeeded.
 */
package com.sylaria.weixiu.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.DemoApplication;
import com.sylaria.weixiu.b.PriceInfo;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.service.updatalocation.LongRunningService;
import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.LoadingDialog;

/**
 * 处理登录结果值的类
 */
class LoginHandler extends Handler {
    final LoginA activity;

    LoginHandler(LoginA activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Any exception while parsing or saving lands in the catch, which still dismisses
                // the loading dialog and toasts the exception text.
                try {
                //3.获取服务器的返回值

                    if (activity.loginResult.getResult().equals("S")) {
                        activity.loadingDialog.dismiss();
                        // The first dialog is replaced by one that shows the success text and
                        // ipAddress while setup runs; it is dismissed just before MainActivityA
                        // starts.
                        activity.loadingDialog = new LoadingDialog(activity,
                                "登录成功！-->" + activity.ipAddress,
                                R.anim.frame_anim);
                        activity.loadingDialog.show();
                        Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();


                        // The login type is read before parseUser replaces activity.user, so the
                        // type used for this login carries over to the parsed user.
                        String loginType = activity.user.getLoginType();
                        //4.解析数据，保存登录状态
                        activity.user = UserSession.parseUser(activity.loginResult);
                        UserSession.userStatus = activity.user.getStatus();
                        activity.user.setLoginType(loginType);
                        UserSession.userStatus = activity.user.getStatus();
                        // Address, coordinates, district and city are read from the application
                        // object at this point, overwriting LoginA's own fields before they are
                        // saved.
                        activity.address = ((DemoApplication) activity.getApplicationContext()).address;
                        activity.coordinates = ((DemoApplication) activity.getApplicationContext()).coordinates;
                        activity.district = ((DemoApplication) activity.getApplicationContext()).district;
                        activity.city = ((DemoApplication) activity.getApplicationContext()).city;
                        UserSession.saveLoginState(activity, activity.user, activity.address, activity.coordinates);
                        UserSession.savePreference(activity, "Districe", activity.district);
                        // Example: a null or "" city falls back to the city the server returned
                        // for the user.
                        if (activity.city != null && !"".equals(activity.city)) {
                            UserSession.savePreference(activity, "City", activity.city);
                        } else {
                            UserSession.savePreference(activity, "City", activity.user.getCity());
                        }
                        UserSession.savePreference(activity, "vip", activity.user.getVip());
                        UserSession.savePreference(activity, "viptime", activity.user.getVipTime());

                        // Prices go into static AppConfig fields, so other screens can read them
                        // without the price reply.
                        PriceInfo info = UserSession.parsePriceInfo(activity.priceResult);
                        AppConfig.unitPrice = info.getUnitPrice();
                        AppConfig.basePrice = info.getStartingPrice();
                        AppConfig.yearFee = info.getYearFee();
                        AppConfig.yearFeeSwitch = info.getYearFeeFlag();
                        AppConfig.moreFee = info.getMoreFee();
                        // LongRunningService receives the user id as the "userId" extra.
                        activity.startService(new Intent(activity.getApplicationContext(), LongRunningService.class).putExtra("userId", activity.user.getUserId()));
                        activity.startService(new Intent(activity.getApplicationContext(), com.sylaria.weixiu.service.monitorOrder.SendRTS.class));

                        activity.loadingDialog.dismiss();

                        // 开启MainActivity
                        activity.intent = new Intent(activity, MainActivityA.class);

                        activity.startActivity(activity.intent);
                        activity.finish();
                    } else {
                        activity.loadingDialog.dismiss();
                        // A null message would throw on the comparison with "" and be caught
                        // below, so the toast becomes "登陆失败！" followed by the exception text.
                        String message = activity.loginResult.getMessage();
                        if (!message.equals("")) {
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    activity.loadingDialog.dismiss();
                    Toast.makeText(activity, "登陆失败！"+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 101:
                Toast.makeText(activity, activity.loginResult.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // The sender puts the result code in obj; only "S" counts as success.
                if(msg.obj.equals("S")){
                    Toast.makeText(activity, "新密码申请成功！", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(activity, "新密码申请失败！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        super.handleMessage(msg);
    }


}
