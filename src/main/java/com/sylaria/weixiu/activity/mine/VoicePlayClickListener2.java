package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.VoicePlaybackListener;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import java.io.IOException;

class VoicePlayClickListener2 implements View.OnClickListener
{
  final ReleaseTaskDetailHistory activity;
  // 上一次点击的播放器，再点时先释放
  MediaPlayer localMediaPlayer;
  final VoicePlaybackListener playback = new VoicePlaybackListener();

	VoicePlayClickListener2(ReleaseTaskDetailHistory activity){
	this.activity = activity;
	}
  @Override
  public void onClick(View paramView)
  {
    System.out.println("Define.Server+VoiceExplain:"+AppConfig.SERVER + "/weixiu/" + activity.payStatus.substring(1, activity.payStatus.length()));
    
    Uri localUri = Uri.parse(AppConfig.SERVER + "/weixiu/" + activity.payStatus);   
    
		if (localMediaPlayer != null)
		{
			localMediaPlayer.release();
		}
		localMediaPlayer = new MediaPlayer();
		try
		{
			localMediaPlayer.setAudioStreamType(3);
			localMediaPlayer.setDataSource(activity, localUri);
			localMediaPlayer.setOnPreparedListener(playback);
			localMediaPlayer.setOnCompletionListener(playback);
			localMediaPlayer.prepareAsync();
			
			System.out.println("bofang ing");
		} catch (IllegalArgumentException localIllegalArgumentException)
		{
			localMediaPlayer.release();
			localIllegalArgumentException.printStackTrace();
		} catch (SecurityException localSecurityException)
		{
			localMediaPlayer.release();
			localSecurityException.printStackTrace();
		} catch (IllegalStateException localIllegalStateException)
		{
			localMediaPlayer.release();
			localIllegalStateException.printStackTrace();
		} catch (IOException localIOException)
		{
			localMediaPlayer.release();
			localIOException.printStackTrace();
		}
  }
}
