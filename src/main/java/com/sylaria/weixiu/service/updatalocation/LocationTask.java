package com.sylaria.weixiu.service.updatalocation;

import android.util.Log;

import com.sylaria.weixiu.service.upload.WeixiuApi;

import java.util.TimerTask;

class LocationTask extends TimerTask {
	final LongRunningService service;
	LocationTask(LongRunningService service) {
		this.service = service;
	}
	
	@Override
	public void run() {
		// userId and coordinates are read at run time on the Timer thread, so values changed by
		// later starts are picked up.
		Log.d("---UpdateLocationService----", service.userId+service.coordinates);
		WeixiuApi.updateLocation(service.userId, service.coordinates);
	}
}
