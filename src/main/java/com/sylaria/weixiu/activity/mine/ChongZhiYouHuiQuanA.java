/*
 * Shows a layout and looks up its back image and five text views. Only the back image gets a click
 * listener, and tapping it closes the screen with a back-transition animation.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaria.weixiu.R;

public class ChongZhiYouHuiQuanA extends Activity implements OnClickListener {

	private ImageView backButton;
	private TextView validityText, areaText, moneyText, amountText, submitText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chongzhiyouhuiquan);
		initViews();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		validityText = (TextView) findViewById(R.id.tv_youxiaoqi);
		areaText = (TextView) findViewById(R.id.tv_area);
		moneyText = (TextView) findViewById(R.id.tv_money);
		amountText = (TextView) findViewById(R.id.tv_amount);
		submitText = (TextView) findViewById(R.id.tv_submit);
		// Only this view routes clicks here, so the switch in onClick can only see iv_back.
		backButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			// Called right after finish so these animations replace the default exit transition.
			overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
			break;

		default:
			break;
		}
	}

	
}
