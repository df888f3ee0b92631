package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.NetworkUtil;

public class MineAgreementA extends BaseActivity implements View.OnClickListener {
	
	private ImageView backImage;
	private WebView webView;
	
	ProgressDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_mine_agreement);
			this.initViews();
			String url = this.getAgreementUrl();
			if (NetworkUtil.isNetworkAvailable(this) == true) {
				webView.loadUrl(url);
			} else {
				this.loadingDialog.dismiss();
				Toast.makeText(getApplicationContext(), "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01",
						android.widget.Toast.LENGTH_LONG).show();
			}
			webView.setWebViewClient(new WebPageClient(this, loadingDialog));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initViews() {
		this.loadingDialog = new LoadingDialog(this, "\u6b63\u5728\u62fc\u547d\u52a0\u8f7d\u4e2d...", R.anim.frame_anim);
		this.loadingDialog.show();
		backImage = (ImageView) findViewById(R.id.iv_back);
		webView = (WebView) findViewById(R.id.wv_problem);
		backImage.setOnClickListener(this);
	}

	/**
	 * Address of the agreement page shown in the web view.
	 */
	public String getAgreementUrl() {
		return AppConfig.SERVER + "/weixiu/web/paotuixieyi.html";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		default:
			break;
		}
	}

}
