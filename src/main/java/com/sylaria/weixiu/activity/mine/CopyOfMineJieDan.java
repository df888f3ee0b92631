/*
 * Opens a server page for the stored user in a WebView, under a loading dialog shown at start.
 * With no network a toast appears and nothing is loaded. Either way a WebPageClient is attached,
 * built with this activity but not with the dialog.
 */
package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.NetworkUtil;
import com.sylaria.weixiu.util.UserPrefs;

public class CopyOfMineJieDan extends BaseActivity implements OnClickListener{

	private ImageView backButton;
	private WebView webView;
	
	ProgressDialog loadingDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_fadan);
		
		initViews();
		if(NetworkUtil.isNetworkAvailable(CopyOfMineJieDan.this)) {			
			webView.loadUrl(getUrl());
		}else {
			Toast.makeText(getApplicationContext(), "网络异常，请稍后重试！", Toast.LENGTH_LONG).show();
		}
		
		webView.setWebViewClient(new WebPageClient(CopyOfMineJieDan.this));
	}

	private void initViews() {
		// The dialog is shown before the views are found, so it is already visible while onCreate
		// goes on to check the network.
		loadingDialog = new LoadingDialog(this, "正在拼命加载中...", R.anim.frame_anim);
		loadingDialog.show();
		backButton = (ImageView)findViewById(R.id.iv_back);
		webView = (WebView)findViewById(R.id.wv_fadan);
	
		
		backButton.setOnClickListener(this);
	}
	
	public String getUrl() {
		// Appends the stored user id as it is; for example, id 42 gives SERVER +
		// "/weixiu/helpFaDan.action?userid=42".
		return AppConfig.SERVER + "/weixiu/helpFaDan.action?userid="+UserPrefs.getUserId(CopyOfMineJieDan.this);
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
