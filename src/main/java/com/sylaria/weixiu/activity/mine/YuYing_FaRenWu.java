/*
 * Shows one repair order, passed in as the Intent extra "user". From it the user can play the
 * order's voice message and open map, payment, cancel, exception and profile screens. onCreate
 * builds the views, then getData fills the fields and starts customerRunnable and, when the order
 * has a user, userRunnable. getData also picks the visible buttons from the order's numeric status
 * combined with the what_from extra. onClick branches on the view id and, for the action buttons,
 * on their current label text, so the labels set in getData also act as screen state.
 */
package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.BaseMapDemo;
import com.sylaria.weixiu.activity.homepage.CancelOrderA;
import com.sylaria.weixiu.activity.homepage.OlinePay;
import com.sylaria.weixiu.b.CourierInfo;
import com.sylaria.weixiu.b.RepairRequest;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

public class YuYing_FaRenWu extends BaseActivity implements View.OnClickListener {
	/** 返回按钮 */
	private ImageView iv_back;
	/**
	 * Handed to the AudioPlayer that initView builds.
	 */
	private TextView tv_yuying_time;
	/** 城市 */
	private TextView tv_city;
	/** 报修地址 */
	private TextView tv_address;
	/** 金额 */
	private TextView tv_money;
	/** 发单人 */
	TextView tv_fadanren_name;
	/** 任务人 */
	TextView tv_danren_name;
	/** 播放语音 */
	private Button bt_play;
	/** 单个按钮 */
	Button bt_single;
	/** 双按钮左边 */
	private Button bt_double_left;
	/** 双按钮右边 */
	private Button bt_double_right;
	/** 发单人详细信息 */
	private LinearLayout ll_danrenxinxi;
	/** 查看地图 */
	private LinearLayout ll_lookMap;
	/**发单人手机号*/
	TextView tv_fadanren_phone;
	/**支付类型*/
	private TextView tv_paymentType;
	/**任务人和发单人标题*/
	private TextView tv_danren_xinxi;
	/**任务人手机号码*/
	TextView tv_danren_phone;
	/**异常*/
	private TextView tv_exception;
	/**查看发单人信息*/
	private LinearLayout ll_mp;
	/**
	 * Hidden in getData when the screen is opened from MineJiedan or ZhuJieDan.
	 */
	private LinearLayout ll_dingdanxinxi_jby;
	/**上个页面传来的订单数据*/
	private RepairRequest order;
	/**判断是从那个页面过来的*/
	private String what_from;
	/**订单ID*/
	int id;
	/**订单金额*/
	private double reward;
	Handler handler = new YuYingMessageHandler(this);
	/**留言内容*/
	private String content;
	/**
	 * Stays empty until onCreate reads the flag_pingjia extra, and becomes null if that extra is
	 * absent.
	 */
	String pingjiaFlag="";
	/**
	 * Passed as the last coordinate pair to BaseMapDemo.launch; both stay 0.0 until some other
	 * code assigns them.
	 */
	double jiedanZuobiao1,jiedanZuobiao2;
	private AudioPlayer mPlayService;
	/**订单信息读取提示*/
	ProgressDialog dialog;
	/**
	 * Filled from UserPrefs.getUserId in getData, not from the order.
	 */
	String sessionId;
	/**
	 * Set only when the order's user id is not the string "null"; ll_mp still passes it on when
	 * unset.
	 */
	String userId;
	HttpHelper commonHelper;
	String state;
	String danren;
	String jiedanren;
	protected CourierInfo courierInfo;
	protected CourierInfo courierDetail;
	/**
	 * Each runnable is bound to this activity. getData starts customerRunnable and userRunnable,
	 * and clicks on the rating labels start posterRatingRunnable or okFuKuanRunnable.
	 */
	Runnable customerRunnable = new LoadCustomerRunnable(this);
	Runnable userRunnable = new LoadUserRunnable(this);
	Runnable posterRatingRunnable = new YuYingPosterRatingRunnable(this);
	Runnable okFuKuanRunnable = new YuYingTakerRatingRunnable(this);
	Runnable jiedanRunnable = new LoadUserStateRunnable(this);
	Runnable wuliuRunnable = new AcceptOrderRunnable(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉系统title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		/**绑定布局*/
		setContentView(R.layout.activity_yuyingfarenwu);
		/**控件初始化*/
		initView();
		/**获取上个页面传来的数据*/
		getData();
		// Read after getData has run, so nothing in getData can see this flag.
		pingjiaFlag=getIntent().getStringExtra("flag_pingjia");
	
	}
	/**控件初始化*/
	private void initView() {
		// Created first and kept in dialog so that showDialogAndSubmit can show it later.
		dialog=new LoadingDialog(YuYing_FaRenWu.this,"正在载入...",R.anim.frame_anim);
		// 获取控件
		/**播放语音*/
		bt_play = (Button) findViewById(R.id.bt_play);
		/**单个按钮*/
		bt_single = (Button) findViewById(R.id.bt_single);
		/**双按钮左边*/
		bt_double_left = (Button) findViewById(R.id.bt_double_left);
		/**双按钮右边*/
		bt_double_right = (Button) findViewById(R.id.bt_double_right);
		tv_yuying_time = (TextView) findViewById(R.id.tv_yuying_time);
		/**城市*/
		tv_city = (TextView) findViewById(R.id.tv_city);
		/**地址*/
		tv_address = (TextView) findViewById(R.id.tv_address);
		/**异常*/
		tv_exception=(TextView) findViewById(R.id.tv_exception);
		/**支付类型*/
		tv_paymentType=(TextView) findViewById(R.id.tv_paymentType);
		/**金额*/
		tv_money = (TextView) findViewById(R.id.tv_money);
		/**任务人和发单人信息*/
		tv_danren_xinxi=(TextView) findViewById(R.id.tv_danren_xinxi);
		/**发单人姓名*/
		tv_fadanren_name = (TextView) findViewById(R.id.tv_fadanren_name);
		/**任务人姓名*/
		tv_danren_name = (TextView) findViewById(R.id.tv_danren_name);
		/**任务人电话*/
		tv_danren_phone=(TextView) findViewById(R.id.tv_danren_phone);
		/**发单人电话*/
		tv_fadanren_phone=(TextView) findViewById(R.id.tv_fadanren_phone);
		/**发单人信息*/
		ll_danrenxinxi = (LinearLayout) findViewById(R.id.ll_danrenxinxi);
		/**查看地图*/
		ll_lookMap = (LinearLayout) findViewById(R.id.ll_lookMap);
		ll_mp=(LinearLayout) findViewById(R.id.ll_mp);
		ll_dingdanxinxi_jby=(LinearLayout) findViewById(R.id.ll_dingdanxinxi_jby);
		/**返回*/
		iv_back = (ImageView) findViewById(R.id.iv_back);
		/**创建媒体播放对象*/
		mPlayService = new AudioPlayer(new SeekBar(YuYing_FaRenWu.this), tv_yuying_time);
		// 设置监听
		bt_play.setOnClickListener(this);
		// Every listener here is this activity, so all taps go through onClick, which branches on
		// the view id.
		iv_back.setOnClickListener(this);
		bt_single.setOnClickListener(this);

		bt_double_right.setOnClickListener(this);
		bt_double_left.setOnClickListener(this);
		tv_exception.setOnClickListener(this);
		tv_danren_phone.setOnClickListener(this);
		ll_lookMap.setOnClickListener(this);
		ll_mp.setOnClickListener(this);
	}

