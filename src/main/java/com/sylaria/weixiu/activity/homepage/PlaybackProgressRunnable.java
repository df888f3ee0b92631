/*
 * Keeps the host's voice progress bar in step with playback in whole seconds. The bar's max is the
 * duration, and the loop copies the position until the player stops.
 */
package com.sylaria.weixiu.activity.homepage;

class PlaybackProgressRunnable
  implements Runnable
{
  final VoicePlayer player;

  PlaybackProgressRunnable(VoicePlayer voicePlayer) {
    this.player = voicePlayer;
  }
  
  public void run()
  {
	  this.player.host.voiceProgressBar.setMax((int)this.player.host.durationSeconds);
	  this.player.host.playPosition = 0;
    for (;;)
    {
      if (!this.player.host.mediaPlayer.isPlaying()) {
        return;
      }
      // getCurrentPosition is in milliseconds, and the division truncates, so 2750 ms shows as 2.
      this.player.host.playPosition = (this.player.host.mediaPlayer.getCurrentPosition() / 1000);
      this.player.host.voiceProgressBar.setProgress(this.player.host.playPosition);
    }
  }
}
