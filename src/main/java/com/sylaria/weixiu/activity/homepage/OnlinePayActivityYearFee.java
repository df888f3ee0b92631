/*
 * Shows a payment page in a WebView. The page address comes from the launching intent's "payUrl"
 * extra, and a progress dialog is shown while it loads. The back key and the back(View) handler
 * take the same steps: they show a notice and start MainActivityA with FLAG_ACTIVITY_CLEAR_TOP,
 * which closes the activities above it if it is already in the task.
 */
package com.sylaria.weixiu.activity.homepage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.main.MainActivityA;

public class OnlinePayActivityYearFee extends BaseActivity {

	private WebView webView;
	private Intent intent;
	private String payUrl;
	ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.online_payment);
		webView = (WebView) findViewById(R.id.wv_onlinePay);

		loadPayPage();
	}

	private void loadPayPage() {
		intent = getIntent();
		payUrl = intent.getStringExtra("payUrl");
		Log.e("", payUrl);
		// The dialog is kept in a field and is not dismissed anywhere in this class.
		progressDialog=ProgressDialog.show(OnlinePayActivityYearFee.this, null, "页面加载中，请稍后..");
		
		webView.loadUrl(payUrl);
		webView.getSettings().setJavaScriptEnabled(true);
		// The client is built with this activity, so it can reach the activity and its fields.
		webView.setWebViewClient(new PayWebViewClient(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {// 若该变量为0 则是第一次按下
			// Only the first press of a held back key gets here, so repeated key events do not
			// stack toasts or start MainActivityA more than once.
			Toast.makeText(OnlinePayActivityYearFee.this,"申请一般自由维修人成功,1-2个工作日内审核通过后就可以接单了！",5000).show();
			Intent intent=new Intent(this, MainActivityA.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
        }
		// False reports every key, back included, as not handled, and super.onKeyDown is never
		// called.
		return false;

	}
	
	/**
	 * Click handler named in the layout. It repeats the back-key branch of onKeyDown step for
	 * step, so a change to one should be made to the other.
	 */
	public void back(View view){
		Toast.makeText(OnlinePayActivityYearFee.this,"申请一般自由维修人成功,1-2个工作日内审核通过后就可以接单了！",5000).show();
		Intent intent=new Intent(this, MainActivityA.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
	}

}
