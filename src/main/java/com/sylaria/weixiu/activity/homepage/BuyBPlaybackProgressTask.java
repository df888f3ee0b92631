/*
 * Runs on its own thread during playback, scaling the progress bar to recordSeconds and copying
 * the player's position into it.
 */
package com.sylaria.weixiu.activity.homepage;

/**
 * <p>Title:BuyBPlaybackProgressTask </p>
 * <p>Description:设置音频播放进度</p>
 */
class BuyBPlaybackProgressTask implements Runnable {

	final BuyBPlayToggleListener toggleListener;
	BuyBPlaybackProgressTask(BuyBPlayToggleListener toggleListener){this.toggleListener = toggleListener;}
	
	@Override
	public void run()
	{
		toggleListener.buyB.voiceProgress.setMax((int)toggleListener.buyB.recordSeconds);
		toggleListener.buyB.playPosition = 0;
		while (toggleListener.buyB.player.isPlaying())
		{
			// getCurrentPosition() is in milliseconds, so 4750 ms becomes 4, which matches the
			// seconds-based maximum.
			toggleListener.buyB.playPosition = toggleListener.buyB.player.getCurrentPosition()/ 1000;
			toggleListener.buyB.voiceProgress.setProgress(toggleListener.buyB.playPosition);
		}
	}
}
