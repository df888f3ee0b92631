/*
 * Resets Buy's playback state when the MediaPlayer reaches the end: it stops the player, clears
 * isPlaying, restores the play icon, and sets playPosition and the progress bar back to 0.
 */
package com.sylaria.weixiu.activity.homepage;

import android.media.MediaPlayer;

import com.sylaria.weixiu.R;

/**
 * <p>Title:BuyPlaybackCompletionListener </p>
 * <p>Description:录音播放完毕 </p>
 */
class BuyPlaybackCompletionListener implements MediaPlayer.OnCompletionListener{

	final BuyPlayToggleListener toggleListener;
	BuyPlaybackCompletionListener(BuyPlayToggleListener toggleListener){this.toggleListener = toggleListener;}
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		toggleListener.buy.mediaPlayer.stop();
		toggleListener.buy.isPlaying = false;
		toggleListener.buy.voicePlayButton.setImageResource(R.drawable.globle_player_btn_play);
		toggleListener.buy.playPosition = 0;
		toggleListener.buy.voiceProgress.setProgress(toggleListener.buy.playPosition);
	}
}
