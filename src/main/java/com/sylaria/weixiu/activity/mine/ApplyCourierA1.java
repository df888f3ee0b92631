/*
 * Shows the courier application notice. On creation it reads the saved city and location, shows a
 * loading dialog and starts FetchHeadcountRunnable on a new thread, with results going to
 * HeadcountHandler. Tapping the notice layout, the only view given this listener, opens
 * ApplyCourierA2 and closes this screen.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

//快递员报名须知
public class ApplyCourierA1 extends BaseActivity implements OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_applycourier1);
		initViews();
		
		loadLocation();
		
	}
	TextView peopleNumText;
	private RelativeLayout mustReadLayout;
	
	int peopleNum=0;
	ProgressDialog loadingDialog;
	/**
	 * Starts at -1, so a value the handler sets can be told apart from one never loaded.
	 */
	int totalPeopleNum=-1;
	
	//初始化视图
	private void initViews(){
		peopleNumText = (TextView)findViewById(R.id.tv_peopleNum);
		mustReadLayout = (RelativeLayout)findViewById(R.id.mustRead_RL);
		mustReadLayout.setOnClickListener(this);
		
	}
	//保存地理位置信息
	String currentCity; 
	String currentLocation;;
	
	//读取保存的城市和位置，然后加载数据
	private void loadLocation(){
		currentCity = UserPrefs.getCity(getApplicationContext());
		currentLocation = UserPrefs.getLocation(getApplicationContext());
		System.out.println("city:"+currentCity+"---weizhi:"+currentLocation);
		startLoading();
		
	}
	
	private void startLoading(){
		loadingDialog = new LoadingDialog(this, "正在拼命加载中...", R.anim.frame_anim);
		loadingDialog.show();
		new Thread(new FetchHeadcountRunnable(this)).start();//开启多线程来避免主界面卡死
	}
	
	
	Handler handler=new HeadcountHandler(this);

	//顶部自定义标题栏返回键
	public void back(View view) {
		finish();
		// Plays the close animation after finish, so the screen slides out instead of using the
		// default transition.
		overridePendingTransition(0, R.anim.activity_close);
	}
	
	//进入下一步报名页面
	@Override
	public void onClick(View v) {
			// The view id is not checked, so any view registered with this listener starts the
			// next step; finish means Back will not return to this notice.
			startActivity(new Intent(this,ApplyCourierA2.class));
			overridePendingTransition(R.anim.activity_open, 0);
			finish();
	}
}
