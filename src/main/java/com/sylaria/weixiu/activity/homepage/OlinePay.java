/*
 * Payment screen for one order. It reads the order id, amount, order flag and time from the
 * launching intent, then fetches the user's balance on a background thread while a loading dialog
 * is shown. The radio group sets useBalance and payUrl; submitPayment reads them to do one of
 * three things: pay from balance with an async GET, open WeChatPay, or open a web page for Alipay.
 * A coupon chosen in MineYouHuiQuanA lowers the amount, switches useDisTag to "Y" and rebuilds
 * payUrl.
 */
package com.sylaria.weixiu.activity.homepage;

import com.sylaria.weixiu.util.AppConfig;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.mine.MineYouHuiQuanA;
import com.sylaria.weixiu.activity.wechatpay.WeChatPay;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.service.api.WeixiuApi;
import com.sylaria.weixiu.service.session.StatusChecker;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.util.BigDecimalUtil;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.StreamAndPhoneUtil;
import com.sylaria.weixiu.util.UserPrefs;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class OlinePay extends BaseActivity implements View.OnClickListener {

	private TextView        payAmountText;
	TextView                couponText,balanceText;
	private RadioGroup      paymentGroup;
	private RadioButton     wechatRadio, alipayRadio,balanceRadio;
	private RelativeLayout  wechatLayout, alipayLayout;
	RelativeLayout          couponLayout;
	/**
	 * payUrl is set only by PaymentCheckListener: "APP" for WeChat or an Alipay URL. It stays null
	 * while balance is selected.
	 */
	String                  payUrl,orderFlag,userId;
	private int             orderId;
	private Button          submitButton;
	ProgressDialog loadingDialog;
	private ImageView backButton;
	/**
	 * Starts as the intent's "reward" and is replaced by the coupon-reduced value in
	 * onActivityResult.
	 */
	double amount;
	/**
	 * Filled by fetchBalance; it is 0.0 until a response is parsed.
	 */
	double balance;
	private double balanceDiff;
	/**
	 * Set only when the balance check fails, to the absolute size of the negative difference.
	 */
	private double shortfall;
	View couponView;
	
	String orderTime = "";
	
	
	/**
	 * 优惠券
	 */
	HttpHelper helper;
	/**
	 * Starts true to match balanceRadio, which initViews checks before the listener is attached.
	 */
	private boolean useBalance = true;
	
	/**
	 * fetchBalance sends message 1 here after any 200 response.
	 */
	Handler balanceHandler = new PayStatusHandler(this);
	Runnable changeToCashTask = new PaymentTimeoutTask(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_olinepay);
		// initLoading must come first, because readIntentExtras inside it sets amount, which
		// initViews then displays.
		initLoading();
		initViews();
		bindListeners();
	}
	
	private void initLoading()
	{
		loadingDialog = new LoadingDialog(this, "正在拼命加载中...", R.anim.frame_anim);
		loadingDialog.show();
		readIntentExtras();
		new FetchBalanceThread(this).start();
	}
	
	private void initUserData()
	{
		// Uses the "City" preference and the userId read from UserPrefs; the result is kept in
		// helper.
		helper = WeixiuApi.getCouponCount(getApplicationContext(),
				UserSession.readPreference(getApplicationContext(), "City"), userId);
		
	}
	
	/**
	 * Wraps fetchBalance, which makes a blocking HTTP call and therefore must run off the main
	 * thread.
	 */
	Runnable run =new  Runnable() {
		public void run() {
			fetchBalance();
		}
	};
	
	String paymentType = null;
	/**
	 * Posts the userid as a form field and parses messageHelper.message as a double. A non-200
	 * status sends nothing to the handler. A JSON error leaves balance unchanged but still sends
	 * message 1. Example: {"messageHelper":{"message":"12.5"}} gives a balance of 12.5.
	 */
	final void fetchBalance() {
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(AppConfig.SERVER + "/weixiu/findYuE.action");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userid", userId));
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(params));
			HttpResponse response = httpClient.execute(httpPost);
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String res = StreamAndPhoneUtil.readStream(response.getEntity().getContent());
				System.out.println("余额：" + res);
				try {
					balance = Double.valueOf(new JSONObject(res).getJSONObject("messageHelper").getString("message"));
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The coupon count is requested only for an authorized session.
				if(StatusChecker.isAuthorized()) {
					initUserData();
				}
				balanceHandler.sendEmptyMessage(1);
			}
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 读取页面传递进来的参数
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		orderFlag = intent.getStringExtra("biaoji");
		orderTime = intent.getStringExtra("time");
		// A missing id or reward defaults to 0.
		orderId = intent.getIntExtra("id", 0);
		amount = intent.getDoubleExtra("reward", 0);
		System.out.println("id:" + orderId + "<--->reward:" + amount);
		userId = UserPrefs.getUserId(getApplicationContext());
		// "R" and "B" are kept; any other flag, including null, becomes "H". paymentType is passed
		// to the next screens and also chooses the failure toast.
		if("R".equals(orderFlag)) {
			paymentType = "R";
		}
		else if("B".equals(orderFlag)){
			paymentType = "B";
		}
		else {
			paymentType = "H";
		}
		
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		paymentGroup.setOnCheckedChangeListener(new PaymentCheckListener());
		
		// balanceLayout is assigned in initViews, so this method must run after it.
		balanceLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
		alipayLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		couponLayout.setOnClickListener(this);
	}
	
	private RelativeLayout balanceLayout;
	
	/**
	 * 初始化视图
	 */
	private void initViews() {
		backButton    = (ImageView) findViewById(R.id.iv_back);
		couponView = findViewById(R.id.view_youhuiquan);
		submitButton  = (Button)findViewById(R.id.bt_submit);
		payAmountText = (TextView) findViewById(R.id.tv_pay);
		balanceText = (TextView) findViewById(R.id.tv_balance);
		couponText = (TextView) findViewById(R.id.tv_youhuiquanjine);
		paymentGroup  = (RadioGroup) findViewById(R.id.rg_group);
		balanceRadio = (RadioButton) findViewById(R.id.rb_balance);
		wechatRadio   = (RadioButton) findViewById(R.id.rb_wechat);
		alipayRadio   = (RadioButton) findViewById(R.id.rb_alipay);
		balanceLayout = (RelativeLayout) findViewById(R.id.rl_yue);
		couponLayout = (RelativeLayout) findViewById(R.id.rl_youhuiquan);
		// The coupon row starts hidden.
		couponLayout.setVisibility(View.GONE);
		wechatLayout  = (RelativeLayout) findViewById(R.id.rl_weixin);
		alipayLayout  = (RelativeLayout) findViewById(R.id.rl_zhifubao);
		// Shows the double as Java prints it, for example 30.0.
		payAmountText.setText(this.amount + "");
		// Checked before bindListeners, so the listener does not fire for this initial state.
		balanceRadio.setChecked(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			confirmExit();
			break;
		case R.id.rl_youhuiquan:
			Intent intent = new Intent(OlinePay.this, MineYouHuiQuanA.class);
			intent.putExtra("userid", UserSession.readPreference(getApplicationContext(), "userid"));
			intent.putExtra("type",  "clickEnable");
			intent.putExtra("orderid", orderId);
			intent.putExtra("orderType", orderFlag);
			// Request code 1 is matched with result code 1 in onActivityResult.
			startActivityForResult(intent, 1);
			overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
			break;
		case R.id.rl_yue:
			balanceRadio.setChecked(true);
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
		if(useBalance) {
			if(checkBalanceSufficient()) {
				loadingDialog.show();
				String url = null;
				// Flag "R" uses RyuEPay; every other flag, "B" included, uses HyuEPay. useDisTag
				// sends "N", or "Y" once a coupon is applied.
				if("R".equals(orderFlag))
					url = AppConfig.SERVER + "/weixiu/RyuEPay.action?userid=" + userId + "&id=" + orderId + "&useDisTag=" + useDiscount;
				else
					url = AppConfig.SERVER + "/weixiu/HyuEPay.action?userid=" + userId + "&id=" + orderId + "&useDisTag=" + useDiscount;
				AsyncHttpClient client = new AsyncHttpClient();
				client.get(url, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						// hide rather than dismiss, so the same dialog can be shown again on the
						// next submit.
						loadingDialog.hide();
						if(content != null) {
							try {
								JSONObject json = new JSONObject(content);
								// Only the message "success" moves on to LuYinA and closes this
								// screen; any other message shows a failure toast.
								if(json.getString("message").equals("success")) {
									Intent intent = new Intent(OlinePay.this, LuYinA.class);
									intent.putExtra("type", paymentType);
									startActivity(intent);
									overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
									finish();
								}
								else {
									if(paymentType.equals("R")) {
										Toast.makeText(OlinePay.this, "订单支付失败,请取消重试", Toast.LENGTH_SHORT).show();
										
									}
									else {
										Toast.makeText(OlinePay.this, "订单支付失败", Toast.LENGTH_SHORT).show();
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
					
					@Override
					public void onFailure(Throwable error, String content) {
						loadingDialog.hide();
						Toast.makeText(OlinePay.this, "网络错误，请检查网络！", Toast.LENGTH_SHORT).show();
					}
				});
			}
			else {
				Toast.makeText(OlinePay.this, "余额不足,请点击我的->我的余额充值", Toast.LENGTH_SHORT).show();
			}
		}
		else if(payUrl.equals("APP")) {
				Intent intent = new Intent(OlinePay.this, WeChatPay.class);
				intent.putExtra("reward", amount);
				intent.putExtra("id", orderId);
				intent.putExtra("biaoji", "G");
				intent.putExtra("type", paymentType);
				startActivity(intent);
				overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
		}
		else {
				Intent intent = new Intent(OlinePay.this, OnlinePayActivity.class);
				intent.putExtra("payUrl", payUrl);
				startActivity(intent);
				overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
				finish();
		}
	}
	
	private boolean checkBalanceSufficient() {
		boolean result = false;
		// balanceDiff comes from BigDecimalUtil.subtract(balance, amount). A difference of -25.5
		// fails the check and sets shortfall to 25.5; 0 or more passes.
		balanceDiff = BigDecimalUtil.subtract(balance, amount);
		if(balanceDiff >= 0)
			result = true;
		else
			shortfall = Math.abs(balanceDiff);
		return result;
	}
	
	/**
	 * 提示是否退出
	 */
	protected void confirmExit() {
		AlertDialog.Builder buider=new AlertDialog.Builder(this);
		buider.setMessage("订单尚未完成，确定要退出吗?");
		buider.setTitle("提示!");
		
		buider.setPositiveButton("确认", new PayConfirmListener(this));
		buider.setNegativeButton("取消", new PayDismissListener(this));
		buider.create().show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean back = false;
		// The back key always opens the dialog. super is not called for it, so the screen is not
		// closed directly.
		if(keyCode == KeyEvent.KEYCODE_BACK ) {
			confirmExit();
		}
		else {
			back = super.onKeyDown(keyCode, event);
		}
		return back;
	}
	
	/**
	 * Balance only sets useBalance. WeChat and Alipay also set payUrl; the Alipay URL includes the
	 * amount at the moment it is selected.
	 */
	class PaymentCheckListener implements RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup group, int id) {
			switch (id) {
			case R.id.rb_balance:
				useBalance = true;
				break;
			case R.id.rb_wechat:
				useBalance = false;
				payUrl="APP";
				break;
			case R.id.rb_alipay:
				useBalance = false;
				payUrl = AppConfig.SERVER + "/weixiu/zfbPay.action?money=" + amount + "&id=" + orderId + "&type=" + orderFlag + "&status=G";
				break;
			}
		}
	}
	
	double couponAmount = 0;
	private double payableAmount;
	private String useDiscount = "N";
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 1 && resultCode == 1) {
			// From now on the balance payment sends useDisTag = Y.
			useDiscount = "Y";
			couponAmount = data.getDoubleExtra("money", 0);
			couponText.setText("-" + couponAmount + "元");
			// Subtracts from the original intent reward, not the current amount, so coupons do not
			// stack. Example: reward 100 with a 20 coupon gives 80; choosing a 10 coupon
			// afterwards gives 90, not 70.
			payableAmount = BigDecimalUtil.subtract(getIntent().getDoubleExtra("reward", 0), couponAmount);
		    amount = payableAmount;
			payAmountText.setText(this.amount + "");
			// Re-runs the listener for the current choice so an Alipay URL picks up the reduced
			// amount.
			new PaymentCheckListener().onCheckedChanged(paymentGroup, paymentGroup.getCheckedRadioButtonId());
			Toast.makeText(getApplicationContext(), "实付金额为:" + payableAmount + "元", Toast.LENGTH_LONG).show();
		}
		
	}
	
}
