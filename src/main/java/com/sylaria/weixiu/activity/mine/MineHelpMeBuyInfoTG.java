/*
 * Shows the details of one help-me-buy order and turns taps on its buttons and contact rows into
 * phone calls, the route map, or the payment, evaluation, cancel and exception pages. onCreate
 * reads the order id, shipping cost and source page from the launching intent, binds the views in
 * initViews, then calls loadOrder. The background runnables never touch views themselves. Each one
 * posts a numbered message to uiHandler, which dismisses the shared loadingDialog on the main
 * thread; for message 5 it also starts another load. When the evaluation page (12) or the
 * exception page (13) returns RESULT_OK, the action buttons are hidden and the order is reloaded.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.f_2;
import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.BaseMapDemo;
import com.sylaria.weixiu.activity.homepage.CancelOrderA;
import com.sylaria.weixiu.activity.homepage.OlinePay;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

/**
 * 帮我买订单详情页面
 */

public class MineHelpMeBuyInfoTG extends BaseActivity implements View.OnClickListener {

	/**
	 * showRoute and llWeizhi read the route string from this object, and message 2 of uiHandler
	 * checks it for null to report a failed load.
	 */
	com.sylaria.weixiu.b.HelpMeSend orderInfo;
	// 前一个页面传来的ID
	int orderId;
	// 支付和操作按钮
	Button footerButton, spareButton1, spareButton2, singleButton, leftButton, rightButton, playButton;
	// 支付的金额和快递员的信息
	TextView shippingCostLabel, courierNameLabel,
			courierPhoneLabel;
	// 各个信息区块
	LinearLayout businessCardLayout, personalInfoLayout, elderInfoLayout,
			sendPhoneLayout, spareLayout1, spareLayout2;
	private LinearLayout spareLayout3;
	// 加价图标
	ImageView jiajiaIcon;
	// 寄件人发件地
	TextView sendPeopleLabel, sendPhoneLabel, sendAddressLabel;
	// 传给地图页面的参数
	Double startCoord, endCoord;
	// 收件人数据
	TextView receiverNameLabel, receiverPhoneLabel, receiverAddressLabel;
	LinearLayout receivePhoneLayout;
	// 件的信息
	TextView itemNameLabel, itemValueLabel, itemTypeLabel,
			itemWeightLabel, deliveryModeLabel;
	// 需要的服务
	TextView timeRangeLabel, feeLabel, jiajiaLabel, totalFeeLabel, explainLabel;
	// 一堆label
	TextView takeOrderLabel, finishTimeLabel, paymentTypeLabel, sendReceiveLabel, selfSendLabel;
	TextView spareLabel1, spareLabel2, spareLabel3, spareLabel4, spareLabel5,
			spareLabel6;
	// 接单人电话和地图
	LinearLayout takerPhoneLayout, mapLayout;
	String spareString1, spareString2;
	int spareInt;
	String spareText1, spareText2, spareText3;
	/**
	 * Filled from the "shippingCost" extra in onCreate, and stays 0.00 when the caller supplied
	 * none.
	 */
	double shippingCost = 0.00;
	// 接单员信息
	TextView orderTakerName, orderTakerPhone, takerInfoLabel;
	ImageView backIcon;
	/**
	 * Both are set from the "userId" extra on every loadOrder call, so after a load takerId equals
	 * takerUserId.
	 */
	String takerUserId, takerId;
	// 加载提示框
	ProgressDialog loadingDialog;
	// 请求结果
	String exceptionText;
	String statusText;
	TextView exceptionButton;
	String sessionId;
	protected com.sylaria.weixiu.b.CourierInfo userInfo;
	// 来源页面
	String fromSource;
	static boolean firstLoad = true;
	// 确认框
	private AlertDialog confirmDialog;
	// 工具
	com.sylaria.weixiu.util.HttpHelper helper;
	// 悬赏费用
	Double rewardAmount;
	// 线上支付、评价和申请处理需要的ID
	int orderRecordId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mine_history_helpsend);
		f_2.a(this);

		// Missing extras fall back to 0 for the id and 0.00 for the cost, and fromSource is null
		// when "what_from" is absent.
		orderId = getIntent().getIntExtra("Id", 0);
		shippingCost = getIntent().getDoubleExtra("shippingCost", 0.00);
		fromSource = getIntent().getStringExtra("what_from");

		// initViews runs first so the buttons and labels are bound before loading starts;
		// loadOrder then shows the dialog that the handler later dismisses.
		initViews();
		loadOrder();

	}

	/**
	 * Looks up the views and registers this activity as the click listener for the buttons,
	 * contact rows, map row, exception text and send/receive label, so all of them route through
	 * onClick. It also reads the stored user id into sessionId. onActivityResult calls it again,
	 * which repeats the lookups and re-registers the same listeners.
	 */
	public void initViews() {
		// 支付和其他操作
		singleButton = (Button) findViewById(R.id.bt_single);
		leftButton = (Button) findViewById(R.id.bt_double_left);
		rightButton = (Button) findViewById(R.id.bt_double_right);
		playButton = (Button) findViewById(R.id.bt_bofang);
		exceptionButton = (TextView) findViewById(R.id.tv_exception);
		// 接单员信息
		orderTakerName = (TextView) findViewById(R.id.tv_jdr_name);
		orderTakerPhone = (TextView) findViewById(R.id.tv_jdr_phone);
		takerInfoLabel = (TextView) findViewById(R.id.tv_danren_xinxi);
		// 快递员信息
		courierNameLabel = (TextView) findViewById(R.id.buya_kuaidiren);
		courierPhoneLabel = (TextView) findViewById(R.id.buya_kuaidiphone);
		// 地图 点位
		mapLayout = (LinearLayout) findViewById(R.id.ll_lookMap);
		// 电话、个人信息、名片等区块
		sendPhoneLayout = (LinearLayout) findViewById(R.id.ll_fa_phone);
		takerPhoneLayout = (LinearLayout) findViewById(R.id.ll_danran_phone);
		receivePhoneLayout = (LinearLayout) findViewById(R.id.ll_shou_phone);
		personalInfoLayout = (LinearLayout) findViewById(R.id.ll_personalInformation);
		businessCardLayout = (LinearLayout) findViewById(R.id.ll_mingpian);
		elderInfoLayout = (LinearLayout) findViewById(R.id.ll_oldersInformation);
		// 返回
		backIcon = (ImageView) findViewById(R.id.iv_back);
		// 收件人信息
		receiverNameLabel = (TextView) findViewById(R.id.tv_shouhuoren);
		receiverPhoneLabel = (TextView) findViewById(R.id.tv_shouhuoren_dianhua);
		receiverAddressLabel = (TextView) findViewById(R.id.tv_shouhuodi);
		// 订单基础信息
		finishTimeLabel = (TextView) findViewById(R.id.tv_finishTime);
		paymentTypeLabel = (TextView) findViewById(R.id.tv_paymentType);
		shippingCostLabel = (TextView) findViewById(R.id.tv_shippingCost);
		sendPeopleLabel = (TextView) findViewById(R.id.tv_order_sendpeople);
		sendPhoneLabel = (TextView) findViewById(R.id.tv_order_phoneNumber);
		sendAddressLabel = (TextView) findViewById(R.id.tv_order_fahuodi);
		// 文字收件人说明
		explainLabel = (TextView) findViewById(R.id.tv_textExplain);
		// 收发货label的标识
		sendReceiveLabel = (TextView) findViewById(R.id.tv_fa_shou);
		selfSendLabel = (TextView) findViewById(R.id.tv_wo_fa);
		itemNameLabel = (TextView) findViewById(R.id.tv_order_itemname);
		// 加价
		jiajiaIcon = (ImageView) findViewById(R.id.iv_jiajia);
		sessionId = UserPrefs.getUserId(getApplicationContext());
		// 货物信息
		itemValueLabel = (TextView) findViewById(R.id.tv_order_jiazhi);
		itemWeightLabel = (TextView) findViewById(R.id.tv_order_itemzhongliang);
		deliveryModeLabel = (TextView) findViewById(R.id.tv_order_itempeisong);
		itemTypeLabel = (TextView) findViewById(R.id.tv_itemType);
		// 服务及费用
		timeRangeLabel = (TextView) findViewById(R.id.tv_qujianshijian);
		feeLabel = (TextView) findViewById(R.id.tv_feiyong);
		jiajiaLabel = (TextView) findViewById(R.id.tv_jiajia);
		totalFeeLabel = (TextView) findViewById(R.id.tv_zongfeiyong);
		takeOrderLabel = (TextView) findViewById(R.id.tv_jieDan);

		// 预加载点击事件
		singleButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		mapLayout.setOnClickListener(this);
		sendPhoneLayout.setOnClickListener(this);
		receivePhoneLayout.setOnClickListener(this);
		takerPhoneLayout.setOnClickListener(this);
		exceptionButton.setOnClickListener(this);
		sendReceiveLabel.setOnClickListener(this);

		// 名片
		businessCardLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		// 播放事件
		playButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

	}

	// 显示点位路线
	private void showRoute() {
		// The route string is split on "|" into a start part and an end part, and each part is
		// split on "," into two numbers. For "1.5,2.5|3.5,4.5" the map page receives 1.5, 2.5, 3.5
		// and 4.5, followed by startCoord and endCoord. At least two pipe-separated parts with two
		// numbers each are required, otherwise the indexing or Double.valueOf throws.
		String[] latlngs = orderInfo.getJingwei().split("\\|");
		// 起点和终点坐标
		String[] WEfrom = latlngs[0].split("\\,");
		String[] WEto = latlngs[1].split("\\,");
		BaseMapDemo.launch(this, Double.valueOf(WEfrom[0]),
				Double.valueOf(WEfrom[1]), Double.valueOf(WEto[0]),
				Double.valueOf(WEto[1]), startCoord, endCoord);

	}

	// 加载订单数据
	public void loadOrder() {
		// 接单人的ID
		takerUserId = getIntent().getStringExtra("userId");
		System.out.println("接单人id:" + takerUserId);
		takerId = takerUserId;
		// Every call puts a new LoadingDialog in the field, so the handler's dismiss always
		// targets the most recently shown one.
		loadingDialog = new LoadingDialog(this, "正在载入...",
				R.anim.frame_anim);
		loadingDialog.show();
		// The runnable only posts message 2, and the dialog is closed on the main thread when that
		// message is handled.
		new Thread(loadRunnable).start();
	}

	// 拨打电话
	public void callPhone(String phone) {
		// ACTION_CALL dials straight away instead of opening the dialer, and it needs the
		// CALL_PHONE permission; the number is whatever text the caller read from a label.
		startActivity(new Intent("android.intent.action.CALL", Uri
				.parse("tel:" + phone)));
		overridePendingTransition(R.anim.tran_in, R.anim.tran_out);

	}

	// 头部返回
	public void back(View v) {
		finish();
		overridePendingTransition(R.anim.tran_previous_in,
				R.anim.tran_previous_out);
	}

	// 快递员电话
	public void call(View v) {
		// Dials the number shown in the courier phone label, without the transition animation that
		// callPhone adds.
		String phone = courierPhoneLabel.getText().toString();
		startActivity(new Intent("android.intent.action.CALL", Uri
				.parse("tel:" + phone)));
	}

	// 查看点位
	public void llWeizhi(View v) {
		// Same route parsing and map launch as showRoute, written as a public method taking a
		// View, which is the form a layout onClick attribute can call.
		String[] latlngs = orderInfo.getJingwei().split("\\|");
		// 起点和终点坐标
		String[] WEfrom = latlngs[0].split("\\,");
		String[] WEto = latlngs[1].split("\\,");
		BaseMapDemo.launch(this, Double.valueOf(WEfrom[0]),
				Double.valueOf(WEfrom[1]), Double.valueOf(WEto[0]),
				Double.valueOf(WEto[1]), startCoord, endCoord);
	}

	@Override
	public void onClick(View v) {
		// Each case handles one view id; taps on ids not listed here are ignored.
		switch (v.getId()) {
		// 点位
		case R.id.ll_lookMap:
			showRoute();
			break;
		// 寄件人电话
		case R.id.ll_fa_phone:
			String sendPhone = sendPhoneLabel.getText().toString();
			callPhone(sendPhone);
			break;
		// 收件人电话
		case R.id.ll_shou_phone:
			String receivePhone = receiverPhoneLabel.getText().toString();
			callPhone(receivePhone);
			break;
		// 接单人电话
		case R.id.ll_danran_phone:
			String takerPhone = orderTakerPhone.getText().toString();
			callPhone(takerPhone);
			break;
		// 主要功能按钮
		case R.id.bt_single:
			// The single button's action is chosen by its displayed text, so these strings must
			// match the labels exactly; if the text matches none of the branches, the tap does
			// nothing.
			if (singleButton.getText().toString().equals("去付款")) {
				// 去付款
				Intent aboutIntent = new Intent(this, OlinePay.class);
				// The payment page receives mark "R", the record id and the reward amount, not
				// orderId.
				aboutIntent.putExtra("biaoji", "R");
				aboutIntent.putExtra("id", orderRecordId);
				aboutIntent.putExtra("reward", rewardAmount);
				startActivity(aboutIntent);
				overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
			} else if (singleButton.getText().toString().equals("接单")) {
				// Accepting only posts message 3, which closes the loading dialog on the main
				// thread.
				new Thread(acceptRunnable).start();
			} else if (singleButton.getText().toString().equals("完成维修")) {
				// 确认送达
				showDeliveryDialog();
			} else if (singleButton.getText().toString().equals("确认付款且评价")
					|| singleButton.getText().toString().equals("评价发单人")) {
				// Evaluation from the single button uses mark "RJ" and request code 12, so
				// onActivityResult reloads the order when that page returns RESULT_OK.
				Intent bundle = new Intent(this, Pingjia.class);
				bundle.putExtra("biaoji", "RJ");
				bundle.putExtra("id", orderRecordId);
				startActivityForResult(bundle, 12);
				overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
			}
			break;
		case R.id.bt_double_left:
			// 评价
			if (leftButton.getText().toString().equals("确认付款且评价")
					|| leftButton.getText().toString().equals("评价发单人")) {
				Intent aboutIntent = new Intent(this, Pingjia.class);
				// The left button sends mark "R" to the same evaluation page, unlike the "RJ" sent
				// by the single button; any other text on this button does nothing.
				aboutIntent.putExtra("biaoji", "R");
				aboutIntent.putExtra("id", orderRecordId);
				startActivityForResult(aboutIntent, 12);
				overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
			}
			break;
		case R.id.bt_double_right:// 右侧一般都是点位
			// Unless its label is the cancel text, the right button opens the route map, just like
			// the map row.
			if (rightButton.getText().toString().equals("取消订单")) {
				// 跳转取消订单页面
				Intent aboutIntent = new Intent(this, CancelOrderA.class);
				// The cancel page receives orderId, not orderRecordId, and "what_from" names this
				// page as the caller.
				aboutIntent.putExtra("id", orderId);
				aboutIntent.putExtra("what_from", "MineHelpMeBuyInfo");
				startActivity(aboutIntent);
				overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
			} else {
				showRoute();
			}
			break;
		case R.id.tv_exception:
			// The literal text "null" in exceptionText means no message has been submitted yet, so
			// the exception page opens; any other value shows the already-submitted toast.
			if (exceptionText.equals("null")) {
				openExceptionPage();
			} else {
				// 已提交，不能再次申请
				Toast.makeText(this, "您的留言已提交，请耐心等待客服处理！", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}
	}

	// 完成维修
	private void showDeliveryDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示!");
		builder.setMessage("请您确认是否已经送达!");
		// The dialog cannot be cancelled, so back presses and outside taps do not close it. Only
		// its two buttons do, and only the positive one starts confirmRunnable, which posts
		// message 4.
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				new Thread(confirmRunnable).start();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {

			}
		});
		builder.show();
	}

	// 加载页面数据
	Runnable loadRunnable = new Runnable() {
		@Override
		public void run() {
			uiHandler.sendEmptyMessage(2);
		}
	};

	/**
	 * Created during field initialisation while the activity is built on the main thread, so
	 * without a Looper argument it binds to the main looper and every message below runs on the UI
	 * thread. Messages 2, 3 and 4 only dismiss loadingDialog, and message 2 also reports a failed
	 * load when orderInfo is null.
	 */
	Handler uiHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 2:
				loadingDialog.dismiss();
				if (orderInfo == null) {
					Toast.makeText(MineHelpMeBuyInfoTG.this, "加载失败，请稍后再试！",
							Toast.LENGTH_SHORT).show();
				}
				break;
				// 接单
			case 3:
				loadingDialog.dismiss();
				break;
				// 完成维修
			case 4:
				loadingDialog.dismiss();
				break;
			case 5:
				// 刷新数据
				loadingDialog.dismiss();
				// Reloading shows a new dialog and posts message 2 from a new thread, so a refresh
				// ends on the same path as the first load.
				loadOrder();
				break;
			}
		}
	};

	// 刷新订单详情
	Runnable refreshRunnable = new Runnable() {

		@Override
		public void run() {

			// Message 5 makes the handler dismiss the dialog and reload the order.
			uiHandler.sendEmptyMessage(5);
		}
	};
	// 完成维修
	Runnable confirmRunnable = new Runnable() {

		@Override
		public void run() {

			uiHandler.sendEmptyMessage(4);
		}
	};
	// 接单
	Runnable acceptRunnable = new Runnable() {
		@Override
		public void run() {
			uiHandler.sendEmptyMessage(3);
		}
	};

	// 提交完成维修
	final void reloadOrder() {
		// Shows the dialog created by the last loadOrder, so loadOrder must already have run;
		// message 4 then dismisses it.
		loadingDialog.show();
		new Thread() {
			public void run() {
				uiHandler.sendEmptyMessage(4);
			}
		}.start();
	}

	// 申请处理
	private void openExceptionPage() {
		// Request code 13 ties this page's result to the reload branch in onActivityResult.
		Intent aboutIntent = new Intent(this, OrdersException.class);
		aboutIntent.putExtra("biaoji", "R");
		aboutIntent.putExtra("id", orderRecordId);
		startActivityForResult(aboutIntent, 13);
		overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
	}

	// 提交评价和留言后刷新数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A RESULT_OK return from evaluation (12) or from the exception page (13) re-binds the
		// views, hides the action buttons, exception text and personal info block, then reloads.
		// Any other request code, or a cancelled result, changes nothing.
		if (requestCode == 12 && resultCode == RESULT_OK) {
			System.out.println("评论返回时刷新数据");
			initViews();
			leftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
			exceptionButton.setVisibility(View.GONE);
			singleButton.setVisibility(View.GONE);
			personalInfoLayout.setVisibility(View.GONE);
			loadOrder();
		}
		if (requestCode == 13 && resultCode == RESULT_OK) {
			System.out.println("留言返回时刷新数据");
			initViews();
			leftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
			exceptionButton.setVisibility(View.GONE);
			singleButton.setVisibility(View.GONE);
			personalInfoLayout.setVisibility(View.GONE);
			loadOrder();
		}
	}
}
