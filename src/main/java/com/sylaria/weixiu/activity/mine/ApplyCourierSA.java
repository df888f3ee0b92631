/*
 * Only shows the activity_mine_applycouriers layout; all other behaviour comes from BaseActivity.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Bundle;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;

public class ApplyCourierSA extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_applycouriers);
	}
}
