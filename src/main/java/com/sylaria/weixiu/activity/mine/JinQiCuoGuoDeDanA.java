/*
 * Fills a ListView from background threads. Three Runnables and a MineListHandler are built with
 * this activity as their argument, and loadData starts the all-items task. Tab clicks set
 * requestType and requestCode, flip which tab is disabled and start the matching task. requestCode
 * lets onActivityResult rerun the task for the list last asked for.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.Activity;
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
import com.sylaria.weixiu.adapter.HelpAdapter;
import com.sylaria.weixiu.adapter.ItemAdapter;
import com.sylaria.weixiu.b.HelpMeSend;
import com.sylaria.weixiu.b.RepairRequest;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;

public class JinQiCuoGuoDeDanA extends Activity implements OnClickListener {
	
	private ImageView backButton;

	ListView listView;
	ItemAdapter itemAdapter;
	HelpAdapter helpAdapter;
	HttpHelper listHelper;
	HttpHelper listHelper2;
	ArrayList<HelpMeSend> orders;
	ArrayList<RepairRequest> items;
	
	private TextView buyTab, sendTab, allTab;
	String userId;

	ProgressDialog loadingDialog;
	ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();

	private String requestType = "send";
	/**
	 * "B" selects the all-items task, "H" the buy task and "S" the send task. It starts as "B" to
	 * match the task that loadData runs.
	 */
	private String requestCode = "B";
	
	/**
	 * Built in field initializers, so they exist before onCreate. Each load starts a new Thread on
	 * the same Runnable instance.
	 */
	Runnable sendTask = new LoadHelpSendRunnable(this);
	Runnable buyTask = new LoadHelpBuyRunnable(this);
	Runnable loadAllTask = new LoadAllPassedRunnable(this);
	Handler handler = new MineListHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_cuoguodan);
		initViews();
		loadData();
	}

	private void initViews() {
		loadingDialog = new LoadingDialog(JinQiCuoGuoDeDanA.this, "正在拼命加载中...", R.anim.frame_anim);
		loadingDialog.show();
		backButton = (ImageView)findViewById(R.id.iv_back);
		listView = (ListView)findViewById(R.id.lv_cuoguodan);
	
		backButton.setOnClickListener(this);
	}
	
	private void loadData() {
		userId = UserPrefs.getUserId(JinQiCuoGuoDeDanA.this);
		new Thread(loadAllTask).start();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
			break;
		
		case R.id.tv_helpBuy:
			loadingDialog.show();
			
			sendTab.setEnabled(true);
			allTab.setEnabled(true);
			// The selected tab is disabled and the other two are enabled, so a tab cannot
			// re-request the list it already shows.
			buyTab.setEnabled(false);
			requestType = "buy";
			requestCode = "H";
			new Thread(buyTask).start();
			break;
		case R.id.tv_helpSend:
			loadingDialog.show();
			
			sendTab.setEnabled(false);
			buyTab.setEnabled(true);
			allTab.setEnabled(true);
			requestType = "send";
			requestCode="S";
			new Thread(sendTask).start();
			break;
		default:
			break;
		}
		
	}
	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		System.out.println("刷新列表");
		// Both the request and result codes are ignored; the list named by requestCode is
		// reloaded. For example, after tapping the send tab it is "S", so returning from any child
		// reruns sendTask.
		if(requestCode.equals("B")) {
			new Thread(loadAllTask).start();
		}else if(requestCode.equals("H")) {
			new Thread(buyTask).start();
		}else if(requestCode.equals("S")) {
			new Thread(sendTask).start();
		}
	}
}