	/**获取上个页面传来的数据*/
	private void getData() {
		
		Intent intent = getIntent();
		what_from=getIntent().getStringExtra("what_from");
		/**返回上个页面传递过来的数据*/
		order =(RepairRequest) intent.getSerializableExtra("user");
		// If the "user" extra is missing, order is null and this first use throws.
		tv_city.setText(order.getCity());
		tv_address.setText(order.getReceivingLand());
		tv_money.setText(order.getPrice()+"元");
		sessionId=UserPrefs.getUserId(getApplicationContext());
		// Any payment type other than O is labelled as cash.
		if(order.getPaymentType().equals("O") ){
			tv_paymentType.setText(" (在线支付)");
		}else{
			tv_paymentType.setText(" (现金支付)");

		}
				id=order.getId();
				reward=order.getPrice();
				content=order.getMessage();
				/**开启一个新的子线程获取数据*/
				new Thread(customerRunnable).start();
				// The literal string "null" marks an order without a user, so the user lookup
				// thread is not started and userId keeps its default.
				if(!order.getUserId().equals("null")){
					
					userId=order.getUserId();
					new Thread(userRunnable).start();
				}
				// Both sources hide the same panel; any other what_from leaves it visible.
				if ("MineJiedan".equals(what_from)) {
					/**我的页面接单跳转的*/
					ll_dingdanxinxi_jby.setVisibility(View.GONE);
			} else if("ZhuJieDan".equals(what_from)){
				/**主页面跳转的*/
				ll_dingdanxinxi_jby.setVisibility(View.GONE);
			}
				
			/**设置按钮的状态*/
			switch (Integer.parseInt(order.getStatus())) {
			// The status string is parsed as an int, so a non-numeric value throws before any
			// button is set. Only statuses 1 to 8 change the buttons.
			case 1:
				bt_single.setVisibility(View.VISIBLE);
				bt_single.setText("去付款");
				break;
			case 2:
			// From the main list, status 2 offers 接单, which onClick turns into the accept dialog;
			// from any other source only the right-hand 取消订单 button is shown.
			if(what_from.equals("ZhuJieDan")){
				
				/**主页面跳转的*/
				ll_danrenxinxi.setVisibility(View.GONE);
				bt_single.setVisibility(View.VISIBLE);
				bt_single.setText("接单");
			}else{
				// The left button gets its text but stays hidden, so only cancelling is reachable.
				bt_double_left.setVisibility(View.GONE);
				bt_double_right.setVisibility(View.VISIBLE);
				bt_double_left.setText("修改订单");
				bt_double_right.setText("取消订单");
			}
			
				break;
			case 3:
				if ("MineJiedan".equals(what_from)) {
					/**我的页面跳转的*/
				ll_danrenxinxi.setVisibility(View.VISIBLE);
				tv_danren_xinxi.setText("发单人信息");
				bt_single.setVisibility(View.VISIBLE);
				bt_single.setText("完成维修");
				}else{
					/**主页面跳转的*/
					bt_double_left.setVisibility(View.VISIBLE);
					bt_double_right.setVisibility(View.VISIBLE);
					bt_double_left.setText("确认付款且评价");
					// In status 3 the rating button is shown but disabled; status 4 shows the same
					// button enabled.
					bt_double_left.setEnabled(false);
					bt_double_right.setText("查看位置");
					tv_exception.setVisibility(View.VISIBLE);
					ll_danrenxinxi.setVisibility(View.VISIBLE);
				}
				
				break;
			case 4:
				if ("MineJiedan".equals(what_from)) {
					/**我的页面跳转的*/
				ll_danrenxinxi.setVisibility(View.VISIBLE);
				tv_danren_xinxi.setText("发单人信息");
				bt_single.setVisibility(View.VISIBLE);
				bt_single.setText("已送达");
				bt_single.setEnabled(false);
				}else{
					/**主页面跳转的*/
					bt_double_left.setVisibility(View.VISIBLE);
					bt_double_right.setVisibility(View.VISIBLE);
					bt_double_left.setText("确认付款且评价");
					bt_double_right.setText("查看位置");
					tv_exception.setVisibility(View.VISIBLE);
					ll_danrenxinxi.setVisibility(View.VISIBLE);
				}
				
				break;
			case 5:
				if ("MineJiedan".equals(what_from)) {
					/**我的页面跳转的*/
				ll_danrenxinxi.setVisibility(View.VISIBLE);
				tv_danren_xinxi.setText("发单人信息");
				bt_single.setVisibility(View.VISIBLE);
				bt_single.setText("已完成");
				bt_single.setEnabled(false);
				
				}else{
					/**主页面跳转的*/
					bt_single.setVisibility(View.VISIBLE);
					bt_single.setEnabled(false);
					bt_single.setText("已完成");
					ll_danrenxinxi.setVisibility(View.VISIBLE);
				}
				
				break;
			case 6:
				
				// Statuses 6, 7 and 8 show one disabled label whatever the source; statuses 7 and
				// 8 also reveal the person panel.
				bt_single.setVisibility(View.VISIBLE);
				bt_single.setEnabled(false);
				bt_single.setText("已取消");
				
				break;
			case 7:
			
				
				bt_single.setVisibility(View.VISIBLE);
				bt_single.setEnabled(false);
				bt_single.setText("订单结束");
				ll_danrenxinxi.setVisibility(View.VISIBLE);
				break;
			case 8:
				bt_single.setVisibility(View.VISIBLE);
				bt_single.setEnabled(false);
				bt_single.setText("订单结束");
				ll_danrenxinxi.setVisibility(View.VISIBLE);
				break;
			default:
				break;

		}
	}
		/**接单确认对话框*/
		private void jiedanWindow(){
			AlertDialog.Builder build = new AlertDialog.Builder(YuYing_FaRenWu.this);
			build.setTitle("接单提示!");
			build.setMessage("确认接单？");
			// Not cancelable, so back or an outside tap will not close it; the user must pick one
			// of the two buttons.
			build.setCancelable(false);
			build.setPositiveButton("确定", new StartThreadClickListener(this));
			build.setNegativeButton("取消", new YuYingAcceptCancelListener(this));
			build.show();
		}
	/**完成维修确认对话框*/
	private void okFuKuan(){
		AlertDialog.Builder build = new AlertDialog.Builder(YuYing_FaRenWu.this);
		build.setTitle("提示!");
		build.setMessage("请您确认是否已经送达!");
		build.setCancelable(false);
		build.setPositiveButton("确定", new YuYingConfirmListener(this));
		build.setNegativeButton("取消", new DialogDismissListener(this));
		build.show();
	}
	/**显示载入提示并开启提交线程*/
	final void showDialogAndSubmit(){
		// The loading dialog is shown before HsendRequestThread starts, so it covers the whole
		// request.
		dialog.show();
		new HsendRequestThread(this).start();
	}
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		case R.id.iv_back://返回退出
			finish();
			// The transition is set right after finish so the back animation replaces the default
			// one.
			overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
			break;
		case R.id.ll_lookMap://查看地图
			/**百度地图*/
			baiduto();
			break;
		case R.id.bt_single://去付款
			  // The action is chosen by the button's current label, so any label text changed in
			  // getData must match these strings exactly.
			  if(bt_single.getText().toString().equals("去付款")){
				  Intent intent=new Intent(this,OlinePay.class);
					intent.putExtra("biaoji", "H");
					  /**维修单ID*/
					intent.putExtra("id", id);
					/**金额*/
					intent.putExtra("reward", reward);
					startActivity(intent);
					overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
					
			  }else if(bt_single.getText().toString().equals("接单")){
				  /**点击接单*/
				  jiedanWindow();
			  }else if(bt_single.getText().toString().equals("完成维修")){
				  /**维修完成打开对话框*/
				  okFuKuan();
			  }else if(bt_single.getText().toString().equals("确认付款且评价")||bt_single.getText().toString().equals("评价发单人")){
				  new Thread(okFuKuanRunnable).start();
			  }
			
