/*
 * Reports a problem with an order. It reads the order id and a "biaoji" flag from the intent.
 * Submit takes the reason text, shows a loading dialog and runs SubmitMessageTask on a new thread,
 * with SubmitMessageHandler built on this activity. A call button places a phone call.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;

public class OrdersException extends BaseActivity implements View.OnClickListener {

	private ImageView backButton, callButton;
	private EditText reasonInput;
	private TextView submitView;
	
	String reason, flag, resultStatus;
	
	int orderId;
	
	ProgressDialog progressDialog;
	HttpHelper requestHelper;
	
	/**
	 * The task and the handler take this activity and read its non-private fields, such as reason,
	 * flag and orderId.
	 */
	Runnable submitTask = new SubmitMessageTask(this);
	Handler handler = new SubmitMessageHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_orders_exception);

		initViews();
		
		readIntentExtras();
	}

	private void readIntentExtras() {
		// A missing "id" extra gives 0.
		orderId = getIntent().getIntExtra("id", 0);
		flag = getIntent().getStringExtra("biaoji");
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		callButton = (ImageView) findViewById(R.id.iv_call);
		reasonInput = (EditText) findViewById(R.id.et_cancelReason);
		submitView = (TextView) findViewById(R.id.tv_submit);
		
		progressDialog = new LoadingDialog(this, "正在提交...", R.anim.frame_anim);
		backButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		submitView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
			break;
		case R.id.tv_submit:
			// The reason is not checked, so an empty string is submitted as it is.
			reason = reasonInput.getText().toString();
			progressDialog.show();
			new Thread(submitTask).start();
			break;
		case R.id.iv_call:
			dialPhone();
			break;
		}
	}
	
	private void dialPhone() {
		// ACTION_CALL places the call directly rather than opening the dialer, which requires the
		// CALL_PHONE permission.
		startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:"+ "01234567890")));
		overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
	}
}
