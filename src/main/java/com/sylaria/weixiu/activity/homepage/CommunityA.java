/*
 * Shows the community web page for the current user inside a WebView. bindViews first shows a
 * loading dialog. onCreate then either loads the address from buildCommunityUrl or, with no
 * network, dismisses the dialog and shows a toast. WebView settings and a WebPageClient that holds
 * the same dialog are applied after that branch, whichever way it went. The back key steps through
 * the WebView's history before it leaves the screen.
 */
package com.sylaria.weixiu.activity.homepage;

import com.sylaria.weixiu.util.AppConfig;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.mine.WebPageClient;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.NetworkUtil;
import com.sylaria.weixiu.util.UserPrefs;

public class CommunityA extends BaseActivity implements View.OnClickListener {

	@SuppressWarnings("deprecation")
	@SuppressLint({"SetJavaScriptEnabled", "InlinedApi"})
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The soft keyboard stays hidden when the screen opens, and the window resizes when the
		// keyboard appears.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_homepage_community);
		bindViews();
		if (NetworkUtil.isNetworkAvailable(this)) {
			communityWebView.loadUrl(buildCommunityUrl());
		} else {
			// Without network, nothing is loaded, and the dialog shown in bindViews is closed here
			// instead.
			loadingDialog.dismiss();
			Toast.makeText(getApplicationContext(), "网络异常，请稍后重试！",
					Toast.LENGTH_LONG).show();
		}
		WebSettings webSettings = communityWebView.getSettings();
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setSupportZoom(false);
		communityWebView.setWebViewClient(new WebPageClient(
				CommunityA.this, loadingDialog));
	}

	private void bindViews() {
		// The dialog is shown before the views are bound, so it is up during the network check.
		loadingDialog = new LoadingDialog(CommunityA.this, "正在拼命加载中...",
				R.anim.frame_anim);
		loadingDialog.show();
		backImage = (ImageView) findViewById(R.id.iv_back);
		communityWebView = (WebView) findViewById(R.id.wv_community);
		backImage.setOnClickListener(this);
	}

	public String buildCommunityUrl() {
		// The result is AppConfig.SERVER followed by "/weixiu/shequ.action?userid=" and the stored
		// id. The id is not URL-encoded, and a null id becomes the text "null" through string
		// concatenation.
		StringBuffer url = new StringBuffer();
		url.append(AppConfig.SERVER + "/weixiu/shequ.action?");
		url.append("userid=" + UserPrefs.getUserId(this));
		return url.toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}
	}

	private ImageView backImage;
	private WebView communityWebView;

	ProgressDialog loadingDialog;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while the page has history. Otherwise the default handling runs,
		// which finishes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && communityWebView.canGoBack()) {
			communityWebView.goBack(); // goBack()表示返回webView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
