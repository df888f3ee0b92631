package com.sylaria.weixiu.service.updatalocation;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.sylaria.weixiu.activity.baidumap.DemoApplication;

import java.util.Timer;

public class LongRunningService extends Service {
	
	Timer timer = new Timer();
	
	String userId;
	String coordinates;
	LocationTask task;
	
	@Override
	public IBinder onBind(Intent intent) {
		
		return null;
	}
	
	@Override
	public void onCreate() {
		Log.i(getClass().getName(), "service created");
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		if(intent != null){
			userId = intent.getStringExtra("userId");
			// Coordinates are captured only when the service is started, not on each timer tick.
			coordinates = ((DemoApplication) getApplicationContext()).coordinates;
		}
		
		// 只安排一次：再次启动只更新用户和位置，任务运行时读取
		if (task == null) {
			task = new LocationTask(this);
			// The first update runs 60 s after the first start, then one runs every 180 s.
			timer.schedule(task, 60000, 180000);
		}
	}
	
	@Override
	public void onDestroy() {
		// A cancelled Timer cannot be reused. A new service instance creates its own.
		timer.cancel();
		super.onDestroy();
	}
	
}
