/*
 * Lists the orders the current user has taken. onCreate shows the loading dialog and wires the
 * list, then loadData reads the user id from UserPrefs and starts loadOrdersTask on a background
 * thread. Returning from any activity started for a result reruns that same task. refreshAdapters
 * notifies both orderAdapter and rushAdapter so their lists redraw. The Runnables and orderHandler
 * are all built with this activity when it is constructed, and item taps go to
 * JieDanItemClickListener.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.adapter.HistoryTaskAdapter;
import com.sylaria.weixiu.adapter.NearbyOrderAdapter;
import com.sylaria.weixiu.b.HelpMeSend;
import com.sylaria.weixiu.b.RepairRequest;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description 我的接单Activity
 */
public class MineJieDanA extends BaseActivity implements OnClickListener {
	String userId;
	double otherLng,startLat,startLng,otherLat,endLat,endLng;
	/**
	 * orderData starts as an empty list and is never null; grabList, historyList and orderList
	 * start as null.
	 */
	ArrayList<HashMap<String, String>> orderData=new ArrayList<HashMap<String,String>>();
	ArrayList<HelpMeSend> grabList;
	ArrayList<RepairRequest> historyList;
	ListView orderListView;
	private ArrayList<HelpMeSend> orderList;
	private String orderStatus;
	private String sendAction="send";
	String grabType="B";
	HistoryTaskAdapter orderAdapter;
	private HistoryTaskAdapter historyAdapter;
	NearbyOrderAdapter rushAdapter;
	HttpHelper helperP,helperQ;
	Runnable fetchTask=new LoadSendHistoryTask(this);
	Runnable pushTask=new LoadTaskListTask(this);
	Runnable loadOrdersTask=new TaskListLoader(this);
	Handler orderHandler=new TaskListHandler(this);
	Runnable reloadTask=new LocationParser(this);
	// 控件
	private ImageView backView;
	private TextView timeView, amountView, statusView;
	ProgressDialog progressDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_jiedan);
		initViews();
		loadData();
	}
	/**
	 * 刷新适配器
	 */
	public void refreshAdapters(){
		// Both adapters are used without a null check, so they must be assigned before this is
		// called.
		System.out.println("刷新");
		orderAdapter.notifyDataSetChanged();
		rushAdapter.notifyDataSetChanged();
	}
	/**
	 * 加载数据
	 */
	private void loadData() {
		//获取用户ID
		userId=UserPrefs.getUserId(this);
		//获取订单列表
		new Thread(loadOrdersTask).start();
	}

	/**
	 * 初始化各控件属性
	 */
	private void initViews() {
		progressDialog=new LoadingDialog(this,"正在拼命加载中...", R.anim.frame_anim);
		// Shown before the list view is looked up, so it is already visible while the first load
		// runs.
		progressDialog.show();
		backView = (ImageView) findViewById(R.id.iv_back);
		orderListView=(ListView)findViewById(R.id.wv_fadan);
		backView.setOnClickListener(this);
		orderListView.setOnItemClickListener(new JieDanItemClickListener(this));
	}

	/**
	 * 点击监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;

		}
	}

	/**
	 * 返回后重新加载数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("刷新数据");
		// Runs for every result, whatever the requestCode or resultCode, so any return from a
		// child started for a result reloads the order list.
		new Thread(loadOrdersTask).start();
	}
}
