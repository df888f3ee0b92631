/*
 * Shows order details carried in the launching Intent's "message" extra, a '|'-separated string,
 * and lets the user go on to the order screen or back to the welcome screen, finishing itself
 * either way.
 */
package com.sylaria.weixiu.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.mine.MineHelpMeBuyInfo;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.main.WelcomeA;

public class OrderInfoActivity extends BaseActivity {

	private TextView infoText;
	private TextView detailText;
	Button startInfoButton;
	Button clickButton;
	private String orderId;
	private String userId;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.orderinfo_layout);
		infoText = (TextView) findViewById(R.id.tv_info);
		detailText = (TextView) findViewById(R.id.tv_info2);
		startInfoButton = (Button) findViewById(R.id.bt_startInfo);
		clickButton = (Button) findViewById(R.id.bt_click);
		showOrderInfo();
	}

	/**
	 * 显示传递过来的数据
	 */
	private void showOrderInfo() {

		String message = getIntent().getStringExtra("message");
		System.out.println("messagePUT--》"+message);
		// Example: "1|desc接取时间为:later|42|7" gives userId "42", orderId "7", infoText "desc" and
		// detailText "later".
		String[] split = message.split("\\|");
		// 首段为"1"时，后两段分别为用户id和订单id
		if (split[0].equals("1")) {
			userId = split[2];
			orderId = split[3];
		} else {
			// Other message kinds carry no ids, so the start button is hidden and the click button
			// is shown instead.
			clickButton.setVisibility(View.VISIBLE);
			startInfoButton.setVisibility(View.GONE);

		}
		// The second segment must contain the 接取时间为: marker, since the text after it fills
		// detailText.
		String[] split1 = split[1].split("接取时间为:");
		infoText.setText(split1[0]);
		detailText.setText(split1[1]);
	}

	public void startMainActivity(View view) {

		Intent intent = new Intent();
		intent.setClass(OrderInfoActivity.this, WelcomeA.class);
		startActivity(intent);
		finish();
	}

	public void startInfo(View view) {

		Intent intent = new Intent(this, MineHelpMeBuyInfo.class);
		Log.e("", "---->" + orderId + "---" + userId);
		// orderId must hold a decimal integer, and it is only set when the message's first segment
		// was "1".
		intent.putExtra("Id", Integer.valueOf(orderId));
		intent.putExtra("userId", userId);
		intent.putExtra("what_from", "MineFaDanA");
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}
}
