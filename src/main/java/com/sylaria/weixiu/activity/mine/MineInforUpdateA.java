/*
 * Lets the user edit one profile text field, chosen by the "inforType" intent extra, and submit it
 * in the background. initViews reads the extra once and sets the heading to match. onClick
 * dispatches the save button on the same value: "nickname" and "qianming" each take their own
 * path, and any other value, including a missing extra, is treated as the job field. Each submit
 * method copies the input into its own field and rejects an empty string with a toast. Otherwise
 * it shows the loading dialog and starts updateTask on a new thread, while updateHandler is built
 * with this activity alongside it.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;

/**
 * Description 修改昵称/签名/职业Activity
 */
public class MineInforUpdateA extends BaseActivity implements OnClickListener{
	/**
	 * Only the field that matches infoType is filled before a save; the other two keep their last
	 * value, or null if never set.
	 */
	String nickname,signature,job,infoType;
	SharedPreferences preferences;
	HttpHelper helper;
	/**
	 * One Runnable instance is shared by every save path, and each tap on save starts a fresh
	 * Thread over it, so two quick taps run it twice.
	 */
	Runnable updateTask=new UpdateProfileTask(this);
	Handler updateHandler=new UpdateProfileHandler(this);
	//控件
	private ImageView backView;
	private EditText inputEdit;
	private TextView typeView,saveView;
	ProgressDialog progressDialog;
	
	/**
	 * 初始化
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features can no longer be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mine_nickname);
		initViews();
	}
	private void initViews(){
		//修改信息类型：nickname/qianming/其他为职业
		infoType=this.getIntent().getStringExtra("inforType");
		//实例化控件
		typeView=(TextView)findViewById(R.id.tv_updateType);
		// equals is called on the literal, so a null extra falls through to the job label instead
		// of throwing.
		if("nickname".equals(infoType)){
			typeView.setText("昵称");
		}else if("qianming".equals(infoType)){
			typeView.setText("签名");
		}else{
			typeView.setText("职业");
		}
		backView=(ImageView)findViewById(R.id.iv_back);
		inputEdit=(EditText)findViewById(R.id.et_nickName);
		saveView=(TextView)findViewById(R.id.tv_save);
		progressDialog=new LoadingDialog(this,"正在拼命加载中...", R.anim.frame_anim);
		//绑定监听
		backView.setOnClickListener(this);
		saveView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:this.finish();break;
		case R.id.tv_save:
			if("nickname".equals(infoType)){
				submitNickname();
			}else if("qianming".equals(infoType)){
				submitSignature();
			}else{
				submitJob();
			}
			break;
		}
	}
	private void submitJob() {
		job=inputEdit.getText().toString();
		// Only the exact empty string is rejected; input of spaces alone passes on to the task.
		if("".equals(job)){
			Toast.makeText(getApplicationContext(), "职业不能为空！", Toast.LENGTH_LONG).show();
		}else{
			progressDialog.show();
			new Thread(updateTask).start();
		}
	}
	private void submitSignature() {
		signature=inputEdit.getText().toString();
		if("".equals(signature)){
			Toast.makeText(getApplicationContext(), "签名不能为空！", Toast.LENGTH_LONG).show();
		}else{
			progressDialog.show();
			new Thread(updateTask).start();
		}
	}
	private void submitNickname(){
		nickname=inputEdit.getText().toString();
		if("".equals(nickname)){
			Toast.makeText(getApplicationContext(), "缺少昵称！", Toast.LENGTH_LONG).show();
		}else{
			progressDialog.show();
			new Thread(updateTask).start();
		}
	}
}
