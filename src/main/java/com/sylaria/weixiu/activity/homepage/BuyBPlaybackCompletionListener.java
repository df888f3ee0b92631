/*
 * Returns BuyB's playback UI to idle when the MediaPlayer finishes: the stored player is stopped,
 * isPlaying is cleared, the play icon comes back, and the position and progress bar both go to 0.
 */
package com.sylaria.weixiu.activity.homepage;

import android.media.MediaPlayer;

import com.sylaria.weixiu.R;

/**
 * <p>Title:BuyBPlaybackCompletionListener </p>
 * <p>Description:录音播放完毕 </p>
 */
class BuyBPlaybackCompletionListener implements MediaPlayer.OnCompletionListener{

	final BuyBPlayToggleListener toggleListener;
	BuyBPlaybackCompletionListener(BuyBPlayToggleListener toggleListener){this.toggleListener = toggleListener;}
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		toggleListener.buyB.player.stop();
		toggleListener.buyB.isPlaying = false;
		toggleListener.buyB.voicePlayButton.setImageResource(R.drawable.globle_player_btn_play);
		toggleListener.buyB.playPosition = 0;
		toggleListener.buyB.voiceProgress.setProgress(toggleListener.buyB.playPosition);
	}
}
