/*
 * Order-publishing form. onCreate binds the views, then fills them from the application's city,
 * the launching intent (recording path and length, city, description) and the stored phone and
 * user id, showing either a playable voice row or the text layout. A single onClick serves every
 * button: the city and map pickers return through onActivityResult, the plus and minus buttons
 * step the reward between 8 and 2000, and commit validates the form, shows a progress dialog and
 * runs SubmitOrderTask on a new thread.
 */
package com.sylaria.weixiu.activity.homepage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.BaiDuSearchA;
import com.sylaria.weixiu.activity.baidumap.DemoApplication;
import com.sylaria.weixiu.activity.switchcity.SwitchCityA;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.main.MainActivityA;
import com.sylaria.weixiu.service.session.StatusChecker;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 拼命发布
 * 
 */
public class BuyB extends BaseActivity implements View.OnClickListener {

	private EditText phoneInput;
	TextView payMethodView;
	private TextView addressView;
	private TextView numberText;
	private TextView cityView;
	private TextView descriptionView;
	private RelativeLayout payLayout;
	private RelativeLayout cityLayout;
	private LinearLayout wenziLayout;
	private LinearLayout mapLayout;
	private Button addButton;
	private Button subtractButton;
	private Button commitButton;
	private ImageView backButton;
	private TextView voiceTimeView;

	// 城市
	private String city;
	// 记录发布输入的报酬
	private int rewardAmount = 8;
	/**
	 * The plus and minus buttons step within MIN_REWARD to MAX_REWARD, while validateInput
	 * separately limits a submitted reward to MIN_REWARD through 200.
	 */
	private static final int MIN_REWARD = 8;
	private static final int MAX_REWARD = 2000;
	// 支付方式
	String paymentType;
	private String currentAddress;
	private String appCity;
	// 经纬度
	String jingwei;
	// 用于发布的字段：地点
	String addressText;
	// 区／县
	String district;
	private String note;
	// 用于发布的输入字段：联系电话
	String phoneText;
	// 用于发布的字段：城市
	String cityValue;
	// 报酬数量
	String rewardText;
	// 说明
	String descriptionText = null;
	// 录音长度,
	float recordSeconds;
	// 记录用户id
	String userId;
	// 意图
	Intent pendingIntent;
	com.sylaria.weixiu.util.HttpHelper publishResult;

