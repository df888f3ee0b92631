package com.sylaria.weixiu.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.DemoApplication;
import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.HttpHelper;

/**
 * 欢迎页：有保存的登录信息时自动登录，否则进入登录页
 */
public class WelcomeA extends BaseActivity {

    static String deviceSerial = Build.SERIAL;

    SharedPreferences loginPrefs;
    String userId;
    DetailedRecord user;
    String address;
    String coordinates;
    HttpHelper loginResult;
    HttpHelper priceResult;
    Intent mainIntent;
    Handler handler = new WelcomeHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        mainIntent = new Intent(this, MainActivityA.class);
        address = ((DemoApplication) getApplicationContext()).address;
        coordinates = ((DemoApplication) getApplicationContext()).coordinates;

        if (getSharedPreferences("loading", Context.MODE_PRIVATE).getBoolean("logstate_flag", false)) {
            // 自动登录
            new Thread(new AutoLoginRunnable(this)).start();
        } else {
            startActivity(new Intent(this, LoginA.class));
            finish();
        }
    }
}
