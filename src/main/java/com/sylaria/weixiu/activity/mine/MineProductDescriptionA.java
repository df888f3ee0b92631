/*
 * Shows a fixed product description page from the app server in a WebView. initViews creates and
 * shows the loading dialog. onCreate loads the page only when NetworkUtil reports a connection,
 * and otherwise dismisses the dialog and shows a toast. In both cases it attaches WebPageClient
 * with that dialog, and the back arrow closes the screen.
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

/**
 * Description 产品说明Activity
 */
public class MineProductDescriptionA extends BaseActivity implements OnClickListener {
	//控件
	private ImageView backView;
	private WebView webView;
	ProgressDialog progressDialog;

	/**
	 * 初始化
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_productdescription);
		// Must run before the network check, because both branches use webView and progressDialog.
		initViews();
		//加载说明
		if(NetworkUtil.isNetworkAvailable(this)){
			webView.loadUrl(getDescriptionUrl());
		}else{
			progressDialog.dismiss();
			Toast.makeText(getApplicationContext(), "网络异常，请稍后重试！", Toast.LENGTH_LONG).show();
		}
		webView.setWebViewClient(new WebPageClient(
				this, progressDialog));
	}

	/**
	 * 实例化控件并绑定监听
	 */
	private void initViews() {
		progressDialog=new LoadingDialog(this,"正在拼命加载中...", R.anim.frame_anim);
		progressDialog.show();
		backView = (ImageView) findViewById(R.id.iv_back);
		// Looks up the same view id as the common-problems screen, so
		// activity_mine_productdescription must define wv_problem.
		webView = (WebView) findViewById(R.id.wv_problem);
		// 绑定监听
		backView.setOnClickListener(this);
	}

	/**
	 * 返回产品说明URL
	 * 
	 * @return
	 */
	public String getDescriptionUrl() {
		// A fixed path with no user parameters.
		return AppConfig.SERVER + "/weixiu/web/cszj/cpsm.html";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		}
	}

}
