/*
 * Toggles playback of the file at host.recordFilePath when clicked, using host.isPlaying rather
 * than the player's own state to pick the branch. Starting builds a fresh MediaPlayer, launches a
 * PlaybackProgressRunnable thread and attaches a PlaybackCompletionListener; stopping resets
 * playPosition and the progress bar to 0.
 */
package com.sylaria.weixiu.activity.homepage;

import android.media.MediaPlayer;
import android.view.View;

import com.sylaria.weixiu.R;

import java.io.IOException;

/**
 * 播放录制音频的按钮监听器
 */
class VoicePlayer implements View.OnClickListener
{
  final Bwb host;

  VoicePlayer(Bwb bwb)
  {
    this.host = bwb;
  }

  @Override
  public void onClick(View v)
  {
    if (!this.host.isPlaying)
    {
      if (this.host.mediaPlayer != null)
      {
        this.host.mediaPlayer.release();
      }
      this.host.mediaPlayer = new MediaPlayer();
      try
      {
        this.host.mediaPlayer.setDataSource(this.host.recordFilePath);
        this.host.mediaPlayer.prepare();
        this.host.mediaPlayer.start();
        new Thread(new PlaybackProgressRunnable(this)).start();
        // If setDataSource or prepare throws, these lines are skipped: isPlaying stays false and
        // the button keeps its icon, so the next click retries.
        this.host.isPlaying = true;
        this.host.voicePlayButton.setImageResource(R.drawable.yuyin4);
        this.host.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));     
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
    else if (this.host.mediaPlayer != null)
    {
      if (this.host.mediaPlayer.isPlaying())
      {
        this.host.isPlaying = false;
        this.host.mediaPlayer.stop();
        this.host.voicePlayButton.setImageResource(R.drawable.yuyin3);
        this.host.playPosition = 0;
        this.host.voiceProgressBar.setProgress(this.host.playPosition);
      }
      else
      {
        // Reached when the flag is still true but playback has already ended; only the flag and UI
        // are reset, without calling stop.
        this.host.isPlaying = false;
        this.host.voicePlayButton.setImageResource(R.drawable.yuyin3);
        this.host.playPosition = 0;
        this.host.voiceProgressBar.setProgress(this.host.playPosition);
      }
    }
  }
}
