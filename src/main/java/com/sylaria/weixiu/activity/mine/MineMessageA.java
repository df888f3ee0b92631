/*
 * Shows the user's messages in a WebView, loaded from the app server with the user id in the query
 * string, and offers sharing. initViews shows the loading dialog. onCreate then loads the page
 * only if NetworkUtil reports a connection; if not, it dismisses the dialog and shows a toast. In
 * both cases it attaches WebPageClient with the same dialog. The share text opens ShareHelper with
 * shareBoardListener, and onActivityResult passes results on to UMShareAPI so the share SDK can
 * finish its callbacks.
 */
package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.service.share.ShareHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.NetworkUtil;
import com.sylaria.weixiu.util.UserPrefs;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * description 我的消息Activity
 */
public class MineMessageA extends BaseActivity implements OnClickListener {
	//控件
	private ImageView backView;
	private TextView shareView;
	private WebView webView;
	ProgressDialog progressDialog;
	UMShareListener shareListener=new MessageShareResultListener(this);
	private ShareBoardlistener shareBoardListener =new MessageShareBoardListener(this);

	/**
	 * 初始化
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_message);
		// initViews must run first, because both branches below use webView and progressDialog,
		// which it assigns.
		initViews();
		//加载网页
		if(NetworkUtil.isNetworkAvailable(this)){
			webView.loadUrl(getMessageUrl());
		}else{
			progressDialog.dismiss();
			Toast.makeText(getApplicationContext(), "网络异常，请稍后重试！", Toast.LENGTH_LONG).show();
		}
		// Attached in both branches, so the client is also set when the offline branch has already
		// dismissed the dialog.
		webView.setWebViewClient(new WebPageClient(
				this, progressDialog));
	}

	/**
	 * 实例化控件
	 */
	private void initViews() {
		progressDialog=new LoadingDialog(this,"正在拼命加载中...", R.anim.frame_anim);
		progressDialog.show();
		backView = (ImageView) findViewById(R.id.iv_back);
		webView = (WebView) findViewById(R.id.wv_message);
		shareView=(TextView)findViewById(R.id.tv_fenxiang);
		// 绑定监听
		backView.setOnClickListener(this);
		shareView.setOnClickListener(this);
	}

	/**
	 * 返回我的消息URL
	 * 
	 * @return
	 */
	public String getMessageUrl() {
		// The id is concatenated as is: id 123 gives SERVER +
		// "/weixiu/myMessage.action?userid=123", and a null id gives "userid=null".
		return AppConfig.SERVER + "/weixiu/myMessage.action?userid="
				+ UserPrefs.getUserId(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.tv_fenxiang:
			// A new ShareHelper is made on each tap; it gets both the application context and this
			// activity.
			ShareHelper shareHelper=new ShareHelper();
			shareHelper.share(getApplicationContext(),this,shareBoardListener);
			break;
		}
	}

	/**
	 * 友盟分享回调
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// super runs first, then the same request and result codes go to the share SDK.
		UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
	}
	
}
