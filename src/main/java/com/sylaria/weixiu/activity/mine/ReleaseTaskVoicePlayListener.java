/*
 * Streams the activity's voice clip from the server when the view is clicked. Each click builds a
 * new MediaPlayer for AppConfig.SERVER + "/weixiu/" + voicePath and prepares it asynchronously,
 * and the shared VoicePlaybackListener gets the prepared and completion callbacks.
 */
package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.VoicePlaybackListener;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import java.io.IOException;

class ReleaseTaskVoicePlayListener implements View.OnClickListener
{
  final ReleaseTaskDetailHistory activity;
  // 上一次点击的播放器，再点时先释放
  MediaPlayer player;
  final VoicePlaybackListener playback = new VoicePlaybackListener();

	ReleaseTaskVoicePlayListener(ReleaseTaskDetailHistory activity){
	this.activity = activity;
	}
  @Override
  public void onClick(View v)
  {
    System.out.println("Define.Server+VoiceExplain:"+AppConfig.SERVER + "/weixiu/" + activity.voicePath.substring(1, activity.voicePath.length()));
    
    Uri uri = Uri.parse(AppConfig.SERVER + "/weixiu/" + activity.voicePath);   
    
		// Releasing the previous player first means repeated clicks do not leave earlier players
		// holding their native resources.
		if (player != null)
		{
			player.release();
		}
		player = new MediaPlayer();
		try
		{
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setDataSource(activity, uri);
			player.setOnPreparedListener(playback);
			player.setOnCompletionListener(playback);
			player.prepareAsync();
			
			System.out.println("bofang ing");
		} catch (IllegalArgumentException e)
		{
			// Any setup failure releases the new player at once and only prints the error, so
			// nothing plays for that click.
			player.release();
			e.printStackTrace();
		} catch (SecurityException e)
		{
			player.release();
			e.printStackTrace();
		} catch (IllegalStateException e)
		{
			player.release();
			e.printStackTrace();
		} catch (IOException e)
		{
			player.release();
			e.printStackTrace();
		}
  }
}
