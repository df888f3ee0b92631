package com.sylaria.weixiu.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.StreamAndPhoneUtil;

/**
 * 登录页：手机号和密码登录，找回密码，进入注册
 */
public class LoginA extends BaseActivity implements View.OnClickListener {

    private EditText phoneInput, passwordInput;

    DetailedRecord user;
    HttpHelper loginResult;
    HttpHelper priceResult;
    LoadingDialog loadingDialog;
    String ipAddress = AppConfig.SERVER;
    String address, coordinates, district, city;
    Intent intent;
    Handler handler = new LoginHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        phoneInput = (EditText) findViewById(R.id.et_phone);
        passwordInput = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.bt_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_findPassword).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final String phone = phoneInput.getText().toString();
        switch (v.getId()) {
            case R.id.bt_login:
                if ("".equals(phone) || "".equals(passwordInput.getText().toString())) {
                    Toast.makeText(this, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
                    break;
                }
                user = new DetailedRecord();
                user.setUserId(phone);
                user.setPassword(passwordInput.getText().toString());
                loadingDialog = new LoadingDialog(this, "正在登录...", R.anim.frame_anim);
                loadingDialog.show();
                new Thread(new LoginRunnable(this)).start();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterA.class));
                break;
            case R.id.tv_findPassword:
                if (!StreamAndPhoneUtil.isPhoneNumber(phone)) {
                    Toast.makeText(this, "请先输入正确的手机号", Toast.LENGTH_SHORT).show();
                    break;
                }
                findPassword(phone);
                break;
        }
    }

    /**
     * 找回密码：向手机号发送验证码，输入验证码和新密码后提交
     */
    private void findPassword(final String phone) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserSession.requestVerifyCode(phone);
            }
        }).start();

        final View view = getLayoutInflater().inflate(R.layout.dialog_findpassword, null);
        new AlertDialog.Builder(this).setTitle("找回密码").setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String code = ((EditText) view.findViewById(R.id.et_code)).getText().toString();
                        final String newPassword = ((EditText) view.findViewById(R.id.et_newPassword)).getText().toString();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 2;
                                message.obj = UserSession.findPassword(phone, newPassword, code).getResult();
                                handler.sendMessage(message);
                            }
                        }).start();
                    }
                })
                .setNegativeButton("取消", null).show();
    }
}
