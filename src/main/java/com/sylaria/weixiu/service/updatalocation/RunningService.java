package com.sylaria.weixiu.service.updatalocation;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RunningService extends Service{
	
	private BroadcastLoop worker;
	/**
	 * This flag is volatile so the loop thread sees the value set in onDestroy.
	 */
	private volatile boolean stopped;
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Repeated starts reuse the single loop thread, so only one runs per service instance.
		if(worker ==null ){
			worker = new BroadcastLoop();
			new Thread(worker).start();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		stopped = true;
		super.onDestroy();
	}

	/**
	 * 返回当前状态信息
	 * 
	 */
	String getState() {
		return "";
	}
	/**
	 * 循环广播状态信息的线程
	 * 
	 */
	private class BroadcastLoop implements Runnable {
		@Override
		public void run() {
			// The loop broadcasts continuously until onDestroy sets stopped.
			while (!stopped) {
				getState();
				Intent i = new Intent("com.hengshuo.chengszj.MY_BRIADCAST");
				sendBroadcast(i);
			}
		}
	}
	
}
