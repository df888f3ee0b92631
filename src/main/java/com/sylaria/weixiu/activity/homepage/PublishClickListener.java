/*
 * Checks the description typed on Buy and, when it is not empty, opens BuyB with that description
 * and the city name as extras.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.sylaria.weixiu.R;

class PublishClickListener implements DialogInterface.OnClickListener
{
	final Buy buy;
	PublishClickListener(Buy buy){this.buy = buy;}
	
	public void onClick(DialogInterface dialog, int which)
	{
		buy.description = buy.wenziInput.getText().toString();
		// An empty description only shows a toast, and the screen stays where it is.
		if (buy.description == null || "".equals(buy.description)) {
			Toast.makeText(buy, "请填写跑腿买信息!", Toast.LENGTH_SHORT).show();
		}else {
			Intent intent = new Intent(buy, BuyB.class);
			intent.putExtra("shuoming", buy.description);
			intent.putExtra("city", buy.cityName);
			buy.startActivity(intent);
			// The forward slide animation replaces the default transition; Buy is not finished, so
			// it remains beneath BuyB.
			buy.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
		}
	}
}
