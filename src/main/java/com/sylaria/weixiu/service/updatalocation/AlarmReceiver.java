package com.sylaria.weixiu.service.updatalocation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// A missing extra forwards null. If the service is already running, it only receives
		// another start.
		String userId = intent.getStringExtra("userId");
		
        Intent i = new Intent(context, LongRunningService.class);  
        i.putExtra("userId", userId);
        context.startService(i);
	}
}
