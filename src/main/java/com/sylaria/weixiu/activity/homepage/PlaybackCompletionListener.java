/*
 * When voice playback ends, stops the host's MediaPlayer and resets the shared playback state:
 * isPlaying, the play icon, playPosition and the progress bar.
 */
package com.sylaria.weixiu.activity.homepage;

import android.media.MediaPlayer;

import com.sylaria.weixiu.R;

class PlaybackCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final VoicePlayer player;

  PlaybackCompletionListener(VoicePlayer voicePlayer) {
    this.player = voicePlayer;
  }
  
  public void onCompletion(MediaPlayer mp)
  {
	  this.player.host.mediaPlayer.stop();
	  this.player.host.isPlaying = false;
	  this.player.host.voicePlayButton.setImageResource(R.drawable.yuyin3);
	  // playPosition is zeroed first, so the bar is then set to 0.
	  this.player.host.playPosition = 0;
	  this.player.host.voiceProgressBar.setProgress(this.player.host.playPosition);
  }
}
