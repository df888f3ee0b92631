package com.sylaria.weixiu.test.webview;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.AppConfig;

/**
 * 发布说明（网页）
 */
public class shuoming extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_shuoming);
		WebView webView = (WebView) findViewById(R.id.wv_shuoming);
		webView.loadUrl(AppConfig.SERVER + "/weixiu/web/shuoming.html");
		findViewById(R.id.iv_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
