/*
 * Sets a withdrawal password, which needs a verification code. showPhone fills phone from
 * UserPrefs.getUserId and displays it. Tapping the code button starts a 60-second countdown: it
 * disables the button and has a Timer run CodeCountdownTask once a second, and onDestroy cancels
 * that timer. Tapping submit checks four fields in order, and if the two withdrawal passwords
 * match it starts verifyTask on a new thread. handler and verifyTask are both built with this
 * activity.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.UserPrefs;

import java.util.Timer;

/**
 * Description 设置提现密码Activity
 */
public class MineSetTXPasswordA extends BaseActivity implements OnClickListener{
	String phone,code,loginPassword,withdrawPassword;
	private String reinputWithdrawPassword;
	HttpHelper helper;
	/**
	 * Set to 60 each time startCountdown runs; CodeCountdownTask is built with this activity.
	 */
	int countdown;
	Handler handler=new SetWithdrawPasswordHandler(this);
    /**
     * Stays null until the first countdown starts, which is why onDestroy checks for null.
     */
    Timer countdownTimer;
	Runnable verifyTask=new SetWithdrawPasswordTask(this);
    // 控件
  	private ImageView backView;
  	private TextView submitView;
  	TextView phoneView;
  	TextView codeButton;
  	private EditText codeEdit,loginPasswordEdit,withdrawPasswordEdit,reinputWithdrawPasswordEdit;
  	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_settixianpassword);
		initViews();
		showPhone();
	}
	/**
	 * 初始化控件
	 */
	private void initViews() {
		// 实例化控件
		backView=(ImageView)findViewById(R.id.iv_back);
		phoneView=(TextView)findViewById(R.id.tv_phone);
		submitView=(TextView)findViewById(R.id.tv_submit);
		codeButton=(TextView)findViewById(R.id.tv_getVerificationCode);
		codeEdit=(EditText)findViewById(R.id.et_verificationCode);
		loginPasswordEdit=(EditText)findViewById(R.id.et_loginPassword);
		withdrawPasswordEdit=(EditText)findViewById(R.id.et_password);
		reinputWithdrawPasswordEdit=(EditText)findViewById(R.id.et_reinputPassword);
		// 绑定监听
		backView.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		submitView.setOnClickListener(this);
	}
	/**
	 * 显示手机号码
	 */
	private void showPhone() {
		// phone is whatever getUserId returns, and the same value is shown in phoneView.
		phone=UserPrefs.getUserId(this);
		phoneView.setText(phone);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:this.finish();break;
		case R.id.tv_submit:
			code=codeEdit.getText().toString();
			loginPassword=loginPasswordEdit.getText().toString();
			withdrawPassword=withdrawPasswordEdit.getText().toString();
			reinputWithdrawPassword=reinputWithdrawPasswordEdit.getText().toString();
			// The checks run in order, so only the first empty field is reported, e.g. an empty
			// code hides an empty login password.
			if("".equals(code)){
				Toast.makeText(getApplicationContext(), "验证码不能为空！", Toast.LENGTH_SHORT).show();
			}else if("".equals(loginPassword)){
				Toast.makeText(getApplicationContext(), "登录密码不能为空！", Toast.LENGTH_SHORT).show();
			}else if("".equals(withdrawPassword)){
				Toast.makeText(getApplicationContext(), "提现密码不能为空！", Toast.LENGTH_SHORT).show();
			}else if("".equals(reinputWithdrawPassword)){
				Toast.makeText(getApplicationContext(), "重复提现密码不能为空！", Toast.LENGTH_SHORT).show();
			}else if(withdrawPassword.equals(reinputWithdrawPassword)){
				//验证
				new Thread(verifyTask).start();
			}else{
				// Reached when all four fields are filled but the two withdrawal passwords differ
				// exactly; matching ones start verifyTask instead.
				Toast.makeText(getApplicationContext(), "新密码和旧密码不同！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.tv_getVerificationCode:
			if(codeEdit.equals("")){
				Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show();
			}else{
				startCountdown();
			}
			break;
		}
	}
	/**
	 * 开始倒计时
	 */
	public void startCountdown(){
		//初始化
		countdown=60;
		countdownTimer=new Timer();
		// A disabled view gets no clicks, so a second countdown cannot start from this button
		// while it stays disabled.
		codeButton.setEnabled(false);
		// An initial delay of 0 runs the first tick at once, then every 1000 ms, so starting from
		// 60 gives one tick per second.
		countdownTimer.schedule(new CodeCountdownTask(this), 0L, 1000L);
	}
	@Override
	protected void onDestroy() {
		// Cancelling before super stops any further ticks from being scheduled once the activity
		// is being destroyed.
		if(countdownTimer!=null){
			countdownTimer.cancel();
		}
		super.onDestroy();
	}
}
