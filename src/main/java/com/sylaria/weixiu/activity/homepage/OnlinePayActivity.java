/*
 * Loads the payment URL passed in the "payUrl" extra into a WebView with JavaScript enabled, using
 * a WebPayClient and showing a progress dialog at the start. Both the back key and the back(View)
 * method show an order-submitted toast and return to MainActivityA with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.sylaria.weixiu.activity.homepage;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.main.MainActivityA;

public class OnlinePayActivity extends BaseActivity {

	private WebView  webView;
	private Intent   intent;
	private String   payUrl;
	ProgressDialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.online_payment);
		webView = (WebView) findViewById(R.id.wv_onlinePay);
		loadPage();
	}

	@SuppressLint("SetJavaScriptEnabled") 
	private void loadPage() {	
		intent = getIntent();
		payUrl = intent.getStringExtra("payUrl");
		Log.e("", payUrl);
		// Shown before the page starts loading and kept in a field.
		loadingDialog = ProgressDialog.show(this, null, "页面加载中，请稍后..");
		webView.loadUrl(payUrl);
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.setWebViewClient(new WebPayClient(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled; repeats are ignored. false is returned for every
		// key, and super is never called, so this activity does not finish itself here. CLEAR_TOP
		// removes the activities above an existing MainActivityA instead.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Toast.makeText(
					OnlinePayActivity.this,
					"订单已提交！请点击我的订单查看发布状态！",
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(OnlinePayActivity.this, MainActivityA.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
		}
		return false;
	}
	
	/**
	 * Same exit path as the back key.
	 */
	public void back(View v) {
		Toast.makeText(
				OnlinePayActivity.this,
				"订单已提交！请点击我的订单查看发布状态！",
				Toast.LENGTH_SHORT).show();
		Intent intent = new Intent(OnlinePayActivity.this, MainActivityA.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
	}
	
}