			break;
		case R.id.bt_double_left://确认付款且评价
			if(bt_double_left.getText().toString().equals("确认付款且评价")||bt_double_left.getText().toString().equals("评价发单人")){
				new Thread(posterRatingRunnable).start();
			}
			break;
		case R.id.bt_double_right://取消订单或查看位置
			// Any label other than 取消订单, including 查看位置, opens the map.
			if(bt_double_right.getText().toString().equals("取消订单")){
				//取消订单跳转
				Intent intent  = new Intent(this, CancelOrderA.class);
				intent.putExtra("id", id);
				intent.putExtra("what_from", "renwu");
				startActivity(intent);
				overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
				
			  }else{
				  /**查看位置*/
				 baiduto();
			  }
			
			break;
		case R.id.tv_exception://异常 
			System.out.println("留言的数据："+content);
			// The string "null" means no message has been left yet, so the exception page opens;
			// otherwise a toast says the message is being handled.
			if(content.equals("null")){
				lookWuliu();
			}else{
				Toast.makeText(this, "您的留言已提交，请耐心等待客服处理！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.ll_mp://查看发单人信息
			{
				Intent intent = new Intent(this, KuaiDiRen_Information.class);
				intent.putExtra("userId", userId);
				startActivity(intent);
				overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
				break;
			}
		case R.id.bt_play://播放
			
			playing();
			break;
		case R.id.tv_danren_phone://点击电话号码拨打任务人
			// The visible phone text is dialled directly with ACTION_CALL, which needs the
			// call-phone permission.
			dianhua(tv_danren_phone.getText().toString());
			break;
		}
	}
 
