package com.sylaria.weixiu.service.updatalocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;

public class MainActivity extends BaseActivity {
	
	View rootView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		Intent intent = new Intent(this, LongRunningService.class);  
        intent.putExtra("userId", "demo_user");
        // If the service is already running, this only delivers another onStart. userId is updated
        // while the existing schedule is kept.
        startService(intent);
	}
	
	
}
