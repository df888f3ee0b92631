/*
 * Shows the user's accepted orders with help-send and help-buy tabs. Each list load runs as a
 * Runnable on a new thread. orderType comes from the launching intent and is reset by the tabs; it
 * picks both the load to rerun and the detail screen a tap opens. Detail screens start with
 * request code 0, and their result codes 4 and 5 trigger reloads. SharedPreferences keep the last
 * listItemValue between launches.
 */
package com.sylaria.weixiu.activity.orders;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.mine.ReleaseTaskDetailHistory;
import com.sylaria.weixiu.activity.mine.YuYing_FaRenWu;
import com.sylaria.weixiu.adapter.NearbyOrderAdapter;
import com.sylaria.weixiu.b.RepairRequest;
import com.sylaria.weixiu.b.SendOrder;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Map;

//我的接单
public class OrdersA extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private ImageView backButton;
	private LinearLayout llOrders, llCitySwitch;
	private TextView tvPay, tvBeginAddress, tvSendDistance, tvTime,
			tvEndAddress, tvMyOrder, helpSendTab, helpBuyTab, tvTabThree;
	HttpHelper loadingInfo, resultInfo;
	ListView orderListView;
	// 最近点击的列表项的值
	String listItemValue;
	// Preference：首选项（S/P）
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
    /**
     * The dialog is shown at startup and again on each tab switch, before the load thread starts.
     */
    ProgressDialog progressDialog; 

	SimpleAdapter listAdapter;
	private SimpleAdapter sendListAdapter;
	NearbyOrderAdapter nearbyOrderAdapter;
	private String tabType = "helpSend";
	private long lastTime = 0L;
	ArrayList<SendOrder> sendOrderList;
	ArrayList<RepairRequest> helpOrderList;
	private String orderType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orders);
		Intent intent = getIntent();
		// This is null when the launcher gives no type, which sends list taps to the last branch
		// of onItemClick.
		orderType = intent.getStringExtra("type");

		// initViews must run first because it creates prefs, which loadOrders reads.
		initViews();
		loadOrders();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
        llOrders = (LinearLayout) findViewById(R.id.ll_orders);

		tvPay = (TextView) findViewById(R.id.tv_pay);
		tvBeginAddress = (TextView) findViewById(R.id.tv_beginAddress);
		tvSendDistance = (TextView) findViewById(R.id.tv_sendDistance);
		tvTime = (TextView) findViewById(R.id.tv_time);
		tvMyOrder = (TextView) findViewById(R.id.tv_mjiedan);
		tvEndAddress = (TextView) findViewById(R.id.tv_endAddress);
		orderListView = (ListView) findViewById(R.id.lv_sendAndBuy);
		// 选中的标签不可点(enabled=false)
		helpSendTab = (TextView) findViewById(R.id.tv_helpSend);
		helpBuyTab = (TextView) findViewById(R.id.tv_helpBuy);
		tvTabThree = (TextView) findViewById(R.id.tv_tabThree);
		 progressDialog = new LoadingDialog(this,"正在拼命加载中...",R.anim.frame_anim);       
	       progressDialog.show();
	       
		//最近的数据，方便下次一次性读取
		prefs = getSharedPreferences("loading", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		backButton.setOnClickListener(this);
		orderListView.setOnItemClickListener(this);
		helpSendTab.setOnClickListener(this);
		helpBuyTab.setOnClickListener(this);
	}

	/**
	 * 加载显示所有订单
	 */
	private void loadOrders() {

		// Restores listItemValue, which is an empty string when none was ever saved.
		if (prefs != null) {
			listItemValue = prefs.getString("listItemValue", "");
			if (!"".equals(listItemValue)) {
			}
		}

		// The first load always uses loadUserOrdersTask, whatever type the intent gave.
		new Thread(loadUserOrdersTask).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;

		case R.id.ll_citySwhitch:
			finish();
			overridePendingTransition(R.anim.tran_previous_in,
					R.anim.tran_previous_out);
			break;
		// The chosen tab is disabled so it cannot be tapped again, and the others are re-enabled.
		// orderType H makes later taps open task details and makes result 4 reload help-buy
		// orders.
		case R.id.tv_helpBuy:
			progressDialog.show();
			helpSendTab.setEnabled(true);
			helpBuyTab.setEnabled(false);
			tvTabThree.setEnabled(true);
			orderType = "H";
			new Thread(loadBuyOrdersTask).start();
			break;
		// The help-send tab sets orderType R, which matches the send branch of onItemClick.
		case R.id.tv_helpSend:
			progressDialog.show();
			helpSendTab.setEnabled(false);
			tvTabThree.setEnabled(true);
			helpBuyTab.setEnabled(true);
			orderType = "R";
			new Thread(loadSendOrdersTask).start();
			break;
		}
	}

	/**
	 * Field initializers run during construction, before onCreate, so these Runnables exist when
	 * initViews and loadOrders use them.
	 */
	Runnable loadSendOrdersTask = new LoadSendOrdersTask(this);
	Runnable loadBuyOrdersTask = new LoadBuyOrdersTask(this);
	Runnable loadUserOrdersTask=new LoadUserOrdersTask(this);
	Handler orderHandler = new OrderHandler(this);

	/**
	 * position indexes helpOrderList directly, so that list must hold the shown rows in the same
	 * order.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) { // 跳转界面
		Intent intent;
		// For H, the task opens in YuYing_FaRenWu, and the whole RepairRequest is passed as a
		// Serializable under the key user.
		if ("H".equals(orderType)) {
			System.out.println("进入接任务界面详情页");
			RepairRequest order = helpOrderList.get(position);
			
			intent = new Intent(OrdersA.this, YuYing_FaRenWu.class);
			Bundle bundle = new Bundle();
			// 传递单个对象
			bundle.putSerializable("user", order);
			intent.putExtras(bundle);
			intent.putExtra("type_what", "OrderA");
			intent.putExtra("what_from", "ZhuJieDan");
			intent.putExtra("flag", "jieRenWu");

		} else if ("R".equals(orderType)) {
			// 帮我送：列表项(OrderHandler.sendRows)即接单详情页要的各项
			intent = new Intent(OrdersA.this, HelpSendOrderInfoA.class);
			// Copies each entry of the clicked row map into the intent, so every row key becomes
			// an extra name; a non-String value throws ClassCastException when it is passed to
			// putExtra.
			for (Map.Entry<String, String> item : ((Map<String, String>) parent.getItemAtPosition(position)).entrySet()) {
				intent.putExtra(item.getKey(), item.getValue());
			}
			intent.putExtra("flag", "jiePaiSong");
		} else {
			// Any other orderType, including null, opens ReleaseTaskDetailHistory with the same
			// extras as the H branch.
			RepairRequest order = helpOrderList.get(position);

			intent = new Intent(OrdersA.this, ReleaseTaskDetailHistory.class);
			Bundle bundle = new Bundle();
			// 传递单个对象
			bundle.putSerializable("user", order);
			intent.putExtras(bundle);
			intent.putExtra("type_what", "OrderA");
			intent.putExtra("what_from", "ZhuJieDan");
			intent.putExtra("flag", "jieRenWu");
		}
		// Request code 0 ties the returned result to the reloads in onActivityResult.
		startActivityForResult(intent, 0);

		overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 4 reloads help-buy orders while the H tab is active and the user's orders
		// otherwise; for example, orderType R with result 4 runs loadUserOrdersTask.
		if (requestCode == 0 && resultCode == 4) {
			// requestCode和resultCode用于区分是哪个Activity跳过来的
			System.out.println("刷新adapter");
			
			if("H".equals(orderType)){
			 new Thread(loadBuyOrdersTask).start();
			}else{
			 new Thread(loadUserOrdersTask).start();}
			
		}
		// Result 5 is set by SendOrderResultHandler after a successful help-send accept, and it
		// reloads the send list.
		if (requestCode == 0 && resultCode == 5) {
			// requestCode和resultCode用于区分是哪个Activity跳过来的
			System.out.println(requestCode + "<---->" + resultCode);
			System.out.println("刷新release_task");
			// 刷新列表视图
			new Thread(loadSendOrdersTask).start();

		}
		// Saves the returned listItemValue with commit, which writes synchronously, so loadOrders
		// finds it on the next launch.
		if (requestCode == 1 && resultCode == 1) {
			listItemValue = data.getStringExtra("listItemValue");

			prefsEditor.putString("listItemValue", listItemValue);
			prefsEditor.commit();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
