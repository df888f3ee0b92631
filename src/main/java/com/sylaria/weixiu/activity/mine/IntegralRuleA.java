/*
 * Shows a fixed web page from the server in a WebView, covered by a loading dialog from the start.
 * The dialog is handed to the WebPageClient. If the network check fails, the dialog is dismissed
 * at once and a toast is shown instead of loading.
 */
package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.NetworkUtil;

public class IntegralRuleA extends BaseActivity implements OnClickListener {
	
	private WebView webView;
	private ImageView backButton;
	
	ProgressDialog loadingDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		setContentView(R.layout.activity_mine_integralrule);
		// initViews must run first: it creates both the webView loaded below and the loadingDialog
		// that the else branch dismisses.
		initViews();
		if(NetworkUtil.isNetworkAvailable(IntegralRuleA.this)) {			
			webView.loadUrl(getUrl());
		}else {
			// Without this, the dialog shown in initViews would stay up, since no page is loaded
			// on this path.
			loadingDialog.dismiss();
			Toast.makeText(getApplicationContext(), "网络异常，请稍后重试！", Toast.LENGTH_LONG).show();
		}
		
		webView.setWebViewClient(new WebPageClient(IntegralRuleA.this, loadingDialog));
	}

	private void initViews() {
		webView = (WebView)findViewById(R.id.wv_integralRule);
		backButton = (ImageView)findViewById(R.id.iv_back);
		loadingDialog = new LoadingDialog(this, "正在拼命加载中...", R.anim.frame_anim);
		loadingDialog.show();
		
		backButton.setOnClickListener(this);
	}
	
	public String getUrl() {
		// Carries no user id, so the path is the same for every user.
		return AppConfig.SERVER + "/weixiu/web/cszj/jifengz.html";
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
}
