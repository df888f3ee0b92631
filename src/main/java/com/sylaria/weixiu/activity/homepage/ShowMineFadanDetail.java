/*
 * Order-detail screen. onCreate inflates the layout, and bindViews looks up the seven text views
 * for time, goods name, buy address, request, delivery address, reward and the buy-along field;
 * nothing here fills them.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Bundle;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;

public class ShowMineFadanDetail extends BaseActivity {
	
	TextView timeText, goodsNameText,buyAddressText,requestText,getGoodsAddressText,rewardText,buyAlongText;
	
	public static void init() {}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_myfadan_recipe);
		bindViews();
	}
	
	/**
	 * Must run after setContentView, because findViewById searches the inflated layout and would
	 * otherwise return null.
	 */
	void bindViews() {
		
		timeText=(TextView) findViewById(R.id.tv_time);
		goodsNameText=(TextView) findViewById(R.id.et_goodsName);
		buyAddressText=(TextView) findViewById(R.id.tv_buyAddress);
		requestText=(TextView) findViewById(R.id.et_request);
		getGoodsAddressText=(TextView) findViewById(R.id.tv_getGoodsAddres);
		rewardText=(TextView) findViewById(R.id.et_reward);
		buyAlongText=(TextView) findViewById(R.id.buya_along);   
	}
	
}
