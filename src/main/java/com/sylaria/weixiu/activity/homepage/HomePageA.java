/*
 * Home screen that shows the current city, four entry tiles that open order screens, and an image
 * banner in a ViewPager. The city comes from the DemoApplication field, is saved to the "loading"
 * preferences under "listItemValue", is shown again on every resume, and is replaced by the result
 * of the city picker. The banner's view list is created empty in initPager and shared with the
 * adapter; setupBanner fills it with one ImageView per image, attaches the adapter and sends the
 * first message to pageHandler. Two back presses within 2 seconds stop LongRunningService and end
 * the process.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.DemoApplication;
import com.sylaria.weixiu.activity.mine.MineMessageA;
import com.sylaria.weixiu.activity.switchcity.SwitchCityA;
import com.sylaria.weixiu.adapter.BannerPagerAdapter;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.service.updatalocation.LongRunningService;

import java.util.ArrayList;

/**
 * 首页
 */
public class HomePageA extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener  {

	private LinearLayout     cityLayout, directOrderLayout, categoryLayout, helpBuyLayout, helpSendLayout;
	private TextView         cityText;
	private String           selectedCity;
	private Button           firstButton, secondButton, thirdButton;
	private int              pageIndex;
	private static final String LOG_TAG="LifeCycleActivity";
	/**
	 * Time of the back press that last showed the exit toast. Starting at 0 means the first press
	 * always shows the toast.
	 */
	private long lastBackPressTime = 0;
	ViewPager pager;
	
	/**
	 * The same list object is passed to BannerPagerAdapter in initPager, and setupBanner adds the
	 * pages to it later.
	 */
	ArrayList<View> pageViews;
	/**
	 * One banner page is built per entry, in this order.
	 */
	static final int[] BANNER_IMAGES = new int[] {R.drawable.lunbo1, R.drawable.lunbo2, R.drawable.lunbo3};
	int bannerIndex = 0;
	
