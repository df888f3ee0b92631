/*
 * Starts or stops playback of Buy's recording at recordPath on each click, deciding by the
 * activity's isPlaying flag. Playing creates a new MediaPlayer, then a BuyPlaybackProgressTask
 * thread and a BuyPlaybackCompletionListener, both of which read Buy through this listener.
 * Stopping restores the play icon and zeroes playPosition and the progress bar.
 */
package com.sylaria.weixiu.activity.homepage;

import android.media.MediaPlayer;
import android.view.View;

import com.sylaria.weixiu.R;

import java.io.IOException;

/**
 * <p>Title:BuyPlayToggleListener </p>
 * <p>Description:点击播放录音文件</p>
 */
class BuyPlayToggleListener implements View.OnClickListener
{
	final Buy buy;
	BuyPlayToggleListener(Buy buy){this.buy = buy;}
	@Override
	public void onClick(View v)
	{
		if (!buy.isPlaying)
		{
			// Any earlier player is released first so that only one player instance is kept in
			// mediaPlayer.
			if (buy.mediaPlayer != null)
			{
				buy.mediaPlayer.release();
			}
			buy.mediaPlayer = new MediaPlayer();
		    try 
			{
				buy.mediaPlayer.setDataSource(buy.recordPath);
				buy.mediaPlayer.prepare();
				buy.mediaPlayer.start();
				// The task loops while mediaPlayer.isPlaying(), so it must start only after
				// start() has been called.
				new Thread(new BuyPlaybackProgressTask(this)).start();
				buy.isPlaying = true;
				buy.voicePlayButton.setImageResource(R.drawable.globle_player_btn_stop);
				buy.mediaPlayer.setOnCompletionListener(new BuyPlaybackCompletionListener(this));
			} 
		    catch (IllegalArgumentException e) 
			{
				e.printStackTrace();
			} 
		    catch (IllegalStateException e) 
			{
				e.printStackTrace();
			} 
		    catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
		else
		{
			// isPlaying can remain true after the audio has finished; only a player still running
			// is stopped, and the icon and progress are reset either way.
			if ( buy.mediaPlayer != null)
			{
				if ( buy.mediaPlayer.isPlaying() )
				{
					buy.isPlaying = false;
					 buy.mediaPlayer.stop();
					buy.voicePlayButton.setImageResource(R.drawable.globle_player_btn_play);
					buy.playPosition = 0;
					buy.voiceProgress.setProgress(buy.playPosition);		
				}
				else
				{
					buy.isPlaying = false;
					buy.voicePlayButton.setImageResource(R.drawable.globle_player_btn_play);
					buy.playPosition = 0;
					buy.voiceProgress.setProgress(buy.playPosition);
				}
			}
		}
	}
}
