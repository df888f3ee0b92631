/*
 * Shows the user's point total, which the caller passes as the "mineIntegral" intent extra, and
 * links to the rules screen. onCreate builds the views, and doing so shows the loading dialog. It
 * then starts loadTask on a background thread and fills the total straight from the intent.
 * loadTask and handler are both built with this activity at construction, and tapping the rules
 * text opens IntegralRuleA.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.b.StringTriple;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;

import java.util.ArrayList;

/**
 * description 我的积分Activity
 */
public class MineIntegralA extends BaseActivity implements OnClickListener{
	ListView integralList;
	SimpleAdapter adapter;
	private HttpHelper helper;
	ArrayList<StringTriple> integralItems;
	Runnable loadTask=new LoadIntegralTask(this);
	Handler handler=new IntegralHandler(this);
	// 控件
	private ImageView backView;
	private TextView ruleView,integralView;
	ProgressDialog progressDialog;
	
	/**
	 * 初始化
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mine_integral);
		initViews();
		// The thread is started before showIntegral, but the total comes from the intent rather
		// than the thread, so it appears without waiting for the load.
		new Thread(loadTask).start();
		showIntegral();
	}

	private void initViews(){
		// 实例化控件
		ruleView=(TextView)findViewById(R.id.tv_integralRule);
		integralList=(ListView)findViewById(R.id.lv_integralInfo);
		integralView=(TextView)findViewById(R.id.tv_integral);
		backView=(ImageView)findViewById(R.id.iv_back);
		// The dialog is created and shown inside initViews, so it is already on screen when
		// loadTask starts.
		progressDialog=new LoadingDialog(this,"正在拼命加载中...", R.anim.frame_anim);
		//显示加载
		progressDialog.show();
		// 绑定监听
		ruleView.setOnClickListener(this);
		backView.setOnClickListener(this);
	}
	/**
	 * 显示积分
	 */
	private void showIntegral() {
		// A missing extra gives null, and TextView shows a null text as empty.
		String mainIntegral=this.getIntent().getStringExtra("mineIntegral");
		integralView.setText(mainIntegral);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.tv_integralRule:
			Intent intent=new Intent(this,IntegralRuleA.class);
			this.startActivity(intent);
			break;
		}
	}
}
