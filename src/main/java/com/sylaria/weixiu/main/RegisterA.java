package com.sylaria.weixiu.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.DemoApplication;
import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.StreamAndPhoneUtil;

import java.util.Timer;

/**
 * 注册页：获取验证码，注册并登录
 */
public class RegisterA extends BaseActivity implements View.OnClickListener {

    EditText phoneInput;
    private EditText passwordInput, codeInput;
    Button codeButton;
    Timer timer;
    int countdown;

    DetailedRecord user;
    HttpHelper registerResult;
    HttpHelper loginResult;
    LoadingDialog loadingDialog;
    String address, coordinates;
    Handler handler = new RegisterHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        phoneInput = (EditText) findViewById(R.id.et_phone);
        passwordInput = (EditText) findViewById(R.id.et_password);
        codeInput = (EditText) findViewById(R.id.et_code);
        codeButton = (Button) findViewById(R.id.bt_code);
        codeButton.setOnClickListener(this);
        findViewById(R.id.bt_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_code:
                if (!StreamAndPhoneUtil.isPhoneNumber(phoneInput.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    break;
                }
                // 请求验证码并倒计时60秒
                codeButton.setEnabled(false);
                countdown = 60;
                timer = new Timer();
                timer.schedule(new CountdownTask(this), 0, 1000);
                break;
            case R.id.bt_register:
                if ("".equals(passwordInput.getText().toString()) || "".equals(codeInput.getText().toString())) {
                    Toast.makeText(this, "请输入密码和验证码", Toast.LENGTH_SHORT).show();
                    break;
                }
                DemoApplication app = (DemoApplication) getApplicationContext();
                address = app.address;
                coordinates = app.coordinates;
                user = new DetailedRecord();
                user.setUserId(phoneInput.getText().toString());
                user.setPassword(passwordInput.getText().toString());
                user.setVerifyCode(codeInput.getText().toString());
                user.setAddress(address);
                user.setLocation(coordinates);
                user.setCity(app.city);
                user.setArea(app.district);
                user.setIp(WelcomeA.deviceSerial);
                loadingDialog = new LoadingDialog(this, "正在注册...", R.anim.frame_anim);
                loadingDialog.show();
                new Thread(new RegisterRunnable(this)).start();
                break;
        }
    }
}
