/*
 * Handles two kinds of message from the registration screen. Countdown ticks from 0 to 60, sent by
 * CountdownTask, update the code button. The codes 100, 101 and 102 from RegisterRunnable report
 * the outcome of registering and logging in. The two ranges don't overlap, so each message reaches
 * at most one group of branches.
 */
package com.sylaria.weixiu.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylaria.weixiu.service.session.UserSession;

/**
 * 处理注册结果值的类
 */
class RegisterHandler extends Handler {
    final RegisterA activity;

    RegisterHandler(RegisterA activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        //若正在倒计时
        if (msg.what > 0 && msg.what <= 60) {
            activity.codeButton.setText(msg.what + "秒获取");
        } else if (msg.what == 0) {
            activity.codeButton.setText("点击获取");
            activity.codeButton.setEnabled(true);
            activity.timer.cancel();
        }
        //注册和登录 成功返回值
        if (msg.what == 100) {
            // The register reply's message becomes the user status. The user that RegisterRunnable
            // parsed from the login reply is saved as the login state, and "loading_flag" is
            // committed in the "loading" preferences before the main screen opens.
            UserSession.userStatus = activity.registerResult.getMessage();
            UserSession.saveLoginState(activity,activity.user,activity.address,activity.coordinates);

            SharedPreferences sp = activity.getSharedPreferences("loading", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("loading_flag", true);
            editor.commit();

            activity.loadingDialog.dismiss();
            Toast.makeText(activity, "注册成功!", Toast.LENGTH_SHORT).show();
            Intent i = new Intent(activity, MainActivityA.class);
            activity.startActivity(i);
            activity.finish();

        } else if (msg.what == 101) {
            Toast.makeText(activity, "注册成功，登录失败!", Toast.LENGTH_SHORT).show();
            activity.loadingDialog.dismiss();
        } else if (msg.what == 102) {
            Toast.makeText(activity, activity.registerResult.getMessage(), Toast.LENGTH_SHORT).show();
            activity.loadingDialog.dismiss();
        }
        super.handleMessage(msg);
    }
}
