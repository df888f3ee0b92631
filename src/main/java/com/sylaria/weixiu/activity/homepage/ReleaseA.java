/*
 * Runs the screen where a user fills in a delivery order: pickup time, sender and receiver, item
 * count, a distance surcharge, up to four item photos, a voice memo and a payment method. onCreate
 * reads the two address coordinates from the launching Intent, loads prices in initConfig, then
 * builds views and listeners. Fee labels are recomputed from basePrice, itemPrice, kmPrice, the
 * item count value and the surcharge value2 on each counter click. Camera, crop and contact-picker
 * results come back through onActivityResult under request codes 1, 3 and 4, with goodsIndex and
 * cor carrying state between launch and result. Form fields are saved to UserSession preferences
 * on each calculate click and restored in initView.
 */
package com.sylaria.weixiu.activity.homepage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.b.SendOrder;
import com.sylaria.weixiu.service.upload.WeixiuApi;
import com.sylaria.weixiu.service.session.StatusChecker;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.BigDecimalUtil;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.StreamAndPhoneUtil;
import com.sylaria.weixiu.util.timepicker.DatePicker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发货
 *
 */
public class ReleaseA extends BaseActivity implements View.OnClickListener {

	private static final int TIME = 60;
	private static final int COUNT = 2;
	private static final int IDLE = 0;
	private static final int RECORDING = 1;
	private static final int PLAYING = 2;
	private static final String PATH = "/sdcard/KaiXin/Record/";
	/**
	 * Floor for the surcharge counter value2; the surcharge subtract button refuses to go below
	 * it.
	 */
	private static final int LEGAL_MINI_VALUE = 0;
	/**
	 * Ceiling for value2; the surcharge add button stops at 2000.
	 */
	private static final int LEGAL_MAX_VALUE = 2000;
	/**
	 * Floor for the item count value, so an order always has at least one item.
	 */
	private static final int LEGAL_SMALLEST_VALUE = 1;
	/**
	 * Ceiling for the item count; the add button stops at 1000.
	 */
	private static final int LEGAL_MAX_VALUE2 = 1000;

	private ImageView back;
	String identify;
	/**
	 * The order strings below are filled from Intent extras by readIntentExtras or from the form
	 * on a calculate click, and stay null until then.
	 */
	String pickupTime;
	String goodsType;
	String pickUp;
	String traffic;
	String currentCity;
	String area;
	String calculateWay;// 配送方式
	String sendAddress;
	String getAddress;
	String goodsNumber;
	String goodsValue;
	ProgressDialog pd;
	HttpHelper publishResult;
	SendOrder publishedOrder;
	String place;
	String selectPlace;
	private Bitmap bt1;
	private Bitmap bt2;
	private Bitmap bt3;
	private Bitmap bt4;
	private File tempFile;
	/**
	 * Must stay unchanged between photo() and the request 3 result, because onActivityResult uses
	 * it both to rebuild the camera file path and to pick the preview and Base64 slot.
	 */
	private String goodsIndex;// 当前拍照的物品图片序号
	ImageView goodsOne;
	DatePicker picker;
	ProgressBar mProgress;
	Animation waveAnim1;
	Animation waveAnim2;
	Animation waveAnim3;
	MediaPlayer mediaPlayer;
	VoiceRecorder recorder;
	float durationSeconds;
	double volumeLevel;
	boolean playing;// 控制标示，是否开始录音
	int playProgress;
	String recordPath;
	int volumeWidth;
	int waveUnit;
	private Button addBtn;
	private Button subtractBtn;
	private TextView numberTextView;// 显示件数数字框
	private TextView tv_yunfei;
	private TextView total;
	private Button addBtn2;
	ImageView goodsTwo;
	ImageView goodsThree;
	ImageView goodsFour;
	/**
	 * Base64 text of each slot's cropped JPEG, written in the request 3 branch; a slot stays null
	 * until its photo has been taken and cropped.
	 */
	String goodsOneBase64;
	String goodsTwoBase64;
	String goodsThreeBase64;
	String goodsFourBase64;
	String imagePaths;// 物品照片，以|分隔
	String voiceFileName;// 上传后的语音文件名
	private ImageView contactSendPeople;// 发货人通讯录
	private ImageView contactGetPeople;// 收货人通讯录
	String sendJingWei;
	String getJingWei;
	private Dialog dialog;
	private EditText et_goodsValue;
	LinearLayout voiceDisplayLayout;
	ImageView playButton;
	ProgressBar playProgressBar;
	TextView voiceDisplayTime;
	Button voiceRecordButton;
	RelativeLayout voiceLayout;
	ImageView voice_recording_volume;
	ImageView voiceWave1;
	ImageView voiceWave2;
	ImageView voiceWave3;
	TextView voiceRecordTime;
	private Button subtractBtn2;
	private TextView numberTextView2;// 显示超额加收数字框
	TextView timeboxtext;
	String yunfeiMoney;
	String yunfeiAddFee;
	private String con;
	/**
	 * Express name to id, filled by parseExpressJson; a repeated name keeps the id of its last
	 * list entry.
	 */
	Map<String, Integer> companyMap;
	private TextView clickCalculation;// 点击计算
	private TextView voiceExplain;
	TextView tv_payment;// 付款方式
	private TextView distance;
	private EditText et_sendPeople;
	EditText et_getPeople;
	private EditText et_pickUp;
	EditText et_sendPhone;
	private EditText et_expressWeight;
	EditText et_getPhone;
	EditText et_iDCard;
	EditText et_description;
	String sendPhone;
	String phone;
	String receivePhone;
	/**
	 * "O" for online and "X" for cash; onCreate defaults it to "O" and initView switches it only
	 * when the saved payment label is the cash text.
	 */
	String xianJinOrhuoBi;// 线上还是现金支付
	String idCard;
	String description;
	String sendPerson;
	String receivePerson;
	String totalMoney;
	String error = "";
	String fixedCode = "666";// 固定码
	/**
	 * Read by the request 4 branch to choose which name and phone fields receive the picked
	 * contact.
	 */
	private String cor = "1";// 1为发货人，2为收货人
	int voiceState = 0;
	/**
	 * Starts at 0; initView adds the distance surcharge to it, so it then holds the surcharge
	 * shown in numberTextView2.
	 */
	private int value2 = 0;// 超额加收
	private int value = 1;// 件数
	/**
	 * Defaults of 8 and 2 apply unless initConfig overrides them; kmPrice is changed only on the
	 * authorized path.
	 */
	private int basePrice = 8;
	private int itemPrice = 2;
	private int kmPrice = 2;
	/**
	 * kmPrice times the whole kilometres past 3 km, set once in initView.
	 */
	private int distanceNumber = 0;
	/**
	 * Created with the field initializers, so the runnable and all three handlers exist before
	 * onCreate runs and each keeps a reference to this activity.
	 */
	Runnable submitRunnable = new SubmitOrderRunnable(this);
	Handler handler = new ReleaseHandler(this);
	Handler mAnitHandler = new VoiceAnimationHandler(this);
	Handler recordHandler = new ReleaseRecordingHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		setContentView(R.layout.activity_homepage_release);

