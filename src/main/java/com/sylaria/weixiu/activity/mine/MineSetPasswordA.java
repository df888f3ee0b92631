/*
 * Lets the user change their login password. onCreate builds the views and then reads userId from
 * UserPrefs. Tapping submit reads all three fields and checks them in order, and the first empty
 * one gets a short toast and stops the submit. If the new and repeated passwords match, it shows
 * the loading dialog and starts submitTask on a new thread; otherwise it shows a mismatch toast.
 * handler and submitTask are both built with this activity.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.ProgressDialog;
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
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

/**
 * description 设置密码Activity
 */
public class MineSetPasswordA extends BaseActivity implements OnClickListener {
	/**
	 * oldPassword and newPassword are refreshed from the inputs on every submit tap, before any
	 * check runs.
	 */
	String oldPassword, newPassword, userId;
	private String reinputPassword;
	HttpHelper helper;
	Handler handler = new SetPasswordHandler(this);
	Runnable submitTask = new SetPasswordTask(this);
	// 控件
	private TextView submitView;
	private EditText oldPasswordEdit, newPasswordEdit, reinputPasswordEdit;
	private ImageView backView;
	ProgressDialog progressDialog;

	/**
	 * 初始化
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_setpassword);
		initViews();
		// userId is read once, at creation, and is not reloaded on later submits.
		loadUserId();
	}

	/**
	 * 实例化控件并绑定监听
	 */
	private void initViews() {
		backView = (ImageView) findViewById(R.id.iv_back);
		oldPasswordEdit = (EditText) findViewById(R.id.et_oldPassword);
		newPasswordEdit = (EditText) findViewById(R.id.et_newPassword);
		reinputPasswordEdit = (EditText) findViewById(R.id.et_reinputNewPassword);
		submitView = (TextView) findViewById(R.id.tv_submit);
		progressDialog=new LoadingDialog(this,"正在拼命加载中...", R.anim.frame_anim);
		// 绑定监听
		backView.setOnClickListener(this);
		submitView.setOnClickListener(this);
	}

	/**
	 * 加载用户信息
	 */
	private void loadUserId() {
		userId = UserPrefs.getUserId(this);
	}

	/**
	 * 点击监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.tv_submit:
			// 获取输入信息
			oldPassword = oldPasswordEdit.getText().toString();
			newPassword = newPasswordEdit.getText().toString();
			reinputPassword = reinputPasswordEdit.getText().toString();
			//检测密码合法性
			if ("".equals(oldPassword)) {
				Toast.makeText(getApplicationContext(), "旧密码不能为空！",
						Toast.LENGTH_SHORT).show();
			} else if ("".equals(newPassword)) {
				Toast.makeText(getApplicationContext(), "新密码不能为空！",
						Toast.LENGTH_SHORT).show();
			} else if ("".equals(reinputPassword)) {
				Toast.makeText(getApplicationContext(), "重复新密码不能为空！",
						Toast.LENGTH_SHORT).show();
			} else if (newPassword.equals(reinputPassword)) {
				progressDialog.show();
				new Thread(
						submitTask).start();
			} else {
				// Reached only when all three fields are filled and the two new passwords differ.
				Toast.makeText(getApplicationContext(), "新密码和旧密码不同！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}



}
