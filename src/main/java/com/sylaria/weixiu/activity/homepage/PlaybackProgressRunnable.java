package com.sylaria.weixiu.activity.homepage;

class PlaybackProgressRunnable
  implements Runnable
{
  final VoicePlayer player;

  PlaybackProgressRunnable(VoicePlayer paramVoicePlayer) {
    this.player = paramVoicePlayer;
  }
  
  public void run()
  {
	  this.player.buy.voicePlayButton.setMax((int)this.player.buy.duration);
	  this.player.buy.audioVolume = 0;
    for (;;)
    {
      boolean bool = this.player.buy.lightAnimOut.isPlaying();
      if (!bool) {
        return;
      }
      this.player.buy.audioVolume = (this.player.buy.lightAnimOut.getCurrentPosition() / 1000);
      this.player.buy.voicePlayButton.setProgress(this.player.buy.audioVolume);
    }
  }
}