	boolean isPlaying;
	// 加载录音base64
	String recordedBase64;
	private LinearLayout voiceLayout1;
	ImageView voicePlayButton;
	ProgressBar voiceProgress;
	MediaPlayer player;
	// 加载对画框
	ProgressDialog loadingDialog;
	// 记录录音路径
	String recordPath;
	// 记录帮没发送的记录
	com.sylaria.weixiu.b.HelpMeSendRecord dataHelper = new com.sylaria.weixiu.b.HelpMeSendRecord();
	// 播放进度（秒）
	int playPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_buyb);

		// Set before anything else so paymentType has a value even if the payment dialog is never
		// opened.
		paymentType = "O";// 默认支付方式
		/**给相应的view赋值***/
		bindViews();

		/**读取上个Activity传过来的值***/
		loadIntentData();
		/**绑定事件***/
		bindClickListeners();
	}


	private void bindClickListeners() {
		// bindViews must run first, since every view field here is null until it is found.
		backButton.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		payLayout.setOnClickListener(this);
		mapLayout.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		addressView.setOnClickListener(this);
	}

	private void bindViews() {
		commitButton = (Button) findViewById(R.id.bt_commit);
		mapLayout = (LinearLayout) findViewById(R.id.ll_lookMap);
		addressView = (TextView) findViewById(R.id.tv_mAdderss);
		payMethodView = (TextView) findViewById(R.id.tv_payMethod);
		cityLayout = (RelativeLayout) findViewById(R.id.rl_city);
		payLayout = (RelativeLayout) findViewById(R.id.rl_pay);
		addButton = (Button) findViewById(R.id.btn_add);
		subtractButton = (Button) findViewById(R.id.btn_subtract);
		numberText = (TextView) findViewById(R.id.text_number);
		cityView = (TextView) findViewById(R.id.tv_mCity);
		descriptionView = (TextView) findViewById(R.id.tv_shuoming);
		// The label starts at the minimum reward of 8, which is why the minus button gets its
		// disabled-look background right away.
		numberText.setText(String.valueOf(rewardAmount));
		subtractButton
				.setBackgroundResource(R.drawable.rounded_rectangle_left_unclickable);

		phoneInput = (EditText) findViewById(R.id.et_phone);
		// 增加或者减小报酬按钮
		addButton.setOnClickListener(this);
		subtractButton.setOnClickListener(this);
		/**返回按钮**/
		backButton = (ImageView) findViewById(R.id.iv_back);
		/**文字布局**/
		wenziLayout = (LinearLayout) findViewById(R.id.wenzishuru_layout);
		/**语音布局和播放**/
		voiceLayout1 = (LinearLayout) findViewById(R.id.voice_display_voice_layout);
		voicePlayButton = (ImageView) findViewById(R.id.voice_display_voice_play);
		voiceProgress = (ProgressBar) findViewById(R.id.voice_display_voice_progressbar);
		voiceTimeView = (TextView) findViewById(R.id.voice_display_voice_time);
	}

	private void loadIntentData() {
		DemoApplication application = (DemoApplication) getApplicationContext();
		// appCity is replaced only when the application holds a city, so it stays null otherwise
		// and openBaiDuMap then shows its prompt.
		String appCituDemo = application.city;
		if (appCituDemo != null) {
			appCity = appCituDemo;
		}
		if (getIntent() != null) {
			recordPath = getIntent().getStringExtra("mRecordPath");
			recordSeconds = getIntent().getFloatExtra("mRecord_Time", 0.0f);
			city = getIntent().getStringExtra("city");
			descriptionText = getIntent().getStringExtra("shuoming");

			// 如果录音地址不为空，则执行拼命，发布语音
			if (recordPath != null) {
				// 给相应播放的view赋值
				voiceLayout1.setVisibility(View.VISIBLE);
				voicePlayButton.setImageResource(R.drawable.globle_player_btn_play);// 设置播放按钮
				// The progress max and the label use whole seconds, so a 12.7 s recording gives a
				// max of 12 and the label 12″.
				voiceProgress.setMax((int) recordSeconds);
				voiceProgress.setProgress(0);
				voiceTimeView.setText((int) recordSeconds + "″");
				// Encoded when the screen loads, so recordedBase64 is null if the file can't be
				// read.
				recordedBase64 = encodeRecordToBase64();
			}
			// 文字描述
			else {
				wenziLayout.setVisibility(View.VISIBLE);
			}
		}
		// 给说明赋值
		descriptionView.setText(descriptionText);
		// 给城市赋值
		cityView.setText(city);
		// 给默认电话号码赋值
		String defaultTelPhone = UserPrefs
				.getPhone(getApplicationContext());
		// Prefilled from stored prefs; the user can still edit it before committing.
		phoneInput.setText(defaultTelPhone);
		// 从配置文件中获取到用户id
		userId = UserPrefs.getUserId(getApplicationContext());
		bindPlayButton();
	}

	private void bindPlayButton() {
		// 播放语音按钮
		voicePlayButton.setOnClickListener(new BuyBPlayToggleListener(this));
	}

	/**
	 * Reads the whole recording in 1024-byte chunks and returns it Base64-encoded with DEFAULT
	 * flags; any exception is printed and gives null. recordPath must be non-null, because
	 * creating the File happens outside the try.
	 */
	public String encodeRecordToBase64() {
		File file = new File(recordPath);
		try {
			InputStream inputStream = new FileInputStream(file);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			byte[] bytes = new byte[1024];
			int len = 0;
			while ((len = inputStream.read(bytes)) != -1) {
				byteArrayOutputStream.write(bytes, 0, len);
			}
			inputStream.close();
			byte[] recordBytes = byteArrayOutputStream.toByteArray();
			recordBytes = Base64.encode(recordBytes, Base64.DEFAULT);
			return new String(recordBytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	@Override
	public void onClick(View v) {

		// Parsed before the switch on every click, including back; an empty label counts as 0. The
		// label is only set by this class, with digits.
		String inputNumberStr = numberText.getText().toString();
		int inputNumberInt;
		if ("".equals(inputNumberStr)) {
			inputNumberInt = 0;
		} else {
			inputNumberInt = Integer.parseInt(inputNumberStr);
		}

		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.tran_previous_in,
					R.anim.tran_previous_out);
			break;

		// 跳转到城市选择界面
		case R.id.rl_city:
			Intent intent1 = new Intent(BuyB.this, SwitchCityA.class);
			// Request code 1 matches the city branch in onActivityResult, which expects result
			// code 1 and the listItemValue extra.
			startActivityForResult(intent1, 1);
			overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
			break;

		case R.id.tv_mAdderss:
			// Uses request code 2, like the map row below, so both are handled by the code 2
			// branches in onActivityResult.
			openBaiDuMap(2);
			break;
		case R.id.ll_lookMap:
			//地图打点
			Intent intent3 = new Intent();
			intent3.setClass(this, BaiDuSearchA.class);
			// 查看该地址所在经纬度
			intent3.putExtra("city", city);
			startActivityForResult(intent3, 2);
			overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
			break;

		// 选择支付方式
		case R.id.rl_pay:
			// The payment dialog opens only when StatusChecker.isAuthorized() is false; otherwise
			// the tap does nothing.
			if (!StatusChecker.isAuthorized()) {
				showPaymentDialog();
			}
			break;

		case R.id.btn_subtract:
			// 判断输入的值是否小于默认值，若小于则提示用户支付的值不能小于默认值。若大于默认值，则减一
			if (inputNumberInt <= MIN_REWARD) {
				Toast.makeText(BuyB.this, "最小报酬为" + MIN_REWARD + "元", Toast.LENGTH_SHORT)
						.show();
			} else {
				rewardAmount = inputNumberInt;
				rewardAmount = rewardAmount - 1;
				if (rewardAmount == MIN_REWARD) {
					subtractButton
							.setBackgroundResource(R.drawable.rounded_rectangle_left_unclickable);
				}
				numberText.setText(String.valueOf(rewardAmount));
				addButton.setBackgroundResource(R.drawable.selecter_right);
			}
			break;

		case R.id.btn_add:

			// 判断输入的值是否已达最大值，若是则提示用户，否则加一
			if (inputNumberInt >= MAX_REWARD) {
				Toast.makeText(BuyB.this,
						"亲" + "," + "最多只能给" + MAX_REWARD + "元报酬哦！", Toast.LENGTH_SHORT).show();
			} else {
				rewardAmount = inputNumberInt;
				rewardAmount = rewardAmount + 1;
				if (rewardAmount == MAX_REWARD) {
					addButton
							.setBackgroundResource(R.drawable.rounded_rectangle_right_unclickable);
				}
				numberText.setText(String.valueOf(rewardAmount));
				subtractButton.setBackgroundResource(R.drawable.selecter_left);
			}
			break;

		case R.id.bt_commit:
			publishOrder();
			break;
		}
	}

	private void openBaiDuMap(int i) {
		Intent intent3 = new Intent();
		intent3.setClass(this, BaiDuSearchA.class);
		// 查看该地址所在经纬度
		if (appCity == null) {
			Toast.makeText(getApplicationContext(), "请输入所在城市！", Toast.LENGTH_SHORT).show();
		} else {
			if (!appCity.equals("")) {
				intent3.putExtra("city", appCity);
			}
			startActivityForResult(intent3, i);
			overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
		}

	}

	/**
	 * 发布订单
	 * 
	 */
	private void publishOrder() {
		// 校验字段输入
		boolean validateSuccess = validateInput();

		// 若校验输入字段成功，则提交给后台
		if (validateSuccess) {
			// 显示提交数据提示框
			loadingDialog = new LoadingDialog(this, "正在发布...！", R.anim.frame_anim);
			// The dialog is shown before the submit thread starts. pendingIntent is only built
			// here and not launched.
			loadingDialog.show();
			// 创建意图，并不启动
			pendingIntent = new Intent(BuyB.this, MainActivityA.class);
			// 发布拼命
			new Thread(publishTask).start();

		}
	}

	/**
	 * 校验输入字段是否满足条件
	 * 
	 * @return
	 */
	private boolean validateInput() {
		// The checks run in order and stop at the first failure, so at most one toast appears. For
		// example, a reward of "250" passes the empty check and then fails the range check.
		boolean valid = true;// flag of validate success

		// 获得相应输入元素的 内容
		readInputFields();

		// 检查地点
		if ("".equals(cityValue)) {
			Toast.makeText(BuyB.this, "城市不能为空！", Toast.LENGTH_SHORT).show();
			valid = false;
		} else if ("".equals(addressText)) {
			Toast.makeText(BuyB.this, "地址不能为空！", Toast.LENGTH_SHORT).show();
			valid = false;
		}
		// 检查用户电话号码
		else if ("".equals(phoneText)) {
			Toast.makeText(BuyB.this, "电话号码不能为空！", Toast.LENGTH_SHORT).show();
			valid = false;
		}

		// 检查用户输入的加钱值
		else if ("".equals(rewardText)) {
			Toast.makeText(BuyB.this, "报酬不能为空！", Toast.LENGTH_SHORT).show();
			valid = false;
		}

		else if ((Integer.parseInt(rewardText) >= MIN_REWARD)
				&& (Integer.parseInt(rewardText) <= 200)) {

		} else {
			// Rewards 8 through 200 pass the range check; 7 or 201 lands here.
			Toast.makeText(BuyB.this, "报酬应大于" + MIN_REWARD + "元小于200元！", Toast.LENGTH_SHORT)
					.show();
			valid = false;
		}

		return valid;
	}

	/**
	 * 读取输入字段中的数据
	 * 
	 */
	private void readInputFields() {
		// Reads the city and address labels, the phone input and the reward label, which
		// validateInput then checks.
		cityValue = cityView.getText().toString();
		addressText = addressView.getText().toString();
		phoneText = phoneInput.getText().toString();
		rewardText = numberText.getText().toString();
	}

	/**
	 * 显示支付方式
	 * 
	 */
	private void showPaymentDialog() {
		// Item 0 is preselected in the dialog; the chosen item is handled by
		// PaymentMethodListener.
		final String[] jiXuArr = { "在线支付", "现金支付(货物到时支付现金给快递员)" };
		AlertDialog.Builder builder = new AlertDialog.Builder(BuyB.this);
		builder.setTitle("请选择付款方式");
		builder.setSingleChoiceItems(jiXuArr, 0,
				new PaymentMethodListener(this, jiXuArr));
		builder.setNegativeButton("取消", new PaymentRequiredListener(
				this));
		builder.show();
	}

	/**
	 * 发布拼命的子线程
	 */
	Runnable publishTask = new SubmitOrderTask(this);

	/**
	 * Created during field initialization, before onCreate, together with publishTask above; both
	 * receive this activity to reach its fields.
	 */
	Handler publishHandler = new SubmitResultHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The city picker reports success with result code 1 and puts the chosen city in
		// listItemValue.
		if (requestCode == 1 && resultCode == 1) {
			// 设置城市
			city = data.getStringExtra("listItemValue");
			cityView.setText(city);
		}
		// 搜索
		if (requestCode == 2 && resultCode == 1) {
			currentAddress = data.getStringExtra("currentLocation");
			addressView.setText(currentAddress);

			jingwei = data.getStringExtra("jingwei");
			district = data.getStringExtra("district");

		} else if (requestCode == 2 && resultCode == 2) {
			currentAddress = data.getStringExtra("addressName");
			addressView.setText(currentAddress);

			jingwei = data.getStringExtra("jingwei");
			district = data.getStringExtra("district");
		}
	}

}
