/*
 * Polls the activity's recordState on a worker thread; while it stays 1, durationSeconds grows by
 * 0.2 per tick and each amplitude read into volumeLevel is signalled to volumeHandler as message
 * 1, the time cap as message 0.
 */
package com.sylaria.weixiu.activity.homepage;

/**
 * 计时线程：每200毫秒累加一次计时并通知界面刷新，满60时发送结束消息
 */
class ProgressTimer implements Runnable
{
  final RecordTouchListener holder;

  ProgressTimer(RecordTouchListener holder)
  {
    this.holder = holder;
  }

  @Override
  public void run()
  {
    this.holder.activity.durationSeconds = 0.0F;
    while (true)
    {
      
      if (this.holder.activity.recordState != 1)
        return;
      if (this.holder.activity.durationSeconds >= 60.0F)
      {
        this.holder.activity.volumeHandler.sendEmptyMessage(0);
        return;
      }
      try
      {
        Thread.sleep(200L);
        // An interrupt skips this increment, so roughly 300 full ticks are needed to reach the
        // cap.
        this.holder.activity.durationSeconds += 0.2D;
        if (this.holder.activity.recordState == 1)
        {
          this.holder.activity.volumeLevel = this.holder.activity.recorder.getAmplitude();
          this.holder.activity.volumeHandler.sendEmptyMessage(1);
        }
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
    }
  }
}
