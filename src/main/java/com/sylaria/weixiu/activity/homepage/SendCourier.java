/*
 * Reads the saved city and location from UserPrefs, shows a LoadingDialog, and starts
 * HeadcountFetchTask on a new thread. The task and HeadcountHandler are both built with this
 * activity, so they share its fields, such as the dialog and the people-count text. next opens
 * SendCourierA, and back finishes with a closing animation.
 */
package com.sylaria.weixiu.activity.homepage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

public class SendCourier extends BaseActivity {
	String city;
	String location;
	ProgressDialog progressDialog;
	TextView peopleNumText;
	int peopleCount = 0, peopleTotal = -1;

	/**
	 * Created with the activity instance when the activity object is constructed, before onCreate
	 * runs.
	 */
	Handler handler = new HeadcountHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sendcourier);
		initViews();
		loadCityAndLocation();
	}

	private void initViews() {
		peopleNumText = (TextView) findViewById(R.id.tv_peopleNum);
	}

	private void loadCityAndLocation() {
		city = UserPrefs.getCity(this.getApplicationContext());
		location = UserPrefs.getLocation(this.getApplicationContext());
		System.out.println("city:" + city + "---weizhi:" + location);
		// Runs after the city and location are read, so they are already set when the fetch thread
		// starts.
		showLoadingAndFetch();
	}

	private void showLoadingAndFetch() {
		progressDialog = new LoadingDialog(this, "正在拼命加载中...",
				R.anim.frame_anim);
		progressDialog.show();
		new Thread(new HeadcountFetchTask(this)).start();
	}

	//两个按钮
	public void next(View v) {
		Intent intent = new Intent(this, SendCourierA.class);
		startActivity(intent);
		// Only the incoming screen gets an animation; 0 means no exit animation for this one.
		overridePendingTransition(R.anim.activity_open, 0);
	}

	// 返回
	public void back(View v) {
		finish();
		// Called right after finish, so the closing animation applies to this activity leaving.
		overridePendingTransition(0, R.anim.activity_close);
	}

}
