/*
 * Shows a help page from AppConfig.SERVER in a WebView. A loading dialog is shown while the views
 * are set up and is handed to WebPageClient. The back key moves back through the page history
 * before leaving the screen.
 */
package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.NetworkUtil;

public class MineUseHelpA extends BaseActivity implements View.OnClickListener{

	private ImageView backButton;
	private WebView webView;
	
	ProgressDialog progressDialog;
	
    @Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mine_usehelp);  

        initViews();
        
        // With no network the page is not loaded; the dialog opened in initViews is dismissed here
        // and a toast is shown.
        if (NetworkUtil.isNetworkAvailable(MineUseHelpA.this)) {
        	webView.loadUrl(getHelpUrl());
        } else {
        	progressDialog.dismiss();
        	Toast.makeText(getApplicationContext(), "网络异常，请稍后重试！", Toast.LENGTH_LONG).show();
        }
        // The client is attached in both cases and gets the same loading dialog.
        webView.setWebViewClient(new WebPageClient(MineUseHelpA.this, progressDialog));
    }  
    
    private void initViews() {
    	progressDialog = new LoadingDialog(this, "正在拼命加载中...", R.anim.frame_anim);
    	// Shown before the views are looked up, so it is already visible when loading starts in
    	// onCreate.
    	progressDialog.show();
    	backButton = (ImageView) findViewById(R.id.iv_back);
    	webView = (WebView) findViewById(R.id.wv_problem);
    	
    	backButton.setOnClickListener(this);
    }
    
    public String getHelpUrl() {
    	// Help address formed by appending a fixed path to AppConfig.SERVER.
    	return AppConfig.SERVER + "/weixiu/web/cszj/help.html";
    }
    
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		}
	}
   
    /**
     * 设置回退
     */
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // While the WebView has history, back goes to the previous page and the key is consumed;
        // otherwise default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  
        	webView.goBack();  
            return true;  
        }  
    return  super.onKeyDown(keyCode, event);  
    }  
}