	/**
	 * Receives empty message 0 from setupBanner and, every 3 seconds, from autoScrollThread.
	 */
	Handler pageHandler = new BannerSwitchHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homepage);
		
		initViews();
		// initViews runs first, so prefs and prefsEditor are already assigned when onResume calls
		// refreshCity.
		initPager();
		
		// Started only after initViews and initPager, so pager, pageViews and adapter are already
		// assigned.
		new BannerImageLoader(this).start();
	}
	
	Handler messageHandler = new BannerImageHandler(this);
	
	LinearLayout.LayoutParams imageLayoutParams = null;
	Bitmap bannerBitmap1 = null ;
	Bitmap bannerBitmap2 = null;
	Bitmap bannerBitmap3 = null;
	
	/**
	 * Waits 50 ms, sends one message with what = 1 to messageHandler, waits 3 s, and then sends
	 * message 0 to pageHandler every 3 s. The loop has no exit condition, and interrupts are
	 * swallowed.
	 */
	Thread autoScrollThread = new Thread() {
		@Override
		public void run() {
			try {
				Thread.sleep(50);
			} catch(Exception e) {
				
			}
			Message message = new Message();
			message.what = 1;
			messageHandler.sendMessage(message);
			
			try {
				Thread.sleep(3000);
			} catch(Exception e) {
				
			}
			
			while(true) {
				pageHandler.sendEmptyMessage(0);
				try {
					Thread.sleep(3000);
				} catch(Exception e) {
					
				}
			}
		}
	};
	
	private void initViews() {
		cityLayout = (LinearLayout) findViewById(R.id.ll_citySwhitch);
		directOrderLayout = (LinearLayout) findViewById(R.id.ll_zhiJieXiaDan);
		categoryLayout = (LinearLayout) findViewById(R.id.ll_fenLeiXiaDan);
		helpBuyLayout = (LinearLayout) findViewById(R.id.ll_bangWoMai);
		helpSendLayout = (LinearLayout) findViewById(R.id.ll_bangWoSong);
		
		cityText = (TextView) findViewById(R.id.tv_city);
		
		prefs = getSharedPreferences("loading", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		// When the application has no city, the label keeps its layout text and the preferences
		// are left unchanged.
		String cityTemp = ((DemoApplication) getApplicationContext()).city;
		if(cityTemp != null) {
			cityText.setText(cityTemp);
			prefsEditor.putString("listItemValue", cityTemp);
			prefsEditor.commit();
		}
		
		cityLayout.setOnClickListener(this);
		directOrderLayout.setOnClickListener(this);
		categoryLayout.setOnClickListener(this);
		helpBuyLayout.setOnClickListener(this);
		helpSendLayout.setOnClickListener(this);
	}
	
	BannerPagerAdapter adapter;
	private void initPager() {
		pageViews = new ArrayList<View>();
		pager = (ViewPager) findViewById(R.id.vp_homepage);
		// The adapter is built over the still-empty list. The pager receives it only in
		// setupBanner.
		adapter = new BannerPagerAdapter(pageViews, this);
	}
	
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	
	private void setupBanner() {
		imageLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		for (int i = 0; i < BANNER_IMAGES.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			iv.setLayoutParams(imageLayoutParams);
			iv.setImageResource(BANNER_IMAGES[i]);
			
			pageViews.add(iv);
		}
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);
		// Sends the first page-switch message right away instead of waiting for the auto-scroll
		// thread.
		pageHandler.sendEmptyMessage(0);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.i(LOG_TAG, "onResume called.");
		// Also runs after the city picker returns, because onActivityResult comes before onResume.
		refreshCity();
	}
	
	private void refreshCity()
	{
		String cityTemp;
		if(prefs != null)
		{
			cityTemp=prefs.getString("listItemValue", "");
			// A missing key returns "" here, and "" leaves the current label unchanged.
			if(!"".equals(cityTemp))
				cityText.setText(cityTemp);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_citySwhitch:
			// 切换城市
			Intent cityIntent = new Intent(this, SwitchCityA.class);
			// Request code 1 is the value onActivityResult checks for.
			startActivityForResult(cityIntent, 1);
			// The transition is applied to the parent activity, so this screen expects to be
			// hosted inside one.
			this.getParent().overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
			break;
		// Falls through, so the direct-order and help-buy tiles share the code below. The
		// ll_bangWoMai id opens Buy; ll_zhiJieXiaDan opens Bwb.
		case R.id.ll_zhiJieXiaDan:
			// 直接下单
		case R.id.ll_bangWoMai:
			// 帮我买
			Intent directOrderIntent = new Intent(this, v.getId() == R.id.ll_bangWoMai ? Buy.class : Bwb.class);
			selectedCity = cityText.getText().toString();
			// The city extra is added only when the label is not empty.
			if(!"".equals(selectedCity))
			{
				directOrderIntent.putExtra("city", selectedCity);
			}
			
			startActivity(directOrderIntent);
			this.getParent().overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
			break;
		case R.id.ll_fenLeiXiaDan:
			// 分类下单
			Intent categoryIntent = new Intent(this, FenLeiWeiXiuA.class);
			startActivity(categoryIntent);
			
			this.getParent().overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
			break;
		case R.id.ll_bangWoSong:
			// 帮我送
			startActivity(new Intent(this, SendCourier.class));
			this.getParent().overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 1 with result 1 is handled; any other result leaves the city as it was.
		if(requestCode == 1 && resultCode == 1) {
			selectedCity = data.getStringExtra("listItemValue");
			cityText.setText(selectedCity);
			
			prefsEditor.putString("listItemValue", selectedCity);
			prefsEditor.commit();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		
	}
	
	/**
	 * 查看消息
	 */
	public void chaKanXiaoXi(View v)
	{
		Intent intent=new Intent(this, MineMessageA.class);
		startActivity(intent);
		this.getParent().overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
	}
	
	private void exitBy2Click() {
		// Example: with last = 0, a press at t = 10000 shows the toast and sets last = 10000. A
		// press at 11500 is 1500 ms later, so the app exits. A press at 12500 instead is 2500 ms
		// later, so the toast shows again.
		if(System.currentTimeMillis() - lastBackPressTime > 2000) {
			Toast.makeText(this.getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		}
		else {
			stopService(new Intent(HomePageA.this, LongRunningService.class));
			
			this.finish();
			System.exit(0);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default finish never runs.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			exitBy2Click();
			return true;
		}
		else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
}
