package com.sylaria.weixiu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.main.MainActivityA;

/**
 * 余额支付成功后的页面：告知订单已支付，返回首页
 */
public class LuYinA extends BaseActivity implements View.OnClickListener {

	private TextView resultText;
	private Button   backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_luyin);
		resultText = (TextView) findViewById(R.id.tv_result);
		backButton = (Button) findViewById(R.id.bt_submit);
		resultText.setText("订单支付成功！请点击我的订单查看发布状态！");
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(LuYinA.this, MainActivityA.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
		finish();
	}
}
