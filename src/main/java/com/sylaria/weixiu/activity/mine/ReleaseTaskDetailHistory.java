/*
 * Shows one repair order passed in as a serialized RepairRequest under the "user" extra, and lets
 * the viewer act on it. onCreate binds the views, then loadData copies the order into fields and
 * views, then the order's location is parsed. loadData picks which buttons show and what they say
 * from the order status and the "what_from" source. onClick later reads those same button labels
 * to decide what a tap does, so the labels act as the screen's state. Network and location work
 * runs in Runnables, each built with this activity and started on a new Thread.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.BaseMapDemo;
import com.sylaria.weixiu.activity.baidumap.DemoApplication;
import com.sylaria.weixiu.activity.homepage.CancelOrderA;
import com.sylaria.weixiu.activity.homepage.OlinePay;
import com.sylaria.weixiu.b.CourierInfo;
import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.b.RepairRequest;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

public class ReleaseTaskDetailHistory extends BaseActivity implements
		OnClickListener {
	ProgressDialog loadingDialog;
	public String leixing;
	String userId;
	public String description;
    protected CourierInfo dataSource;
	TextView titleView, addressView, noteView,cancelView,goodsNameView, rewardView, courierNameView, courierPhoneView,paymentTypeView, amountView, statusView, extraView,timeLabelView,rewardHead,posterNameView,posterPhoneView,totalFeeView,distanceView,homeTimeView,exceptionView,posterInfoView,orderInfoView,timeView;
	ImageView backIcon;
	String currentLocation;
	public String sendTime;
	public String requirement;
	public String location;
	String draftText, draftNote;
	public String state, voicePath;
	Button primaryButton,secondaryButton,playButton,tertiaryButton,actionButton,mapButton;
	/**
	 * Set only by the parse in onCreate; they stay null when the location string does not split as
	 * expected.
	 */
	Double latitude, longitude,extraLatitude,extraLongitude;
	public String address;
	public String goodsName;
	private String evaluationId;
	/**
	 * Numeric order status parsed in loadData; the switch there gives values 1 to 8 their own
	 * button layout, and any other value leaves the buttons as the layout file defines them.
	 */
	int stateCode;
	int num;
	String pendingNote;
	int orderIdNumber;
	HttpHelper helper;
	HttpHelper helperB;
	/**
	 * 任务描述类
	 */
	private RepairRequest taskInfo;
	/**
	 * Start at 0.0 and are passed as the final coordinate pair to BaseMapDemo.launch in openMap.
	 */
	Double otherLat = 0.0, otherLng = 0.0;
	/**
	 * 布局
	 */
	private LinearLayout ll_mingpian, ll_mingcheng, ll_danren_xinxi,
			ll_wupin_xinxi, ll_lookMap, ll_dingdanxinxi_jby,
			ll_mp, ll_zhongyaoshuoming;
	private Button leftButton,rightButton;
	private AlertDialog.Builder dialogBuilder;
	/**
	 * 价格
	 */
	private Double rewardAmount;
	public String source;
	String flagPingjia = "";
	DetailedRecord detailRecord;
	
	public String totalFee;
	public String orderIdText;
	public String posterId;
	public String receivingLand;
	
	private View v_yaoqiu, v_huise;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before setContentView, otherwise it
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_show_myfadan_recipe);
        // initViews must run before loadData, because loadData writes into the views and buttons
        // that initViews binds.
        initViews();
		loadData();
		// this.location is only assigned inside loadData, so this parse must come after it. For
		// example "a|30.5,114.3" splits into "a" and "30.5,114.3", giving latitude 30.5 and
		// longitude 114.3.
		try {
			String[] locationData = this.location.split("\\|");

			String ss = locationData[1];

			String[] huo = ss.split("\\,");

			latitude = Double.valueOf(huo[0]);

			longitude = Double.valueOf(huo[1]);

		} catch (Exception e) {

			// A location without "|" or ",", or with non-numeric parts, lands here; the error is
			// printed, the coordinates stay null and the screen still opens.
			e.printStackTrace();
		}
		 source = getIntent().getStringExtra("what_from");
		 // flagPingjia starts as an empty string, but this overwrites it, so it is null when the
		 // extra is absent.
		 flagPingjia = getIntent().getStringExtra("flag_pingjia");
		
	}

	/**
	 * Binds the views and makes this activity the click listener for every id that onClick
	 * switches on; the play button gets its own ReleaseTaskVoicePlayListener instead.
	 */
	private void initViews() {
		// Created here but only shown by startLoading.
		loadingDialog = new LoadingDialog(ReleaseTaskDetailHistory.this, "正在载入...", R.anim.frame_anim);
		playButton = (Button) findViewById(R.id.bt_bofang);

		primaryButton = (Button) findViewById(R.id.bt_single);
		leftButton = (Button) findViewById(R.id.bt_double_left);
		rightButton = (Button) findViewById(R.id.bt_double_right);
		totalFeeView = (TextView) findViewById(R.id.tv_zongfeiyong);
		posterNameView = (TextView) findViewById(R.id.tv_fadanren_name);
		posterPhoneView = (TextView) findViewById(R.id.tv_fadanren_phone);
		exceptionView = (TextView) findViewById(R.id.tv_exception);
		titleView = (TextView) findViewById(R.id.tv_mingcheng);
		posterInfoView = (TextView) findViewById(R.id.tv_danren_xinxi);
		courierNameView = (TextView) findViewById(R.id.buya_kuaidiren);
		courierPhoneView = (TextView) findViewById(R.id.buya_kuaidiphone);
		paymentTypeView = (TextView) findViewById(R.id.tv_paymentType);
		orderInfoView = (TextView) findViewById(R.id.tv_wpxx);
		mapButton = (Button) findViewById(R.id.bt_lookmap);
		v_yaoqiu = (View) findViewById(R.id.v_yaoqiu);
		v_huise = (View) findViewById(R.id.v_huise);
		homeTimeView = (TextView) findViewById(R.id.tv_homeTime);
		cancelView = (TextView) findViewById(R.id.tv_cancel);
		ll_danren_xinxi = (LinearLayout) findViewById(R.id.ll_danrenxinxi);
		ll_wupin_xinxi = (LinearLayout) findViewById(R.id.ll_yaoqiu);
		ll_lookMap = (LinearLayout) findViewById(R.id.ll_lookMap);
		ll_dingdanxinxi_jby = (LinearLayout) findViewById(R.id.ll_dingdanxinxi_jby);
		ll_mp = (LinearLayout) findViewById(R.id.ll_mp);
		ll_zhongyaoshuoming = (LinearLayout) findViewById(R.id.ll_zhongyaoshuoming);
		timeView = (TextView) findViewById(R.id.tv_time);
		goodsNameView = (TextView) findViewById(R.id.et_goodsName);
		backIcon = (ImageView) findViewById(R.id.iv_back);
		addressView = (TextView) findViewById(R.id.tv_buyAddress);
		rewardView = (TextView) findViewById(R.id.et_reward);
		distanceView = (TextView) findViewById(R.id.buya_along);
		primaryButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		exceptionView.setOnClickListener(this);
		ll_lookMap.setOnClickListener(this);
		courierPhoneView.setOnClickListener(this);
		ll_mp.setOnClickListener(this);
		playButton.setOnClickListener(new ReleaseTaskVoicePlayListener(ReleaseTaskDetailHistory.this));
	}

	/**
	 * 获取数据
	 */
	void loadData() {
		// 界面传值
		source = getIntent().getStringExtra("what_from");
		getIntent().getStringExtra("flag");
		// Everything below depends on this extra holding a RepairRequest. Absent fields arrive as
		// the literal text "null", which is why later checks compare against that string.
		taskInfo = (RepairRequest) getIntent().getSerializableExtra(
				"user");
		evaluationId = taskInfo.getPosterRating();

		goodsName = taskInfo.getGoodsName();
		requirement = taskInfo.getPurchaseAsk();
		description = taskInfo.getDescription();
		sendTime = taskInfo.getSendTime();

		address = taskInfo.getAddress();
		System.out.println("收货地点et_rewards：" + receivingLand);
		state = taskInfo.getStatus();
		voicePath = taskInfo.getVoice();
		receivingLand = taskInfo.getReceivingLand();
		// getPrice yields the same Double stored in rewardAmount, so a price of 25.0 becomes
		// "25.0元".
		totalFee = taskInfo.getPrice() + "元";
		state = taskInfo.getStatus();
		posterId = taskInfo.getUserId();
		
		// The id is kept three ways: as text here, as an int in orderIdNumber, and in orderId,
		// which is what the payment, cancel and exception intents carry.
		orderIdText = taskInfo.getId().toString();


		orderIdNumber = Integer.valueOf(orderIdText);
		
		// 赋值
		orderId = taskInfo.getId();

		rewardAmount = taskInfo.getPrice();

		leaveMessage = taskInfo.getMessage();

		// Only the MineJiedan view fills this phone view; tapping it dials the number through
		// callPhone.
		if ("MineJiedan".equals(source)) {
			courierPhoneView.setText(taskInfo.getPhone());
		}

		String payChannel = taskInfo.getPaymentType();
		userId = UserPrefs.getUserId(getApplicationContext());

		// getApplicationContext returns the Application instance, so this cast only succeeds while
		// the app's application class is DemoApplication.
		currentLocation = ((DemoApplication) getApplicationContext()).coordinates;
		System.out.println("KDRweizhi+"+currentLocation);
		// "O" means online payment; any other value shows cash.
		if (payChannel.equals("O")) {
			paymentTypeView
					.setText(" (在线支付)");
		} else {
			paymentTypeView
					.setText(" (现金支付)");
		}
		// 判断是否存在要求这样一个项
		if (taskInfo.getPurchaseAsk().equals("null")) {
			// A purchase requirement of "null" switches the screen to the errand form: the
			// requirement block hides, the time text turns red and the divider uses the red dashed
			// drawable.
			ll_wupin_xinxi.setVisibility(View.GONE);
			v_yaoqiu.setVisibility(View.GONE);
			ll_zhongyaoshuoming.setVisibility(View.GONE);
			titleView.setText("要办事项:");
			timeView.setTextColor(Color.parseColor("#ff0000"));
			v_huise.setBackgroundResource(R.drawable.xuxian_hong);
			orderInfoView.setText("订单信息");
		}

		// Both taker sources hide the order information block; every other source keeps it.
		if ("MineJiedan".equals(source)) {

			ll_dingdanxinxi_jby.setVisibility(View.GONE);
		} else if("ZhuJieDan".equals(source)){
			ll_dingdanxinxi_jby.setVisibility(View.GONE);
		}
		// Stored for the coordinate parse that onCreate runs after this method returns.
		location = taskInfo.getLocation().toString();
		// For the OrderA source no detail request starts and no status buttons are set.
		if(!source.equals("OrderA")){

		// Field initialisers run when the activity is constructed, before onCreate, so this
		// Runnable already exists here; it runs off the main thread.
		new Thread(loadDetailRunnable).start();
		// Status must be a decimal integer string; for example "3" selects case 3.
		stateCode = Integer.valueOf(state);
		switch (stateCode) {
		// Unpaid order: the "去付款" label makes onClick open OlinePay with the order id and reward.
		case 1:
			primaryButton.setVisibility(View.VISIBLE);
			primaryButton.setText("去付款");
			break;
		case 2:
			// A taker browsing an open order sees no poster block, and "接单" leads to
			// showAcceptDialog.
			if(source.equals("ZhuJieDan")){
				ll_danren_xinxi.setVisibility(View.GONE);
				primaryButton.setVisibility(View.VISIBLE);
				primaryButton.setText("接单");
			}else{

				// For the poster only the right button shows; its "取消订单" label makes onClick open
				// CancelOrderA.
				leftButton.setVisibility(View.GONE);
				rightButton.setVisibility(View.VISIBLE);
				leftButton.setText("修改订单");
				rightButton.setText("取消订单");

			}


			break;
		case 3:
			// Taker: "完成维修" opens showDeliveredDialog. Poster: the rating button is shown but
			// disabled, and "查看位置" on the right falls into onClick's else branch, which opens the
			// map.
			if ("MineJiedan".equals(source)) {
				ll_danren_xinxi.setVisibility(View.VISIBLE);
				posterInfoView.setText("发单人信息");
				primaryButton.setVisibility(View.VISIBLE);
				primaryButton.setText("完成维修");
				
			} else {
				leftButton.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.VISIBLE);
				leftButton.setText("确认付款且评价");
				leftButton.setEnabled(false);
				rightButton.setText("查看位置");
				exceptionView.setVisibility(View.VISIBLE);
				ll_danren_xinxi.setVisibility(View.VISIBLE);
				
			}
			break;
		case 4:
			// Status 4 disables the taker's button and enables the poster's rating button, whose
			// tap starts posterRatingRunnable.
			if ("MineJiedan".equals(source)) {
				ll_danren_xinxi.setVisibility(View.VISIBLE);
				posterInfoView.setText("发单人信息");
				primaryButton.setVisibility(View.VISIBLE);
				primaryButton.setText("维修完成");
				primaryButton.setEnabled(false);
				
			} else {
				leftButton.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.VISIBLE);
				leftButton.setText("确认付款且评价");
				rightButton.setText("查看位置");
				exceptionView.setVisibility(View.VISIBLE);
				ll_danren_xinxi.setVisibility(View.VISIBLE);
				
			}
			break;
		case 5:
			if ("MineJiedan".equals(source)) {
				ll_danren_xinxi.setVisibility(View.VISIBLE);
				posterInfoView.setText("发单人信息");
				primaryButton.setVisibility(View.VISIBLE);
				primaryButton.setText("已完成");
				primaryButton.setEnabled(false);
				
			} else {
				primaryButton.setVisibility(View.VISIBLE);
				primaryButton.setEnabled(false);
				primaryButton.setText("已完成");
				ll_danren_xinxi.setVisibility(View.VISIBLE);
				
			}
			break;
		// Statuses 6 to 8 only show a disabled primary button with a final label.
		case 6:
			primaryButton.setVisibility(View.VISIBLE);
			primaryButton.setEnabled(false);
			primaryButton.setText("已取消");
			break;
		case 7:
			primaryButton.setVisibility(View.VISIBLE);
			primaryButton.setEnabled(false);
			primaryButton.setText("订单结束");
			ll_danren_xinxi.setVisibility(View.VISIBLE);
			break;
		case 8:
			primaryButton.setVisibility(View.VISIBLE);
			primaryButton.setEnabled(false);
			primaryButton.setText("订单结束");
			ll_danren_xinxi.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
		}
		if(evaluationId!=null&&!evaluationId.equals("null")){
			System.out.println("已评价ID+："+evaluationId);
		}
		
		backIcon.setOnClickListener(this);
		

		// The views receive fields whose names differ from theirs: timeView shows goodsName,
		// goodsNameView the requirement, addressView the description, rewardView the receiving
		// place, and distanceView and totalFeeView both show totalFee.
		timeView.setText(goodsName);
		goodsNameView.setText(requirement);
		addressView.setText(description);
		rewardView.setText(receivingLand);
		homeTimeView.setText(sendTime);
		distanceView.setText(totalFee);
		totalFeeView.setText(totalFee);
		// With no voice the play button is greyed and disabled, so its listener cannot fire.
		if (voicePath.equals("null")) {
			playButton.setBackgroundResource(R.drawable.bofang_no);
			playButton.setEnabled(false);
		}
		// An empty or "null" description shows a grey placeholder instead.
		if(description.equals("null")||description.equals("")){
			addressView.setText("无说明");
			addressView.setTextColor(Color.parseColor("#cccccc"));
		}

		if (!"MineJiedan".equals(source)){
			loadPosterInfo();
		}
	}

	/**
	 * Each Runnable and Handler below is built with this activity during construction, so all of
	 * them exist before onCreate starts any of them.
	 */
	Runnable takeOrderRunnable = new ReleaseTaskTakeOrderTask(ReleaseTaskDetailHistory.this);

	Handler uiHandler = new MessageHandler(ReleaseTaskDetailHistory.this);

	protected CourierInfo dataSourceB;
	/**
	 * UI线程
	 */
	Handler handler2 = new SetRepairCompleteHandler(ReleaseTaskDetailHistory.this);

	int orderId;

	Runnable mapRunnable = new ParseCurrentLocationTask(ReleaseTaskDetailHistory.this);

	String detail;

	/**
	 * 定位线程
	 */
	Runnable locateRunnable = new LocationTask(ReleaseTaskDetailHistory.this);

	Runnable posterInfoRunnable = new LoadPosterInfoTask(ReleaseTaskDetailHistory.this);

	Runnable loadDetailRunnable = new LoadDetailTask(ReleaseTaskDetailHistory.this);

	Runnable takerRatingRunnable = new ReleaseTaskTakerRatingTask(ReleaseTaskDetailHistory.this);
	Runnable setRepairCompleteRunnable = new SetRepairCompleteTask(ReleaseTaskDetailHistory.this);
	Runnable checkRepairerRunnable = new CheckFreeRepairerTask(ReleaseTaskDetailHistory.this);
	Runnable refreshRunnable = new CommentTask(ReleaseTaskDetailHistory.this);
	Runnable posterRatingRunnable = new ReleaseTaskPosterRatingTask(ReleaseTaskDetailHistory.this);


	/**
	 * 加载发单人信息
	 * */
	private void loadPosterInfo() {
		// A poster id of literal "null" skips the request.
		if(!posterId.equals("null")){
			System.out.println("不等于空");
		new Thread(posterInfoRunnable).start();
		}
	}

	/**
	 * 控件单击监听
	 */
	@Override
	public void onClick(View v) {
		// Cases compare exact label text set in loadData, so a label changed there must be changed
		// here too.
		switch (v.getId()) {

		// 点击返回
		case R.id.iv_back:
			System.out.println("onclick");
			// Result code 1 is set only on the back arrow; the system back key in onKeyDown
			// finishes without a result.
			setResult(1, new Intent());
			finish();
			overridePendingTransition(R.anim.tran_previous_in,
					R.anim.tran_previous_out);
			
			break;
		case R.id.ll_lookMap:
			openMap();

			break;
		case R.id.bt_single:

			if (primaryButton.getText().toString().equals("去付款")) {

				Intent intent = new Intent(this, OlinePay.class);

				intent.putExtra("biaoji", "B");

				intent.putExtra("id", orderId);
				intent.putExtra("reward", rewardAmount);
				startActivity(intent);
				overridePendingTransition(R.anim.tran_in, R.anim.tran_out);

			} else if (primaryButton.getText().toString().equals("接单")) {

				showAcceptDialog();
			} else if (primaryButton.getText().toString().equals("完成维修")){
				showDeliveredDialog();
			}else if (primaryButton.getText().toString().equals("确认付款且评价")
					||primaryButton.getText().toString().equals("评价发单人")) {

				new Thread(takerRatingRunnable).start();
			}

			// no break: continues into the left-button check below
		case R.id.bt_double_left:
			if (leftButton.getText().toString().equals("确认付款且评价")
					||leftButton.getText().toString().equals("评价发单人")) {
				new Thread(posterRatingRunnable).start();
			}

			break;
		case R.id.bt_double_right:
			// loadData gives this button only "取消订单" or "查看位置", so every other label opens the
			// map.
			if (rightButton.getText().toString().equals("取消订单")) {

			Intent intent3 = new Intent(this, CancelOrderA.class);

			intent3.putExtra("id", orderId);
			intent3.putExtra("what_from", "renwu");

			startActivity(intent3);
			overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
			}else{
				openMap();
			}

			break;
		case R.id.tv_exception:
			System.out.println("留言的数据："+ leaveMessage);
			// A message of "null" means none has been submitted yet, so the exception form opens
			// with request code 13; otherwise a toast says the message is awaiting support.
			if(leaveMessage.equals("null")){
				openException();

			}else{
				Toast.makeText(ReleaseTaskDetailHistory.this,
						"您的留言已提交，请耐心等待客服处理！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.ll_mp:

			// Same screen as mingPian, for posterId, but with the slide transition.
			Intent intent = new Intent(this, KuaiDiRen_Information.class);
			intent.putExtra("userId", posterId);
			startActivity(intent);
			overridePendingTransition(R.anim.tran_in, R.anim.tran_out);

			break;

		case R.id.buya_kuaidiphone:
			callPhone(courierPhoneView.getText().toString());

			break;
		}
	}

	/**
	 * 拨打电话
	 */
	public void callPhone(String number){
		// ACTION_CALL dials at once and needs the CALL_PHONE permission; the number goes in
		// unchanged after "tel:".
		Intent intent = new Intent(Intent.ACTION_CALL, Uri
				.parse("tel:" + number));
		startActivity(intent);
		overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
	};

	private void showAcceptDialog() {

		// Not cancellable, so the back key cannot close it; ConfirmTaskClickListener handles the
		// confirm button.
		Builder builder = new Builder(this);
		builder.setTitle("接单提示!");
		builder.setMessage("确认接单？");
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new ConfirmTaskClickListener(ReleaseTaskDetailHistory.this));

		builder.setNegativeButton("取消", new DismissDialogClickListener(ReleaseTaskDetailHistory.this));

		builder.show();

	}

	/**
	 * 状态3的确认
	 */
	private void showDeliveredDialog() {

		// Shown for the "完成维修" label; ReleaseActionClickListener handles the confirm button.
		Builder builder = new Builder(this);
		builder.setTitle("提示!");
		builder.setMessage("请您确认是否已经送达!");
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new ReleaseActionClickListener(ReleaseTaskDetailHistory.this));

		builder.setNegativeButton("取消", new ReleaseTaskDeliveredCancelListener(ReleaseTaskDetailHistory.this));

		builder.show();

	}

	final void startLoading() {
		
		// The dialog is shown before the request thread starts and is not dismissed in this
		// method.
		loadingDialog.show();

		new SendRequestThread(ReleaseTaskDetailHistory.this).start();

	}

	/**
	 * 打开地图
	 */
	private void openMap() {
		// Same "a|lat,lng" format as in onCreate, but parsed without a catch, so a malformed
		// location throws on tap.
		String locationText = taskInfo.getLocation();

		String[] locationData = locationText.split("\\|");
		String ss = locationData[1];
		String[] huo = ss.split("\\,");
		Double x = Double.valueOf(huo[0]);
		Double y = Double.valueOf(huo[1]);
		// The order's point is passed twice, as both the first and the second pair, followed by
		// otherLat and otherLng.
		Double x2 = x;
		Double y2 = y;
		BaseMapDemo.launch(this,x, y, x2, y2, otherLat, otherLng);

	}

	private void openException(){
		Intent intent = new Intent(this,
				OrdersException.class);
		intent.putExtra("biaoji", "B");
		intent.putExtra("id", orderId);
		// Request code 13 is matched in onActivityResult.
		startActivityForResult(intent, 13);
		overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
	}

	private String leaveMessage;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After a successful return for request code 12, the rating, map and exception controls
		// give way to a disabled "已完成", the same layout as status 5 for a poster.
		if (requestCode == 12 && resultCode == RESULT_OK) {
			System.out.println("评论返回时刷新数据");
			leftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
			exceptionView.setVisibility(View.GONE);
			primaryButton.setVisibility(View.VISIBLE);
			primaryButton.setEnabled(false);
			primaryButton.setText("已完成");
		}
		if (requestCode == 13 && resultCode == RESULT_OK) {
			System.out.println("留言返回时刷新数据");
			// Replaces this activity as the exception view's listener, so later taps no longer
			// reach onClick's tv_exception case.
			exceptionView.setOnClickListener(new LeaveMessageClickListener(ReleaseTaskDetailHistory.this));	
		}
	}

	/**
	 * 刷新界面
	 */
	public void reloadData() {

		// Runs refreshRunnable, a CommentTask, on a new thread.
		new Thread(refreshRunnable).start();

	}

	/**
	 * lookmap, call, llWeizhi and mingPian take a single View, the form Android needs for layout
	 * onClick attributes.
	 */
	public void lookmap(View view) {
		new Thread(mapRunnable).start();

	}

	/**
	 * Dials the shown phone like callPhone, but without the transition animation.
	 */
	public void call(View view) {
		String phone = courierPhoneView.getText().toString();
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		startActivity(intent);
	};

	public void llWeizhi(View view) {
		new Thread(locateRunnable).start();

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes with the reverse transition but sets no result; false is returned
		// for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
		}
		return false;

	}

	public void mingPian(View view) {
		Intent intent = new Intent(this, KuaiDiRen_Information.class);
		intent.putExtra("userId", posterId);
		startActivity(intent);
	}
	

}
