package com.sylaria.weixiu.activity.mine;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;

public class MineAdviceA extends BaseActivity implements View.OnClickListener{

	ProgressDialog loadingDialog;
	private ImageView backImage;
	private EditText contentEditText;
	private TextView submitText;
	String adviceContent,extraAdvice;
	HttpHelper  uploader;
	
	Runnable submitTask = new AdviceSubmitTask(this);
	Handler uiHandler = new AdviceSubmitHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_advice);
		this.initViews();
	}

	/**
	 * Looks up the views and registers the click listeners.
	 */
	private void initViews() {
		backImage = (ImageView) findViewById(R.id.iv_back);
		contentEditText = (EditText) findViewById(R.id.et_content);
		submitText=(TextView)findViewById(R.id.tv_submit);
		
		loadingDialog = new LoadingDialog(this,"\u6b63\u5728\u63d0\u4ea4...", R.anim.frame_anim);
		
		backImage.setOnClickListener(this);
		submitText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.tv_submit:
			adviceContent=contentEditText.getText().toString();
			loadingDialog.show();
			Thread thread = new Thread(submitTask);
			thread.start();
			
			break;
		default:
			break;
		}
	}

}
