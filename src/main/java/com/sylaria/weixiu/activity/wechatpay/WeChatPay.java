package com.sylaria.weixiu.activity.wechatpay;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付页面：显示应付金额，点击支付时向微信发起支付，未能支付时提示并留在本页
 */
public class WeChatPay extends BaseActivity implements View.OnClickListener {

	private TextView  payAmountText;
	private Button    submitButton;
	private ImageView backButton;
	double amount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wechatpay);
		backButton    = (ImageView) findViewById(R.id.iv_back);
		payAmountText = (TextView) findViewById(R.id.tv_pay);
		submitButton  = (Button) findViewById(R.id.bt_submit);
		amount = getIntent().getDoubleExtra("reward", 0);
		payAmountText.setText(amount + "");
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
			break;
		case R.id.bt_submit:
			IWXAPI api = WXAPIFactory.createWXAPI(this, null);
			if (!api.sendReq(new PayReq())) {
				Toast.makeText(this, "微信支付未完成，请选择其他支付方式", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
