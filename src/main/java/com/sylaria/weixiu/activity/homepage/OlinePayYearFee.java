/*
 * Payment screen for a fixed annual fee taken from AppConfig.yearFee, with a choice of WeChat or
 * Alipay. The radio state decides what submit does: WeChat opens WeChatPayYearFee with the fee and
 * the user id, while Alipay opens OnlinePayActivityYearFee with a yearPay URL that the check
 * listener built when Alipay was selected. Back asks for confirmation before leaving.
 */
package com.sylaria.weixiu.activity.homepage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.wechatpay.WeChatPayYearFee;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.util.AppConfig;

public class OlinePayYearFee extends BaseActivity implements View.OnClickListener {

	private TextView        payAmountText;
	private RadioGroup      paymentGroup;
	private RadioButton     wechatRadio, alipayRadio;
	private RelativeLayout  wechatLayout, alipayLayout, spareLayout;
	private int             orderId;
	private Button          submitButton;
	private ImageView backButton;	
	private String orderType;
	private ProgressDialog loadingDialog;
	/**
	 * Parsed in a field initializer, before onCreate, so a non-numeric AppConfig.yearFee throws
	 * outside the try in onCreate.
	 */
	private double yearFee = Double.valueOf(AppConfig.yearFee);
	
	String payUrl;
	String orderFlag;
	private boolean useWechat=true;
	private double fee;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_olinepay_year_fee);
		// An exception during setup is only printed, and the screen stays open with whatever was
		// bound before it.
		try {
			initViews();
			bindListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		paymentGroup.setOnCheckedChangeListener(new YearFeeCheckListener());
		wechatLayout.setOnClickListener(this);
		alipayLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
	
	/**
	 * 初始化视图
	 */
	private void initViews() {
		backButton    = (ImageView) findViewById(R.id.iv_back);
		submitButton  = (Button)findViewById(R.id.bt_submit);
		payAmountText = (TextView) findViewById(R.id.tv_pay);
		payAmountText.setText(AppConfig.yearFee);
		paymentGroup  = (RadioGroup) findViewById(R.id.rg_group);
		wechatRadio   = (RadioButton) findViewById(R.id.rb_wechat);
		alipayRadio   = (RadioButton) findViewById(R.id.rb_alipay);
		wechatLayout  = (RelativeLayout) findViewById(R.id.rl_weixin);
		alipayLayout  = (RelativeLayout) findViewById(R.id.rl_zhifubao);
		// Replaces the raw config text set above with the double's form; "198" would show as
		// "198.0".
		payAmountText.setText(yearFee + "");
		// Checked before the listener is attached, so payUrl stays null until Alipay is chosen.
		wechatRadio.setChecked(true);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			confirmExit();
			break;
		case R.id.rl_weixin:
			wechatRadio.setChecked(true);
			break;
		case R.id.rl_zhifubao:
			alipayRadio.setChecked(true);
			break;
		case R.id.bt_submit:
			submitPayment();
			break;
		}
	}
	
	/**
	 * 完成最后的支付
	 */
	private void submitPayment() {
		if(wechatRadio.isChecked()) {
			try {
				Intent intent = new Intent(OlinePayYearFee.this, WeChatPayYearFee.class);
				intent.putExtra("reward", yearFee);
				// On this path "biaoji" carries the user id.
				intent.putExtra("biaoji", UserSession.readPreference(this, "userid"));
				startActivity(intent);
				overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else {
				// This branch is reached only with Alipay checked, which is also when the listener
				// set payUrl.
				Intent intent = new Intent(OlinePayYearFee.this, OnlinePayActivityYearFee.class);
				intent.putExtra("payUrl", payUrl);
				startActivity(intent);
				overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
				finish();
		}
	}
	
	
	protected void confirmExit() {
		AlertDialog.Builder buider=new AlertDialog.Builder(this);
		buider.setMessage("VIP自由维修人可以不用抽成，您确定要放弃支付吗?");
		buider.setTitle("提示!");
		
		buider.setPositiveButton("确认", new YearFeeConfirmListener(this));
		buider.setNegativeButton("取消", new YearFeeDismissListener(this));
		buider.create().show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean back = false;
		// Every back press opens the dialog instead of closing the screen.
		if(keyCode == KeyEvent.KEYCODE_BACK ) {
			confirmExit();
		}
		else {
			back = super.onKeyDown(keyCode, event);
		}
		return back;
	}
	
	class YearFeeCheckListener implements RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup group, int id) {
			switch (id) {
			case R.id.rb_wechat:
				// Sets both buttons explicitly so that only one option is ever checked.
				wechatRadio.setChecked(true);
				alipayRadio.setChecked(false);
				break;
			case R.id.rb_alipay:
				alipayRadio.setChecked(true);
				wechatRadio.setChecked(false);
				// Built from the parsed fee and the "userid" preference at the moment Alipay is
				// picked.
				payUrl = AppConfig.SERVER + "/weixiu/yearPay.action?money=" + yearFee + "&userid=" + UserSession.readPreference(OlinePayYearFee.this, "userid");
				break;
			}
		}
	}
}
