/*
 * Background loop that sizes Buy's progress bar to durationSeconds and feeds it the player's
 * position while audio plays.
 */
package com.sylaria.weixiu.activity.homepage;

/**
 * <p>Title:BuyPlaybackProgressTask </p>
 * <p>Description:设置音频播放进度</p>
 */
class BuyPlaybackProgressTask implements Runnable {

	final BuyPlayToggleListener toggleListener;
	BuyPlaybackProgressTask(BuyPlayToggleListener toggleListener){this.toggleListener = toggleListener;}
	
	@Override
	public void run()
	{
		toggleListener.buy.voiceProgress.setMax((int)toggleListener.buy.durationSeconds);
		toggleListener.buy.playPosition = 0;
		while (toggleListener.buy.mediaPlayer.isPlaying())
		{
			// The position comes back in milliseconds; integer division gives whole seconds, so
			// 12300 ms shows as 12.
			toggleListener.buy.playPosition = toggleListener.buy.mediaPlayer.getCurrentPosition()/ 1000;
			toggleListener.buy.voiceProgress.setProgress(toggleListener.buy.playPosition);
		}
	}
}