		// Read here because initView needs both coordinates to compute the distance surcharge
		// before any calculate click.
		sendJingWei = getIntent().getStringExtra("sendJingWei");// 发货地址经纬度
		getJingWei = getIntent().getStringExtra("getJingWei");// 收货地址经纬度
		xianJinOrhuoBi = "O";

		// initConfig must run first because initView writes basePrice and uses kmPrice for the
		// surcharge; initVoiceViews must precede initEvent, which attaches listeners to the views
		// it finds.
		initConfig();
		initView();// 初始化控件
		initVoiceViews();
		initEvent();
		setPixelsize();
	}

	/**
	 * 读取价格配置并开始加载数据
	 */
	private void initConfig() {
		// Authorized users take prices from the banner config; intValue drops any fraction, so a
		// start price of 8.9 becomes 8.
		if (StatusChecker.isAuthorized()) {
			basePrice = Double.valueOf(AppConfig.BannerConfig.getStartPrice().doubleValue()).intValue();// 基础价
			itemPrice = Double.valueOf(AppConfig.BannerConfig.getItemPrice().intValue()).intValue();// 每多一件
			kmPrice = Double.valueOf(AppConfig.BannerConfig.getKmPrice().intValue()).intValue();// 每超一公里费用
		} else {
			// Otherwise a config string of "0" keeps the default, so basePrice stays 8 and
			// itemPrice stays 2; any other value is parsed and truncated the same way.
			if (!AppConfig.basePrice.equals("0")) {
				basePrice = Double.valueOf(AppConfig.basePrice).intValue();
			}
			if (!AppConfig.unitPrice.equals("0")) {
				itemPrice = Double.valueOf(AppConfig.unitPrice).intValue();// 每多一件
			}
		}

		// This same dialog field is shown again in onClick before a submit starts.
		pd = new LoadingDialog(ReleaseA.this, "正在拼命加载中...",
				R.anim.frame_anim);
		pd.show();

		// The worker gets this activity; setInitData does blocking network I/O and must not be
		// called on the main thread, which Android forbids for network calls.
		new BackgroundWorkerThread(this).start();
	}

	/**
	 * 网络访问获取小快递的型号
	 */
	protected void setInitData() {
		// Blocking GET of the express list with type K; only a 200 response with a non-null body
		// stores the raw text in con and posts message 7, while any other status or an I/O error
		// posts nothing.
		HttpClient httpClient = new DefaultHttpClient();
		String url2 = AppConfig.SERVER + "/weixiu/findExpress.action?type=K";
		HttpGet request = new HttpGet(url2);
		try {
			HttpResponse httpResponse = httpClient.execute(request);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				InputStream inputStream = httpResponse.getEntity().getContent();
				con = StreamAndPhoneUtil.readStream(inputStream);
				// con keeps the raw JSON text that parseExpressJson reads later.
				if (con != null) {
					handler.sendEmptyMessage(7);
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/***
	 * 控件的初始化
	 */
	private void initView() {
		timeboxtext = (TextView) findViewById(R.id.tv_time);
		total = (TextView) findViewById(R.id.tv_zongjia);
		tv_yunfei = (TextView) findViewById(R.id.tv_yunfei);
		et_sendPhone = (EditText) findViewById(R.id.et_sendPhone);// 发货人手机号碼
		et_getPhone = (EditText) findViewById(R.id.et_getPhone);// 收货人手机号码
		tv_payment = (TextView) findViewById(R.id.tv_payMethod);// 付款方式
		et_iDCard = (EditText) findViewById(R.id.et_idCard);// 身份证号码
		et_description = (EditText) findViewById(R.id.et_description);// 备注
		et_sendPeople = (EditText) findViewById(R.id.et_sendPeople);// 发货人
		et_getPeople = (EditText) findViewById(R.id.et_getPeople);// 收件人
		voiceExplain = (TextView) findViewById(R.id.tv_voiceExplain);
		clickCalculation = (TextView) findViewById(R.id.tv_calculate);// 点击计算
		back = (ImageView) findViewById(R.id.iv_back);
		goodsOne = (ImageView) findViewById(R.id.iv_goodsOne);
		goodsTwo = (ImageView) findViewById(R.id.iv_goodsTwo);
		goodsThree = (ImageView) findViewById(R.id.iv_goodsThree);
		goodsFour = (ImageView) findViewById(R.id.iv_goodsFour);
		contactSendPeople = (ImageView) findViewById(R.id.iv_contactSendPeople);// 发货人通讯录
		contactGetPeople = (ImageView) findViewById(R.id.iv_contactGetPeople);// 收货人通讯录

		distance = (TextView) findViewById(R.id.tv_distance);// 距离

		// Each field is filled only when a saved value exists under the same key savePreferences
		// writes; a null read keeps the layout's default text.
		if (UserSession.readPreference(ReleaseA.this, "tv_time") != null) {
			timeboxtext.setText(UserSession.readPreference(ReleaseA.this,
					"tv_time"));
		}
		if (UserSession.readPreference(ReleaseA.this, "et_sendPeople") != null) {
			et_sendPeople.setText(UserSession.readPreference(ReleaseA.this,
					"et_sendPeople"));
		}
		if (UserSession.readPreference(ReleaseA.this, "et_sendPhone") != null) {
			et_sendPhone.setText(UserSession.readPreference(ReleaseA.this,
					"et_sendPhone"));
		}
		if (UserSession.readPreference(ReleaseA.this, "et_getPeople") != null) {
			et_getPeople.setText(UserSession.readPreference(ReleaseA.this,
					"et_getPeople"));
		}
		if (UserSession.readPreference(ReleaseA.this, "et_getPhone") != null) {
			et_getPhone.setText(UserSession.readPreference(ReleaseA.this,
					"et_getPhone"));
		}
		if (UserSession.readPreference(ReleaseA.this, "tv_payMethod") != null) {
			tv_payment.setText(UserSession.readPreference(ReleaseA.this,
					"tv_payMethod"));
			// Only the exact label "现金支付" maps to cash "X"; any other saved label gives online
			// "O".
			if (tv_payment.getText().equals("现金支付")) {
				xianJinOrhuoBi = "X";
			} else {
				xianJinOrhuoBi = "O";
			}
		}
		if (UserSession.readPreference(ReleaseA.this, "et_idCard") != null) {
			et_iDCard.setText(UserSession.readPreference(ReleaseA.this,
					"et_idCard"));
		}
		if (UserSession.readPreference(ReleaseA.this, "et_description") != null) {
			et_description.setText(UserSession.readPreference(ReleaseA.this,
					"et_description"));
		}

		// Set unconditionally, so the null check on calculateWay in validateInput always passes
		// after initView.
		calculateWay = "同城配送";
		fixedCode = "666";

		et_sendPhone.setOnFocusChangeListener(new SendPhoneFocusClearListener(this));
		et_getPeople.setOnFocusChangeListener(new GetPeopleFocusClearListener(this));
		et_getPhone.setOnFocusChangeListener(new GetPhoneFocusClearListener(this));
		et_iDCard.setOnFocusChangeListener(new IdCardFocusClearListener(this));
		et_description.setOnFocusChangeListener(new DescriptionFocusClearListener(this));

		// 点击时间输入框
		picker();
		// 件数设置
		addBtn = (Button) findViewById(R.id.btn_add);
		subtractBtn = (Button) findViewById(R.id.btn_subtract);
		numberTextView = (TextView) findViewById(R.id.text_number);
		numberTextView.setText(String.valueOf(value));
		// The count starts at the minimum of 1, so the subtract button begins in its disabled
		// look.
		subtractBtn.setBackgroundResource(R.drawable.rounded_rectangle_left_unclickable);

		addBtn.setOnClickListener(this);
		subtractBtn.setOnClickListener(this);
		timeboxtext.setOnClickListener(this);

		// 超额加收费用
		addBtn2 = (Button) findViewById(R.id.btn_add2);
		subtractBtn2 = (Button) findViewById(R.id.btn_subtract2);
		numberTextView2 = (TextView) findViewById(R.id.text_number2);
		numberTextView2.setText(String.valueOf(value2));
		// value2 starts at 0, its floor, so the surcharge subtract button also begins disabled.
		subtractBtn2.setBackgroundResource(R.drawable.rounded_rectangle_left_unclickable);

		addBtn2.setOnClickListener(this);
		subtractBtn2.setOnClickListener(this);
		back.setOnClickListener(this);
		tv_payment.setOnClickListener(this);

		clickCalculation.setOnClickListener(this);
		goodsOne.setOnClickListener(this);
		goodsTwo.setOnClickListener(this);
		goodsThree.setOnClickListener(this);
		goodsFour.setOnClickListener(this);
		contactSendPeople.setOnClickListener(this);// 发货人通讯录
		contactGetPeople.setOnClickListener(this);// 收货人通讯录

		// 根据经纬度计算距离计算超额加收费用
		double distanceSN = WeixiuApi.distanceBetween(sendJingWei, getJingWei);
		/* 判断是否超出3公里，超出3公里的按超出的公里计算超额费用 */
		try {
			distance.setText("距离 "
					+ BigDecimalUtil.divideWithScale(distanceSN, 1000, 2) + "km");
			// Past 3 km each whole kilometre beyond the third costs kmPrice; for 5000 m, 5 - 3 = 2
			// and with kmPrice 2 the surcharge is 4.
			if (distanceSN > 3000) {
				int dd = (int) BigDecimalUtil.subtract(
						BigDecimalUtil.divideWithScale(distanceSN, 1000, 0), 3);
				distanceNumber = kmPrice * dd;
				numberTextView2.setText(distanceNumber + "");
			} else {
				numberTextView2.setText("0");
			}
			tv_yunfei.setText(basePrice + "");
			// Storing the surcharge in value2 makes the later counter clicks include it in the
			// total they write.
			value2 = value2 + distanceNumber;
			// The value2 term is multiplied by zero, so the total is basePrice plus
			// distanceNumber; with base 8 and surcharge 4 it shows 12.
			total.setText((basePrice + value2 * 0 + distanceNumber) + "");
		} catch (Exception e) {
			distance.setText("获取距离失败");
			numberTextView2.setText("0");
		}
	}

	/**
	 * 保存当前填写的内容
	 */
	public void savePreferences() {
		// The intent-derived strings are null until readIntentExtras runs on a calculate click;
		// the keys match those read back in initView.
		UserSession.savePreference(ReleaseA.this, "tv_goodsType", goodsType);
		UserSession.savePreference(ReleaseA.this, "et_pickUp", pickUp);
		UserSession.savePreference(ReleaseA.this, "et_goodsValue", goodsValue);
		UserSession.savePreference(ReleaseA.this, "tv_traffic", traffic);
		UserSession.savePreference(ReleaseA.this, "tv_currentCity", currentCity);
		UserSession.savePreference(ReleaseA.this, "tv_sendAddress", sendAddress);
		UserSession.savePreference(ReleaseA.this, "tv_getAddress", getAddress);
		UserSession.savePreference(ReleaseA.this, "tv_time",
				timeboxtext.getText().toString());
		UserSession.savePreference(ReleaseA.this, "et_sendPeople",
				et_sendPeople.getText().toString());
		UserSession.savePreference(ReleaseA.this, "et_sendPhone",
				et_sendPhone.getText().toString());
		UserSession.savePreference(ReleaseA.this, "et_getPeople",
				et_getPeople.getText().toString());
		UserSession.savePreference(ReleaseA.this, "et_getPhone",
				et_getPhone.getText().toString());
		UserSession.savePreference(ReleaseA.this, "tv_payMethod",
				tv_payment.getText().toString());
		UserSession.savePreference(ReleaseA.this, "et_idCard",
				et_iDCard.getText().toString());
		UserSession.savePreference(ReleaseA.this, "et_description",
				et_description.getText().toString());
		UserSession.savePreference(ReleaseA.this, "tv_time",
				timeboxtext.getText().toString());
		UserSession.savePreference(ReleaseA.this, "tv_time",
				timeboxtext.getText().toString());
		// Coordinates are saved under "t_" keys, which initView does not read back.
		UserSession.savePreference(ReleaseA.this, "t_sendJingWei", sendJingWei);
		UserSession.savePreference(ReleaseA.this, "t_getJingWei", getJingWei);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.tran_previous_in,
					R.anim.tran_previous_out);
			break;
		case R.id.tv_payMethod:
			// Authorized users cannot change the payment method here; the picker opens only for
			// others.
			if (!StatusChecker.isAuthorized()) {
				showPayMethodDialog();
			}
			break;
		case R.id.btn_subtract:
			// At the floor the click only shows a toast and changes nothing.
			if (value == LEGAL_SMALLEST_VALUE) {
				Toast.makeText(this, "已达到最小值", Toast.LENGTH_SHORT).show();
				break;
			}
			value--;
			if (value == LEGAL_SMALLEST_VALUE) {
				subtractBtn.setBackgroundResource(R.drawable.rounded_rectangle_left_unclickable);
			}
			// The first item is covered by the base price; with base 8, itemPrice 2 and value 3
			// the fare is 8 + 2 × 2 = 12, and the total adds value2.
			tv_yunfei.setText((basePrice + itemPrice * (value - 1)) + "");
			total.setText((basePrice + itemPrice * (value - 1) + value2) + "");
			numberTextView.setText(String.valueOf(value));
			// Any decrement leaves room below the ceiling, so the add button is shown enabled
			// again.
			addBtn.setBackgroundResource(R.drawable.selecter_right);
			break;
		case R.id.btn_add:
			// Mirrors the subtract case: at 1000 only a toast is shown.
			if (value == LEGAL_MAX_VALUE2) {
				Toast.makeText(this, "已达到最大值", Toast.LENGTH_SHORT).show();
				break;
			}
			value++;
			if (value == LEGAL_MAX_VALUE2) {
				addBtn.setBackgroundResource(R.drawable.rounded_rectangle_right_unclickable);
			}
			tv_yunfei.setText((basePrice + itemPrice * (value - 1)) + "");
			total.setText((basePrice + itemPrice * (value - 1) + value2) + "");
			numberTextView.setText(String.valueOf(value));
			subtractBtn.setBackgroundResource(R.drawable.selecter_left);
			break;
		case R.id.tv_time:
			picker.show();
			break;
		case R.id.btn_subtract2:
			// Surcharge clicks change only the total, never the fare label, which depends on the
			// item count alone.
			if (value2 == LEGAL_MINI_VALUE) {
				Toast.makeText(this, "已达到最小值", Toast.LENGTH_SHORT).show();
				break;
			}
			value2--;
			if (value2 == LEGAL_MINI_VALUE) {
				subtractBtn2.setBackgroundResource(R.drawable.rounded_rectangle_left_unclickable);
			}
			// With base 8, itemPrice 2, value 1 and value2 dropping from 4 to 3, the total becomes
			// 8 + 0 + 3 = 11.
			total.setText((basePrice + itemPrice * (value - 1) + value2) + "");
			numberTextView2.setText(String.valueOf(value2));
			addBtn2.setBackgroundResource(R.drawable.selecter_right);
			break;
		case R.id.btn_add2:
			if (value2 == LEGAL_MAX_VALUE) {
				Toast.makeText(this, "已达到最大值", Toast.LENGTH_SHORT).show();
				break;
			}
			value2++;
			if (value2 == LEGAL_MAX_VALUE) {
				addBtn2.setBackgroundResource(R.drawable.rounded_rectangle_right_unclickable);
			}
			total.setText((basePrice + itemPrice * (value - 1) + value2) + "");
			numberTextView2.setText(String.valueOf(value2));
			subtractBtn2.setBackgroundResource(R.drawable.selecter_left);
			break;
		case R.id.iv_contactSendPeople:
			// Both contact buttons use request code 4; cor, set right after launch, tells the
			// result branch which pair of fields to fill.
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					ContactsContract.Contacts.CONTENT_URI), 4);
			cor = "1";
			break;
		case R.id.iv_contactGetPeople:
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					ContactsContract.Contacts.CONTENT_URI), 4);
			cor = "2";
			break;
		case R.id.iv_goodsOne:
			// The index picks both the camera output file and the preview slot for the later
			// results.
			goodsIndex = "1";
			photo();
			break;
		case R.id.iv_goodsTwo:
			goodsIndex = "2";
			photo();
			break;
		case R.id.iv_goodsThree:
			goodsIndex = "3";
			photo();
			break;
		case R.id.iv_goodsFour:
			goodsIndex = "4";
			photo();
			break;
		case R.id.tv_calculate:
			// Gathers the intent extras and form values, and only if validation passes shows the
			// dialog and runs submitRunnable on a new thread; preferences are saved whether or not
			// validation passed.
			readIntentExtras();
			yunfeiMoney = tv_yunfei.getText().toString();
			yunfeiAddFee = numberTextView2.getText().toString();
			totalMoney = total.getText().toString();
			pickupTime = timeboxtext.getText().toString();
			sendPerson = et_sendPeople.getText().toString();
			sendPhone = et_sendPhone.getText().toString();
			receivePerson = et_getPeople.getText().toString();
			receivePhone = et_getPhone.getText().toString();
			selectPlace = place;
			description = et_description.getText().toString();
			idCard = et_iDCard.getText().toString();
			if (validateInput()) {
				pd.show();
				new Thread(submitRunnable).start();
			}
			savePreferences();
			break;
		default:
			break;
		}
	}

	/***
	 * 获取日期控件输入的时间
	 */
	private void picker() {
		// The picker starts at the current time with cyclic wheels; the chosen time reaches
		// ReleaseDateListener, which gets this activity.
		picker = new DatePicker(this, DatePicker.DatePickerType.ALL);
		picker.setTime(new Date());
		picker.setCyclic(true);
		picker.setOnTimeSelectListener(new ReleaseDateListener(this));
	}

	public static String formatDate(Date date) {
		// A new formatter is made per call, so no SimpleDateFormat instance is shared; the pattern
		// keeps minutes and drops seconds.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdf.format(date);
	}

	/**
	 * 选择付款方式
	 */
	private void showPayMethodDialog() {
		// Index 0, online payment, is preselected; the listener gets the same array to read the
		// chosen label.
		final String[] arrayOfPayMethod = { "在线支付", "现付(取货时现金支付)" };
		dialog = new AlertDialog.Builder(this)
				.setTitle("选择付款方式")
				.setSingleChoiceItems(arrayOfPayMethod, 0,
						new PayMethodListener(this, arrayOfPayMethod))
				.setNegativeButton("取消", new NoopClickListener(this))
				.show();
	}

	/**
	 * 判断输入框
	 */
	private boolean validateInput() {
		// Checks run in order and stop at the first failure, which shows its toast and returns
		// false; phones are rejected only when shorter than 11 characters, and the ID card is
		// optional but must be at least 18 characters when filled, so a 15-character entry fails.
		boolean isValidate = false;
		goodsNumber = numberTextView.getText().toString();
		totalMoney = total.getText().toString();
		pickupTime = timeboxtext.getText().toString();
		sendPerson = et_sendPeople.getText().toString();
		sendPhone = et_sendPhone.getText().toString();
		receivePerson = et_getPeople.getText().toString();
		receivePhone = et_getPhone.getText().toString();
		selectPlace = place;

		description = et_description.getText().toString();

		idCard = et_iDCard.getText().toString();

		if ("".equals(totalMoney)) {
			Toast.makeText(getApplicationContext(), "发货费用不能为空！",
					Toast.LENGTH_LONG).show();
		} else if ("".equals(pickupTime)) {
			Toast.makeText(getApplicationContext(), "取件时间不能为空！",
					Toast.LENGTH_LONG).show();
		} else if ("".equals(sendPerson)) {
			Toast.makeText(getApplicationContext(), "发货人不能为空！",
					Toast.LENGTH_LONG).show();
		} else if ("".equals(sendPhone)) {
			Toast.makeText(getApplicationContext(), "发货人手机号码不能为空！",
					Toast.LENGTH_LONG).show();
		} else if (sendPhone.length() < 11) {
			Toast.makeText(getApplicationContext(), "请输入正确的手机号码！",
					Toast.LENGTH_LONG).show();
		} else if ("".equals(receivePerson)) {
			Toast.makeText(getApplicationContext(), "收货人不能为空！",
					Toast.LENGTH_LONG).show();
		} else if ("".equals(receivePhone)) {
			Toast.makeText(getApplicationContext(), "收货人手机号码不能为空！",
					Toast.LENGTH_LONG).show();
		} else if (receivePhone.length() < 11) {
			Toast.makeText(getApplicationContext(), "请输入正确的手机号码！",
					Toast.LENGTH_LONG).show();
		} else if (!"".equals(idCard) && idCard.length() < 18) {
			Toast.makeText(getApplicationContext(), "身份证号码必须为18位的长度！",
					Toast.LENGTH_LONG).show();
		} else if (this.calculateWay == null) {
			Toast.makeText(getApplicationContext(), "请至少选择一种配送方式！",
					Toast.LENGTH_LONG).show();
		} else {
			isValidate = true;
		}

		return isValidate;
	}

	/**
	 * Apart from the coordinates read in onCreate, these extras are read only when the calculate
	 * button is clicked.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		goodsType = intent.getStringExtra("itemType");
		pickUp = intent.getStringExtra("itemName");
		goodsValue = intent.getStringExtra("itemValue");
		traffic = intent.getStringExtra("vehicle");

		currentCity = intent.getStringExtra("currentCity");
		area = intent.getStringExtra("area");
		sendAddress = intent.getStringExtra("deliveryPlace");

		getAddress = intent.getStringExtra("receivingLand");

		sendJingWei = intent.getStringExtra("sendJingWei");// 发货地址经纬度
		getJingWei = intent.getStringExtra("getJingWei");// 收货地址经纬度
	}

	/**
	 * 解析快递类型列表，按名称保存其id
	 */
	final void parseExpressJson() {
		// Expects an object whose "messageHelper" holds a "list" array of items with "name" and
		// "id"; a JSON error stops the loop, keeping entries already stored.
		try {
			JSONObject rawData = new JSONObject(con);
			JSONObject messageHelper = rawData
					.getJSONObject("messageHelper");
			JSONArray vehicleList = messageHelper.getJSONArray("list");
			for (int index = 0; index < vehicleList.length(); index++) {
				JSONObject vehicleItem = vehicleList.getJSONObject(index);
				String vehicleName = vehicleItem.getString("name");
				int vehicleId = vehicleItem.getInt("id");
				companyMap.put(vehicleName, vehicleId);
			}
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * 点击拍摄物品照片
	 */
	private void photo() {

		/**
		 * 使用照相机拍照，拍照后回到onActivityResult，再进行裁剪
		 */
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Without mounted storage the camera starts with no output file, and the request 1 branch
		// then shows a toast instead of cropping.
		if (com.sylaria.weixiu.service.api.WeixiuApi.isExternalStorageMounted()) {
			if ("1".equals(goodsIndex)) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(Environment
								.getExternalStorageDirectory(), "goodsone.jpg")));
			} else if ("2".equals(goodsIndex)) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(Environment
								.getExternalStorageDirectory(), "goodstwo.jpg")));
			} else if ("3".equals(goodsIndex)) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(Environment
								.getExternalStorageDirectory(), "goodsthree.jpg")));
			} else if ("4".equals(goodsIndex)) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(Environment
								.getExternalStorageDirectory(), "goodsfour.jpg")));
			}
		}
		// Request code 1 is handled by onActivityResult, which rebuilds the same file path from
		// goodsIndex.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// This branch does not check resultCode, so it goes on to crop the slot's file even when
		// the camera was cancelled.
		case 1:
			try {
				if (com.sylaria.weixiu.service.api.WeixiuApi.isExternalStorageMounted()) {
					if ("1".equals(goodsIndex)) {
						tempFile = new File(
								Environment.getExternalStorageDirectory(),
								"goodsone.jpg");
					} else if ("2".equals(goodsIndex)) {
						tempFile = new File(
								Environment.getExternalStorageDirectory(),
								"goodstwo.jpg");
					} else if ("3".equals(goodsIndex)) {
						tempFile = new File(
								Environment.getExternalStorageDirectory(),
								"goodsthree.jpg");
					} else if ("4".equals(goodsIndex)) {
						tempFile = new File(
								Environment.getExternalStorageDirectory(),
								"goodsfour.jpg");
					}

					cropImage(Uri.fromFile(tempFile));
				} else {
					Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT)
							.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 3:
			try {
				// 处理裁剪后的图片（得到缩略图）
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// The crop result carries the bitmap in the "data" extra because cropImage sets
				// return-data; if data is null the exception is caught and the slot is left
				// unchanged.
				if ("1".equals(goodsIndex)) {
					bt1 = data.getParcelableExtra("data");
					goodsOne.setImageBitmap(bt1);
					// Quality 100 keeps the full-quality JPEG of the cropped bitmap, which is what
					// gets Base64-encoded below.
					bt1.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				} else if ("2".equals(goodsIndex)) {
					bt2 = data.getParcelableExtra("data");
					goodsTwo.setImageBitmap(bt2);
					bt2.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				} else if ("3".equals(goodsIndex)) {
					bt3 = data.getParcelableExtra("data");
					goodsThree.setImageBitmap(bt3);
					bt3.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				} else if ("4".equals(goodsIndex)) {
					bt4 = data.getParcelableExtra("data");
					goodsFour.setImageBitmap(bt4);
					bt4.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				}
				// The camera file is deleted once its cropped bitmap has been taken, since only
				// the cropped bitmap and its Base64 are kept.
				if (tempFile != null) {
					boolean deleted = tempFile.delete();
					System.out.println("delete = " + deleted);
				}
				bos.flush();
				bos.close();
				// 通过Base64对图片进行编码-Base64.DEFAULT
				byte[] byte3 = Base64.encode(bos.toByteArray(),
						Base64.DEFAULT);
				// The final else catches "4" and any other value, so an unexpected index writes
				// the fourth slot.
				if ("1".equals(goodsIndex)) {
					goodsOneBase64 = new String(byte3);
				} else if ("2".equals(goodsIndex)) {
					goodsTwoBase64 = new String(byte3);
				} else if ("3".equals(goodsIndex)) {
					goodsThreeBase64 = new String(byte3);
				} else {
					goodsFourBase64 = new String(byte3);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 4:
			// Cancelled contact picks are ignored and the fields keep their text.
			if (resultCode == RESULT_OK) {
				try {
					ContentResolver resolver = getContentResolver();
					// 联系人的Uri,也就是content://com.android.contacts/contacts
					Uri uri = data.getData();
					// 根据Uri查询相应的ContentProvider,cursor为获取到的数据集
					Cursor cursor = managedQuery(uri, null, null, null, null);
					cursor.moveToFirst();
					// getContactPhone returns the contact's last mobile number, or "" when none
					// exists.
					String num = getContactPhone(cursor);// 获得Phone
					// 获取People的姓名
					String name = cursor.getString(cursor
							.getColumnIndex("display_name"));
					String contactId = cursor.getString(cursor
							.getColumnIndex("_id"));
					Cursor phone = resolver.query(
							CommonDataKinds.Phone.CONTENT_URI, null,
							CommonDataKinds.Phone.CONTACT_ID + "=?",
							new String[] { contactId }, null);
					// Each phone row writes the same name and num, so the fields end with
					// getContactPhone's mobile number; a contact with no phone rows leaves the
					// fields untouched.
					while (phone.moveToNext()) {
						String strPhoneNumber = phone.getString(phone
								.getColumnIndex(CommonDataKinds.Phone.NUMBER));
						if ("1".equals(cor)) {
							et_sendPeople.setText(name);
							String[] tel = strPhoneNumber.split("\\ ");
							et_sendPhone.setText(num);
						} else {
							et_getPeople.setText(name);
							String[] tel = strPhoneNumber.split("\\ ");
							et_getPhone.setText(num);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
		// The superclass gets every result, including codes handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 取联系人的手机号码（类型为手机的最后一个号码）
	 */
	private String getContactPhone(Cursor cursor) {
		// HAS_PHONE_NUMBER must be above zero before the phone table is queried; each mobile row
		// overwrites result, so with two mobiles the later row wins, and other types are ignored.
		int phoneColumn = cursor
				.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
		int phoneNum = cursor.getInt(phoneColumn);
		String result = "";
		if (phoneNum > 0) {
			// 获得联系人的ID号
			int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
			String contactId = cursor.getString(idColumn);
			// 获得联系人的电话号码列表
			Cursor phone = getContentResolver().query(
					CommonDataKinds.Phone.CONTENT_URI, null,
					CommonDataKinds.Phone.CONTACT_ID + " = ?",
					new String[] { contactId }, null);
			if (phone.moveToFirst()) {
				for (; !phone.isAfterLast(); phone.moveToNext()) {
					int index = phone
							.getColumnIndex(CommonDataKinds.Phone.NUMBER);
					int typeindex = phone
							.getColumnIndex(CommonDataKinds.Phone.TYPE);
					int phone_type = phone.getInt(typeindex);
					String phoneNumber = phone.getString(index);
					switch (phone_type) {
						case CommonDataKinds.Phone.TYPE_MOBILE:
							result = phoneNumber;
							break;
						default:
							break;
					}
				}
				// The phone cursor is closed only when moveToFirst found at least one row.
				if (!phone.isClosed()) {
					phone.close();
				}
			}
		}
		return result;
	}

	/**
	 * 得到缩略图
	 */
	private void cropImage(Uri uri) {
		// An aspect of 1 to 1.7 matches the 250 × 425 output, since 425 / 250 = 1.7; request code
		// 3 routes the result back to the Base64 branch.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);// 宽高比;
		intent.putExtra("aspectY", 1.7);// 宽高比;
		intent.putExtra("outputX", 250);// 图片宽度;
		intent.putExtra("outputY", 425);// 图片高度;
		intent.putExtra("outputFormat", "JPEG");// 图片格式;
		intent.putExtra("noFaceDetection", true); // 人脸识别;
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	/**
	 * 初始化语音控件
	 */
	private void initVoiceViews() {
		// 声音展示布局
		voiceDisplayLayout = (LinearLayout) findViewById(R.id.voice_display_voice_layout);
		// 声音展示播放按钮
		playButton = (ImageView) findViewById(R.id.voice_display_voice_play);
		// 声音展示播放进度
		playProgressBar = (ProgressBar) findViewById(R.id.voice_display_voice_progressbar);
		// 声音展示时间
		voiceDisplayTime = (TextView) findViewById(R.id.voice_display_voice_time);
		// 按下录音
		voiceRecordButton = (Button) findViewById(R.id.voice_record_btn);
		// 录音提示布局
		voiceLayout = (RelativeLayout) findViewById(R.id.voice_record_layout);
		// 声音大小动态图片
		voice_recording_volume = (ImageView) findViewById(R.id.voice_recording_volume);
		voiceWave1 = (ImageView) findViewById(R.id.voice_recordinglight_1);
		voiceWave2 = (ImageView) findViewById(R.id.voice_recordinglight_2);
		voiceWave3 = (ImageView) findViewById(R.id.voice_recordinglight_3);

		// 录音时间显示
		voiceRecordTime = (TextView) findViewById(R.id.voice_record_time);
		// 音频时间进度条
		mProgress = (ProgressBar) findViewById(R.id.voice_record_progressbar);
	}

	/**
	 * 录音按钮和播放按钮的监听
	 */
	private void initEvent() {
		voiceRecordButton.setOnTouchListener(new RecordTouchListener(this));
		playButton.setOnClickListener(new VoicePlayClickListener(this));
	}

	/**
	 * 将dp换算为像素
	 */
	private void setPixelsize() {
		// Converts 4.5 dp and 65 dp to whole pixels; at a density of 2.0 they become 9 and 130
		// pixels.
		waveUnit = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4.5F, getResources()
						.getDisplayMetrics());
		volumeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				65.0F, getResources().getDisplayMetrics());
	}

	/**
	 * 按0、1、2秒的间隔发送动画消息
	 */
	final void AnitiPower() {
		// Queues messages 0, 1 and 2 at 0, 1000 and 2000 ms, so the three animation steps start
		// one second apart.
		mAnitHandler.sendEmptyMessageDelayed(0, 0);
		mAnitHandler.sendEmptyMessageDelayed(1, 1000);
		mAnitHandler.sendEmptyMessageDelayed(2, 2000);
	}

	/**
	 * 停止动画
	 */
	final void AnitiPowerStop() {
		// Message 3 is sent at once; the delayed messages 0 to 2 are not removed here.
		mAnitHandler.sendEmptyMessage(3);
	}

	/**
	 * 音频文件转成base64
	 */
	public String bytesTo16Base() {
		// Reads the whole recording at recordPath into memory in 1 KB chunks and returns it as
		// Base64 text; Base64.DEFAULT inserts line breaks into the output.
		File file = new File(recordPath);
		try (InputStream in = new FileInputStream(file)) {
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int n = 0;
			while (-1 != (n = in.read(buffer))) {
				output.write(buffer, 0, n);
			}
			byte[] byte3 = Base64.encode(output.toByteArray(), Base64.DEFAULT);
			return new String(byte3);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
