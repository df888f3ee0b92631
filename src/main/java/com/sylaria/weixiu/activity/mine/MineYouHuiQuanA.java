/*
 * Lists coupons. It reads user, type, order type and order id from the intent and starts
 * CouponListTask on a new thread, with results routed through CouponHandler. When the type extra
 * is "clickEnable", tapping a row records that coupon's id and amount and starts UseCouponTask on
 * another thread. Unlike the other screens, it extends plain Activity.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.adapter.CouponAdapter;
import com.sylaria.weixiu.b.Coupon;
import com.sylaria.weixiu.util.HttpHelper;

import java.util.ArrayList;

public class MineYouHuiQuanA extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener  {
	private ImageView backButton;
	ListView couponListView;
	
	/**
	 * orderId is stored as a string; a missing "orderid" extra gives "0".
	 */
	String orderId = "", orderType = "", userId;
	private String type = "";
	
	CouponAdapter couponAdapter;
	
	HttpHelper requestHelper;
	
	ArrayList<Coupon> coupons;
	
	/**
	 * Both tasks and the handler are built with this activity during field setup, before onCreate
	 * runs.
	 */
	Runnable loadTask = new CouponListTask(this);
	Runnable selectTask = new UseCouponTask(this);
	
	Handler handler = new CouponHandler(this);
	
	/**
	 * Start at "0" and 0 until a coupon row is tapped.
	 */
	String selectedCouponId = "0";
	double selectedAmount = 0;
	
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState); 
        this.setContentView(R.layout.activity_youhuiquan);  
        
        initViews();
        // initViews runs first so the list and back button are ready before loading starts.
        readIntentAndLoad();
    }
    
	private void readIntentAndLoad() {
		userId = getIntent().getStringExtra("userid");
		type = getIntent().getStringExtra("type");
		orderType = getIntent().getStringExtra("orderType");
		orderId = String.valueOf(getIntent().getIntExtra("orderid", 0));
		new Thread(loadTask).start();		
	}

	private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        couponListView = (ListView) findViewById(R.id.lv_youhuiquan);
        
        couponListView.setOnItemClickListener(this);
        backButton.setOnClickListener(this);
	}
    
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			// The back animation is set right after finish so the closing transition uses it.
			overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A null or any other type leaves the list view-only, and taps do nothing.
		if (type != null && type.equals("clickEnable")) {
			// The position indexes coupons directly, so coupons must hold the rows in the order
			// shown.
			selectedCouponId = String.valueOf(coupons.get(position).getId());
			selectedAmount = coupons.get(position).getMoney().doubleValue();
			new Thread(selectTask).start();
		}
	}
}
