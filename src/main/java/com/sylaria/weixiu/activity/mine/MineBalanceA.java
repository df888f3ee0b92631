package com.sylaria.weixiu.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

public class MineBalanceA extends BaseActivity implements View.OnClickListener{
	
	private ProgressDialog loadingDialog;
	
	private ImageView backImage;
	
	private TextView balanceText,balanceInfoText;
	private TextView withdrawText, rechargeText;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mine_balance);
		
		this.initViews();
	}


	@Override
	protected void onResume() {
		super.onResume();
		this.refreshBalance();
	}


	/**
	 * Looks up the views and registers the click listeners.
	 */
	private void initViews() {
		backImage = (ImageView) findViewById(R.id.iv_back);
		balanceText=(TextView)findViewById(R.id.tv_balance);
		balanceInfoText=(TextView)findViewById(R.id.tv_balanceInfo);
		
		withdrawText=(TextView)findViewById(R.id.tv_tiXian);
		rechargeText=(TextView)findViewById(R.id.tv_chongZhi);
		
		loadingDialog = new LoadingDialog(this,"\u6b63\u5728\u62fc\u547d\u52a0\u8f7d\u4e2d...", R.anim.frame_anim);
	
		
		backImage.setOnClickListener(this);
		withdrawText.setOnClickListener(this);
		rechargeText.setOnClickListener(this);
		
	}
	
	private void refreshBalance(){
		this.balanceText.setText(UserPrefs.getBalance(this));
		this.balanceInfoText.setText(UserPrefs.getBalance(this));
	}

	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.tv_tiXian:
			intent = new Intent(this,MineTiXianA.class);
			startActivity(intent);
			break;
		case R.id.tv_chongZhi:
			intent = new Intent(this,MineChongZhiA.class);
			startActivity(intent);
			break;
			
		}
	}

}
