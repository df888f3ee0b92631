/*
 * Toggles playback of the recording at BuyB's recordPath, using the activity's isPlaying flag
 * rather than the player's state to pick the branch. Starting builds a fresh MediaPlayer, starts a
 * BuyBPlaybackProgressTask thread and registers a BuyBPlaybackCompletionListener, and both reach
 * the activity through this listener. Stopping resets the icon, position and progress bar.
 */
package com.sylaria.weixiu.activity.homepage;

import android.media.MediaPlayer;
import android.view.View;

import com.sylaria.weixiu.R;

import java.io.IOException;

/**
 * <p>Title:BuyBPlayToggleListener </p>
 * <p>Description:点击播放录音文件</p>
 */
class BuyBPlayToggleListener implements View.OnClickListener
{
	final BuyB buyB;
	BuyBPlayToggleListener(BuyB buyB){this.buyB = buyB;}
	@Override
	public void onClick(View v)
	{
		if (!buyB.isPlaying)
		{
			// The old player is released before it is replaced, so a replay does not leave the
			// previous one holding its resources.
			if (buyB.player != null)
			{
				buyB.player.release();
			}
			buyB.player = new MediaPlayer();
		    try 
			{
				buyB.player.setDataSource(buyB.recordPath);
				buyB.player.prepare();
				buyB.player.start();
				// The thread is started after start() because its loop runs only while the player
				// reports isPlaying().
				new Thread(new BuyBPlaybackProgressTask(this)).start();
				buyB.isPlaying = true;
				buyB.voicePlayButton.setImageResource(R.drawable.globle_player_btn_stop);
				buyB.player.setOnCompletionListener(new BuyBPlaybackCompletionListener(this));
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
			// The flag may still be true after playback has ended; stop() is called only on a
			// running player, but the UI is reset in both cases.
			if (buyB.player != null)
			{
				if (buyB.player.isPlaying())
				{
					buyB.isPlaying = false;
					buyB.player.stop();
					buyB.voicePlayButton.setImageResource(R.drawable.globle_player_btn_play);
					buyB.playPosition = 0;
					buyB.voiceProgress.setProgress(buyB.playPosition);		
				}
				else
				{
					buyB.isPlaying = false;
					buyB.voicePlayButton.setImageResource(R.drawable.globle_player_btn_play);
					buyB.playPosition = 0;
					buyB.voiceProgress.setProgress(buyB.playPosition);
				}
			}
		}
	}
}
