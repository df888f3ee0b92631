/*
 * Collects a rating for an order. Tapping a star fills that many star images, sets the caption and
 * stores a rating code. Submit joins the checked complaint boxes and the comment, stamps the time,
 * shows a loading dialog and runs PingjiaTask on a new thread, with PingjiaHandler built on this
 * activity. Order id, flag and the two party names come from the intent.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.DateUtil;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;

public class Pingjia extends BaseActivity implements View.OnClickListener {

	HttpHelper requestHelper;
	
	private ImageView star1, star2, star3, star4, star5;
	private CheckBox serviceAttitudeBox, tooSlowBox, damagedBox, unevenBox, lowEfficiencyBox;
	private EditText commentInput;
	private TextView submitView, ratingText;
	
	private String comment, unusedText, tags;
	/**
	 * Rating code sent with the review: 1 for four or five stars, 2 for three, 3 for one or two
	 * stars.
	 */
	String rating, flag;
	
	String senderName, receiverName;
	int orderId;
	
	ProgressDialog progressDialog;
	
	/**
	 * The task reads the non-private fields (rating, flag, names, orderId, time, fullComment) from
	 * this activity.
	 */
	Runnable submitTask = new PingjiaTask(this);
	Handler handler = new PingjiaHandler(this);
	String time;
	String fullComment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_pingjia2);

		initViews();
		
		readIntentExtras();
	}

	private void readIntentExtras() {
		// A missing "id" extra gives 0; the string extras stay null when absent.
		orderId = getIntent().getIntExtra("id", 0);
		flag = getIntent().getStringExtra("biaoji");
		receiverName = getIntent().getStringExtra("jiedanren");
		senderName = getIntent().getStringExtra("fadanren");
	}

	private void initViews() {
		star1 = (ImageView) findViewById(R.id.iv_xing1);
		star2 = (ImageView) findViewById(R.id.iv_xing2);
		star3 = (ImageView) findViewById(R.id.iv_xing3);
		star4 = (ImageView) findViewById(R.id.iv_xing4);
		star5 = (ImageView) findViewById(R.id.iv_xing5);
		serviceAttitudeBox = (CheckBox) findViewById(R.id.ck_fuWuCha);
		tooSlowBox = (CheckBox) findViewById(R.id.ck_suDuMang);
		damagedBox = (CheckBox) findViewById(R.id.ck_sunHuai);
		unevenBox = (CheckBox) findViewById(R.id.ck_wuPingbuFu);
		lowEfficiencyBox = (CheckBox) findViewById(R.id.ck_xiaoLvDi);
		ratingText = (TextView) findViewById(R.id.tv_pingjia);
		submitView = (TextView) findViewById(R.id.tv_submit);
		commentInput = (EditText) findViewById(R.id.et_content);
		
		progressDialog = new LoadingDialog(this, "正在提交...", R.anim.frame_anim);
		star1.setOnClickListener(this);
		star2.setOnClickListener(this);
		star3.setOnClickListener(this);
		star4.setOnClickListener(this);
		star5.setOnClickListener(this);
		submitView.setOnClickListener(this);
		
		// Default code 2 matches the three-star code, so submitting without tapping a star sends
		// 2.
		rating = "2";
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
			break;
		case R.id.tv_submit:
			// Each checked box label gets a trailing comma, in fixed box order whatever the order
			// of checking.
			StringBuilder builder = new StringBuilder();
			if (serviceAttitudeBox.isChecked()) {
				builder.append(serviceAttitudeBox.getText().toString() + ",");
			}
			if (tooSlowBox.isChecked()) {
				builder.append(tooSlowBox.getText().toString() + ",");
			}
			if (damagedBox.isChecked()) {
				builder.append(damagedBox.getText().toString() + ",");
			}
			if (unevenBox.isChecked()) {
				builder.append(unevenBox.getText().toString() + ",");
			}
			if (lowEfficiencyBox.isChecked()) {
				builder.append(lowEfficiencyBox.getText().toString() + ",");
			}
			tags = builder.toString();
			comment = commentInput.getText().toString();
			// Example: boxes labelled A and C checked with comment "ok" give tags "A,C," and
			// fullComment "A,C,ok"; with no box checked, fullComment is just the comment.
			fullComment = tags + comment;
			// Timestamp taken at submit time, not when the screen opened.
			time =  DateUtil.getNowDateTime();
			progressDialog.show();
			new Thread(submitTask).start();
			break;
		case R.id.iv_xing1:
			// The star cases fill stars 1 to n with the huoxing image and set the rest to
			// shuixing, so tapping a lower star clears the higher ones.
			star1.setImageResource(R.drawable.huoxing);
			star2.setImageResource(R.drawable.shuixing);
			star3.setImageResource(R.drawable.shuixing);
			star4.setImageResource(R.drawable.shuixing);
			star5.setImageResource(R.drawable.shuixing);
			ratingText.setText("非常不满意!");
			rating = "3";
			break;
		case R.id.iv_xing2:
			star1.setImageResource(R.drawable.huoxing);
			star2.setImageResource(R.drawable.huoxing);
			star3.setImageResource(R.drawable.shuixing);
			star4.setImageResource(R.drawable.shuixing);
			star5.setImageResource(R.drawable.shuixing);
			ratingText.setText("不太满意!");
			rating = "3";
			break;
		case R.id.iv_xing3:
			star1.setImageResource(R.drawable.huoxing);
			star2.setImageResource(R.drawable.huoxing);
			star3.setImageResource(R.drawable.huoxing);
			star4.setImageResource(R.drawable.shuixing);
			star5.setImageResource(R.drawable.shuixing);
			ratingText.setText("一般!");
			rating = "2";
			break;
		case R.id.iv_xing4:
			star1.setImageResource(R.drawable.huoxing);
			star2.setImageResource(R.drawable.huoxing);
			star3.setImageResource(R.drawable.huoxing);
			star4.setImageResource(R.drawable.huoxing);
			star5.setImageResource(R.drawable.shuixing);
			ratingText.setText("比较满意!");
			rating = "1";
			break;
		case R.id.iv_xing5:
			star1.setImageResource(R.drawable.huoxing);
			star2.setImageResource(R.drawable.huoxing);
			star3.setImageResource(R.drawable.huoxing);
			star4.setImageResource(R.drawable.huoxing);
			star5.setImageResource(R.drawable.huoxing);
			ratingText.setText("非常满意!");
			rating = "1";
			break;
		}
	}
}
