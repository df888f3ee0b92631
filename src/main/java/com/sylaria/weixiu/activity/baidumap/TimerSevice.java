package com.sylaria.weixiu.activity.baidumap;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 后台服务：开启线程，按当前位置不断查询订单大厅（ServicePollTask）
 */
public class TimerSevice extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		new Thread(new ServicePollTask(this)).start();
	}
}
