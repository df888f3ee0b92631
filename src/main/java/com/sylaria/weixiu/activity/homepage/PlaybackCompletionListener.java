package com.sylaria.weixiu.activity.homepage;

import android.media.MediaPlayer;

import com.sylaria.weixiu.R;

class PlaybackCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final VoicePlayer player;

  PlaybackCompletionListener(VoicePlayer paramVoicePlayer) {
    this.player = paramVoicePlayer;
  }
  
  public void onCompletion(MediaPlayer paramMediaPlayer)
  {
	  this.player.buy.lightAnimOut.stop();
	  this.player.buy.playing = false;
	  this.player.buy.voiceLayout.setImageResource(R.drawable.yuyin3);
	  this.player.buy.audioVolume = 0;
	  this.player.buy.voicePlayButton.setProgress(this.player.buy.audioVolume);
  }
}
