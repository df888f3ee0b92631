package com.sylaria.weixiu.adapter;

import com.sylaria.weixiu.util.AppConfig;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.sylaria.weixiu.b.RepairRequest;

import java.io.IOException;

class AudioClickListener implements View.OnClickListener{
	private final RepairRequest order;

	AudioClickListener (RepairRequest order){
    	this.order = order;
    }

	@Override
	public void onClick(View v) {
		// 播放语音
		String url =AppConfig.SERVER + "/weixiu/"+order.getPhoto();
		MediaPlayer player =new MediaPlayer();
		try {
			player.setDataSource(url);
			player.prepare();
			player.start();
		} catch (IOException e) {
			Log.v("AUDIOHTTPPLAYER", e.getMessage());
		}
		
	}
}
