package com.sylaria.weixiu.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.AppVersionUtil;
import com.sylaria.weixiu.util.LoadingDialog;

public class MineAboutA extends BaseActivity implements View.OnClickListener {

	private ProgressDialog loadingDialog;
	
	private ImageView backImage;

	private LinearLayout productDescriptionLayout;
	private LinearLayout welcomeLayout;
	private LinearLayout useHelpLayout;

	private TextView versionText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mine_about);
		this.initViews();
	}

	/**
	 * Looks up the views and registers the click listeners.
	 */
	private void initViews() {
		backImage = (ImageView) findViewById(R.id.iv_back);
		productDescriptionLayout=(LinearLayout)findViewById(R.id.ll_productDescription);
		welcomeLayout=(LinearLayout)findViewById(R.id.ll_welcome);
		useHelpLayout=(LinearLayout)findViewById(R.id.ll_useHelp);
		
		versionText=(TextView)findViewById(R.id.tv_version);
		loadingDialog = new LoadingDialog(this,"\u6b63\u5728\u62fc\u547d\u52a0\u8f7d\u4e2d...", R.anim.frame_anim);
		versionText.setText("\u7ef4\u4fee v" + AppVersionUtil.getVersionName(this) + AppVersionUtil.getVersionCode(this));
		
		
		backImage.setOnClickListener(this);
		productDescriptionLayout.setOnClickListener(this);
		welcomeLayout.setOnClickListener(this);
		useHelpLayout.setOnClickListener(this);
		
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.ll_productDescription:
			Intent intent = new Intent(this, MineProductDescriptionA.class);
			startActivity(intent);
			break;
		case R.id.ll_useHelp:
			intent = new Intent(this,MineUseHelpA.class);
			startActivity(intent);
			break;
		
		case R.id.ll_welcome:
			intent = new Intent(this,LookForGuideA.class);
			startActivity(intent);
			break;
			
		}
	}

}
