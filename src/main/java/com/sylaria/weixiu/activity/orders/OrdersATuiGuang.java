/*
 * Shows a single list of the user's accepted orders on the same layout as OrdersA, but without tab
 * handling. Loads run through the TuiGuang Runnables on new threads. A detail screen started with
 * request code 0 that returns 4 or 5 triggers a reload. A tap picks the detail screen by whether
 * the order has a goods name.
 */
package com.sylaria.weixiu.activity.orders;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.mine.ReleaseTaskDetailHistory;
import com.sylaria.weixiu.activity.mine.YuYing_FaRenWu;
import com.sylaria.weixiu.adapter.OrderListAdapter;
import com.sylaria.weixiu.b.RepairRequest;
import com.sylaria.weixiu.b.SendOrder;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;

import java.util.ArrayList;

//我的接单
public class OrdersATuiGuang extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private LinearLayout llOrders, llCitySwitch;
	private TextView tvPay, tvBeginAddress, tvSendDistance, 
			tvEndAddress, tvMyOrder, helpBuyTab, helpSendTab, tvTabThree;
	HttpHelper loadingInfo, resultInfo;
	ListView orderListView;
	// 最近点击的列表项的值
	String listItemValue;
	// Preference：首选项（S/P）
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
    ProgressDialog progressDialog; 

	private SimpleAdapter listAdapter;
	SimpleAdapter adapter;
	OrderListAdapter orderListAdapter;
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
		// onItemClick here never reads this value, and the first load is the same whatever it
		// holds.
		orderType = intent.getStringExtra("type");

		initViews();
		loadOrders();
	}

	/**
	 * Only the back button and list taps get listeners; the tab views are not looked up.
	 */
	private void initViews() {
        llOrders = (LinearLayout) findViewById(R.id.ll_orders);
		tvPay = (TextView) findViewById(R.id.tv_pay);
		tvBeginAddress = (TextView) findViewById(R.id.tv_beginAddress);
		tvSendDistance = (TextView) findViewById(R.id.tv_sendDistance);
		tvMyOrder = (TextView) findViewById(R.id.tv_mjiedan);
		tvEndAddress = (TextView) findViewById(R.id.tv_endAddress);
		orderListView = (ListView) findViewById(R.id.lv_sendAndBuy);
		// The dialog is shown before the first load thread starts.
		progressDialog = new LoadingDialog(this,"正在拼命加载中...",R.anim.frame_anim);       
	       progressDialog.show();
	       
		//最近的数据，方便下次一次性读取
		prefs = getSharedPreferences("loading", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		findViewById(R.id.iv_back).setOnClickListener(this);
		orderListView.setOnItemClickListener(this);
	}

	/**
	 * 加载显示所有订单
	 */
	private void loadOrders() {
		if (prefs != null) {
			listItemValue = prefs.getString("listItemValue", "");
			if (!"".equals(listItemValue)) {
			}
		}
		// The first load always goes through TuiGuangLoadUserOrdersTask.
		new Thread(loadUserOrdersTask).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled here.
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		}
	}

	/**
	 * These are initialised during construction, so loadOrders can start loadUserOrdersTask from
	 * onCreate.
	 */
	Runnable loadSendOrdersTask = new TuiGuangLoadSendOrdersTask(this);
	Runnable loadBuyOrdersTask = new TuiGuangLoadBuyOrdersTask(this);
	Runnable loadUserOrdersTask=new TuiGuangLoadUserOrdersTask(this);
	Handler orderHandler = new TuiGuangOrderHandler(this);

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) { // 跳转界面
			Intent intent = null;
			// Every row is read from helpOrderList by position, so that list must line up with the
			// adapter's rows.
			RepairRequest order = helpOrderList.get(position);
			// A goods name that is neither the text null nor empty opens ReleaseTaskDetailHistory;
			// for example, a name equal to the string null opens YuYing_FaRenWu. getGoodsName must
			// not return a Java null here.
			if(!order.getGoodsName().equals("null")&&!order.getGoodsName().equals("")){
				intent = new Intent(OrdersATuiGuang.this, ReleaseTaskDetailHistory.class);
				Bundle bundle = new Bundle();
				// 传递单个对象
				bundle.putSerializable("user", order);
				intent.putExtras(bundle);
				intent.putExtra("type_what", "OrderA");
				intent.putExtra("what_from", "ZhuJieDan");
				intent.putExtra("flag", "jieRenWu");
			}
			else{
				intent = new Intent(OrdersATuiGuang.this, YuYing_FaRenWu.class);
				Bundle bundle = new Bundle();
				// 传递单个对象
				bundle.putSerializable("user", order);
				intent.putExtras(bundle);
				intent.putExtra("type_what", "OrderA");
				intent.putExtra("what_from", "ZhuJieDan");
				intent.putExtra("flag", "jieRenWu");
			}
			// Both branches pass the same extras; only the target screen differs.
			startActivityForResult(intent, 0);

		overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 4 always reloads the user's order list, since this screen keeps no tab state.
		if (requestCode == 0 && resultCode == 4) {
			// requestCode和resultCode用于区分是哪个Activity跳过来的
			System.out.println("刷新adapter");
			
			 new Thread(loadUserOrdersTask).start();
		}
		// Result 5 runs the send-order load instead.
		if (requestCode == 0 && resultCode == 5) {
			// requestCode和resultCode用于区分是哪个Activity跳过来的
			System.out.println(requestCode + "<---->" + resultCode);
			System.out.println("刷新release_task");
			// 刷新列表视图
			new Thread(loadSendOrdersTask).start();

		}
		// Saves listItemValue with commit so that the next loadOrders reads it.
		if (requestCode == 1 && resultCode == 1) {
			listItemValue = data.getStringExtra("listItemValue");

			prefsEditor.putString("listItemValue", listItemValue);
			prefsEditor.commit();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
