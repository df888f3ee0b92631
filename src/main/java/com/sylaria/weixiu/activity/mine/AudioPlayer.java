/*
 * Streams audio from a path with one MediaPlayer, which starts playing as soon as asynchronous
 * preparation finishes, and keeps a SeekBar and a TextView in step with it. Every second a Timer
 * thread runs ProgressTimerTask, and that task sends an empty message to ProgressHandler, which
 * moves the seek bar. Call loadSource for each clip and release when done. release stops the timer
 * and the player and then nulls the player field, which the timer task checks before it touches
 * the player.
 */
package com.sylaria.weixiu.activity.mine;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer
  implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener
{
  public MediaPlayer player;
  private Timer timer = new Timer();

  private TextView timeText ;
  TimerTask progressTask = new ProgressTimerTask(this);

  /**
   * Built with the no-argument Handler constructor, so its messages run on the looper of the
   * thread that creates this AudioPlayer, not on the Timer thread.
   */
  Handler progressHandler = new ProgressHandler(this);

  SeekBar seekBar ;
  
  public AudioPlayer(SeekBar seekBar,TextView timeText)
  {
    this.seekBar = seekBar;    
    this.timeText = timeText;    
    
    try
    {
      this.player = new MediaPlayer();
      this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
      this.player.setOnBufferingUpdateListener(this);
      this.player.setOnPreparedListener(this);      
    }
    catch (Exception e)
    {
      Log.e("mediaPlayer", "error", e);
    }
    
    timer.schedule(progressTask, 0, 1000);
  }

  public void start()
  {
    player.start();
  }

  public void loadSource(String path)
  {
    try
    {
      // reset puts the player back into the idle state, the only state in which setDataSource is
      // accepted, so a second call to loadSource works.
      player.reset();
      player.setDataSource(path);
      player.prepareAsync();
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

  public void pause()
  {
    player.pause();
  }

  public void release()
  {
    timer.cancel();
    if (player != null)
    {
      player.stop();
      player.release();
      player = null;
    }
  }

@Override
public void onBufferingUpdate(MediaPlayer mp, int percent)
{
	seekBar.setSecondaryProgress(percent);
	int currentProgress=player.getCurrentPosition()*100/player.getDuration();
	Log.e(currentProgress+"% play", percent + "% buffer");
	
	this.timeText.setText((""+currentProgress).subSequence(0, 1)+"”");//存疑，双引号
}

@Override
public void onCompletion(MediaPlayer mp)
{
	Log.e("mediaPlayer", "onCompletion");
}

@Override
public void onPrepared(MediaPlayer mp)
{
	mp.start();
	Log.e("mediaPlayer", "onPrepared");
}
}
