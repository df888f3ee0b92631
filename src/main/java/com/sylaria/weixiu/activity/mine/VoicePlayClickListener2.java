package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import java.io.IOException;

class VoicePlayClickListener2 implements View.OnClickListener
{
  final ReleaseTaskDetailHistory activity;

	VoicePlayClickListener2(ReleaseTaskDetailHistory activity){
	this.activity = activity;
	}
  @Override
  public void onClick(View paramView)
  {
    System.out.println("Define.Server+VoiceExplain:"+AppConfig.SERVER + "/weixiu/" + activity.payStatus.substring(1, activity.payStatus.length()));
    
    Uri localUri = Uri.parse(AppConfig.SERVER + "/weixiu/" + activity.payStatus);   
    
		MediaPlayer localMediaPlayer = new MediaPlayer();
		try
		{
			localMediaPlayer.setAudioStreamType(3);
			localMediaPlayer.setDataSource(activity, localUri);
			localMediaPlayer.prepare();
			localMediaPlayer.start();
			
			System.out.println("bofang ing");
		} catch (IllegalArgumentException localIllegalArgumentException)
		{
			localIllegalArgumentException.printStackTrace();
		} catch (SecurityException localSecurityException)
		{
			localSecurityException.printStackTrace();
		} catch (IllegalStateException localIllegalStateException)
		{
			localIllegalStateException.printStackTrace();
		} catch (IOException localIOException)
		{
			localIOException.printStackTrace();
		}
  }
}