 /**播放*/
 private void playing(){
	// The order's voice path is appended to SERVER + "/weixiu/", so voice "voice/1.amr" plays
	// SERVER + "/weixiu/voice/1.amr".
	String playing=AppConfig.SERVER + "/weixiu/"+order.getVoice();
	System.out.println(playing);
	mPlayService.loadSource(playing);
 }
 
 /**打开异常留言页面*/
 private void lookWuliu(){
 	Intent intent = new Intent(YuYing_FaRenWu.this,
					 OrdersException.class);
 	intent.putExtra("biaoji", "H");
 	/**维修单ID*/
	intent.putExtra("id", id);
	// Request code 13 lets onActivityResult tell this return apart from the code 12 result.
	startActivityForResult(intent, 13);
	overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
 }
 
	/**打开地图*/
	private void baiduto() {
		/**经纬度*/
		String[] zuobiao=order.getLocation().split("\\|")[1].split("\\,");
		// location is read as text|lat,lng. The part after the first | is split on the comma, so
		// "x|30.5,114.3" gives latitude 30.5 and longitude 114.3. If either part is missing, the
		// array access throws.
		double latitude=Double.parseDouble(zuobiao[0]);
		double longitude=Double.parseDouble(zuobiao[1]);
		// The same point is passed as both the first and the second coordinate pair, followed by
		// jiedanZuobiao1 and jiedanZuobiao2.
		double latitude1=latitude;
		double longitude1=longitude;
		BaseMapDemo.launch(YuYing_FaRenWu.this, latitude1, longitude1, 
				latitude1, longitude1, jiedanZuobiao1, jiedanZuobiao2);
	}

/**拨打电话*/
	public void dianhua(String number){
		Intent intent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+number));
		startActivity(intent);
		overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==12){
			if(resultCode==RESULT_OK){
				/**从评价页面返回时应该刷新数据*/
				 
				System.out.println("评论返回时刷新数据");
				// A code 12 OK result switches the screen to its finished state: the paired
				// buttons and the exception link hide, and bt_single shows a disabled 已完成.
				bt_double_left.setVisibility(View.GONE);
				bt_double_right.setVisibility(View.GONE);
				tv_exception.setVisibility(View.GONE);
				bt_single.setVisibility(View.VISIBLE);
				bt_single.setEnabled(false);
				bt_single.setText("已完成");
			}
		}
				/**判断从哪个页面返回过来的*/
		if(requestCode==13){
			if(resultCode==RESULT_OK){
				/**从留言页面返回时应该刷新数据*/
					System.out.println("留言返回时刷新数据");
					// After a message is left, the exception link gets YuYingLeaveMessageListener
					// in place of this activity, so later taps no longer reach onClick.
					tv_exception.setOnClickListener(new YuYingLeaveMessageListener(this));
			}
		}
	}


}
