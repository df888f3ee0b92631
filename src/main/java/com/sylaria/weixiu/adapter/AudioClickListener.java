/*
 * Plays a repair request's voice recording from AppConfig.SERVER under /weixiu/ when its view is
 * clicked, preparing asynchronously with VoicePlaybackListener receiving the prepared and
 * completion callbacks.
 */
package com.sylaria.weixiu.adapter;

import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.VoicePlaybackListener;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.sylaria.weixiu.b.RepairRequest;

import java.io.IOException;

class AudioClickListener implements View.OnClickListener{
	// 播放中的语音，再点语音时先释放上一个
	private static MediaPlayer player;
	private final VoicePlaybackListener playback = new VoicePlaybackListener();
	private final RepairRequest order;

	AudioClickListener (RepairRequest order){
    	this.order = order;
    }

	@Override
	public void onClick(View v) {
		// 播放语音
		String url =AppConfig.SERVER + "/weixiu/"+order.getVoice();
		// The player is static, so the previous player is released before a new one is created,
		// even one started from another row's listener.
		if (player != null) {
			player.release();
		}
		player =new MediaPlayer();
		try {
			player.setDataSource(url);
			player.setOnPreparedListener(playback);
			player.setOnCompletionListener(playback);
			player.prepareAsync();
		} catch (IOException e) {
			Log.v("AUDIOHTTPPLAYER", e.getMessage());
		}
		
	}
}
