/*
 * Home screen for taking orders. It shows a four-page image banner, a city label, and buttons that
 * open the city picker, the send screen and the buy screen. The chosen city is stored in the
 * "loading" SharedPreferences under "listItemValue": onActivityResult writes it when SwitchCityA
 * returns, and onResume reads it back into the label, so the choice survives restarts. The buy
 * button passes the label text on to OrdersA. Transitions are applied through getParent(), so the
 * screen expects to be hosted inside a parent activity. Pressing back twice within two seconds
 * stops LongRunningService and ends the process.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.mine.MineMessageA;
import com.sylaria.weixiu.activity.orders.OrdersA;
import com.sylaria.weixiu.activity.switchcity.SwitchCityA;
import com.sylaria.weixiu.adapter.BannerPagerAdapter;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.service.updatalocation.LongRunningService;

import java.util.ArrayList;

public class ReceivingOrder extends BaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Four entries, all the same drawable. The array length alone sets the number of banner pages.
	 */
	private static final int[] images = { R.drawable.homepagehomepicture,
			R.drawable.homepagehomepicture, R.drawable.homepagehomepicture,
			R.drawable.homepagehomepicture };

	private ViewPager viewPager;
	private BannerPagerAdapter adapter;
	private ArrayList<View> views;
	// 当前轮播页
	private int position;
	private LinearLayout cityLayout;
	private LinearLayout helperLayout;
	private TextView sendButton;
	private TextView buyButton;
	private String city;
	private TextView cityText;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;

	/**
	 * Used only by the onResume log line.
	 */
	private static final String TAG = "LifeCycleActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_receiving_page);
		initViews();
		initViewPager();
		// The order matters: initPages fills the list and uses the pager and adapter that
		// initViewPager creates, and initViews must set up prefs before onResume calls
		// restoreCity.
		initPages();
	}

	private void initViews() {
		cityLayout = (LinearLayout) findViewById(R.id.ll_citySwhitch);
		sendButton = (TextView) findViewById(R.id.ll_send);
		buyButton = (TextView) findViewById(R.id.ll_buy);
		cityText = (TextView) findViewById(R.id.tv_city);
		prefs = getSharedPreferences("loading", Context.MODE_PRIVATE);
		// One editor is created here and reused for every city save in onActivityResult.
		prefsEditor = prefs.edit();
		cityLayout.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
	}

	/**
	 * 初始化viewpager
	 */
	private void initViewPager() {
		views = new ArrayList<View>();
		viewPager = (ViewPager) findViewById(R.id.vp_homepage);
		// The adapter is given the list while it is still empty; initPages fills that same list
		// before setAdapter is called.
		adapter = new BannerPagerAdapter(views, this);
	}

	private void initPages() {
		// A single params object is shared by every banner ImageView.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		for (int i = 0; i < images.length; i++) {
			// 新建一个imageView
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(params);
			// 设置图片资源
			imageView.setImageResource(images[i]);
			views.add(imageView);
		}
		viewPager.setAdapter(adapter);
		// 设置监听事件
		viewPager.setOnPageChangeListener(this);
	}

	private void restoreCity() {
		// An absent or empty stored city leaves the label as the layout or an earlier call set it.
		if (null != prefs) {
			String listItemValue = prefs.getString("listItemValue", "");
			if (!"".equals(listItemValue)) {
				cityText.setText(listItemValue);
			}
		}
	}

	/*
	 * 点击切换城市，寄，买
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_citySwhitch:
			Intent switchCityIntent = new Intent(this, SwitchCityA.class);
			// Request code 1 is the value onActivityResult checks for.
			startActivityForResult(switchCityIntent, 1);
			// The transition is applied to the hosting parent activity, not to this one.
			this.getParent().overridePendingTransition(R.anim.tran_in,
					R.anim.tran_out);
			break;
		case R.id.ll_send:
			Intent intent = new Intent(this, OrdersA.class);
			intent.putExtra("type", "send");
			startActivity(intent);
			this.getParent().overridePendingTransition(R.anim.tran_in,
					R.anim.tran_out);
			break;
		case R.id.ll_buy:
			// The label is read at click time, so it holds the restored or newly picked city, or
			// the layout default.
			city = cityText.getText().toString();
			Intent intent2 = new Intent(this, OrdersA.class);
			intent2.putExtra("type", "task");
			// With an empty label no "city" extra is sent, and OrdersA receives only the type.
			if (!"".equals(city)) {
				intent2.putExtra("city", city);
			}
			startActivity(intent2);
			this.getParent().overridePendingTransition(R.anim.tran_in,
					R.anim.tran_out);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both codes must be 1. Any other result, for example a cancel, leaves the city and the
		// stored value unchanged.
		if (requestCode == 1 && resultCode == 1) {
			city = data.getStringExtra("listItemValue");
			cityText.setText(city);
			prefsEditor.putString("listItemValue", city);
			// commit writes synchronously, so the value is already stored when onResume runs
			// restoreCity.
			prefsEditor.commit();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Empty bodies; the interface requires all three page callbacks.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i(TAG, "onResume called.");
		// Runs on every resume. After the city picker closes, onActivityResult runs before this,
		// so the label is set again to the value just saved.
		restoreCity();
	}

	/**
	 * 点击消息跳转至消息界面
	 * 
	 * @param v
	 */
	public void chaKanXiaoXi(View v) {
		Intent intent = new Intent(this, MineMessageA.class);
		startActivity(intent);
		this.getParent().overridePendingTransition(R.anim.tran_in,
				R.anim.tran_out);
	}

	/**
	 * Starting at 0 makes the first press always take the toast branch, because the current time
	 * is far past 2000 ms.
	 */
	private long lastBackPressTime = 0;

	private void exitOnDoubleBack() {
		// Example: a press at 10000 ms stores 10000; a press at 11500 gives 1500, so the app
		// exits; a press at 12500 instead gives 2500, so the toast shows again and the time is
		// reset.
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {// 当前系统时间与上次回退键点击时间比较，如果大于2秒
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
					.show();
			lastBackPressTime = System.currentTimeMillis();// 然后把系统当前时间重新赋值个lastBackPressTime，在等待再执行本代码
		} else {
			// 停止后台服务
			Intent i = new Intent(ReceivingOrder.this, LongRunningService.class);
			stopService(i);
			ReceivingOrder.this.finish();
			// Ends the whole process after the service stop and finish.
			System.exit(0);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the down action is handled, and returning true keeps the default back handling from
		// finishing the activity; other keys go to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			exitOnDoubleBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
