package com.sylaria.weixiu.service.monitorOrder;

import com.sylaria.weixiu.util.AppConfig;
import android.util.Log;

import com.sylaria.weixiu.util.UserPrefs;

import java.net.Socket;
import java.util.TimerTask;

class ConnectTask implements Runnable {
    
	final SendRTS service;
	
	Socket socket;
	
	ConnectTask(SendRTS service) {
		this.service = service;
	}
	
	private TimerTask timerTask;
	
	@Override
	public void run() {
		// The user info is reloaded on every run, so the message sent reflects the current stored
		// preferences.
		service.message = UserPrefs.getUserInfo(service.getApplicationContext());
		// connectAndSend returns only after an IOException, so the log line below runs only once
		// the connection fails or drops.
		service.connectAndSend(AppConfig.SERVER_HOST, 6768, service.message);
		Log.e("", "进来了");
	}
}
