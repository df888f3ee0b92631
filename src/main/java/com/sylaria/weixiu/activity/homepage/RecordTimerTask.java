/*
 * Timer for a recording on Buy. Every 200 ms it adds 0.2 s to durationSeconds, samples the
 * recorder amplitude into volumeLevel and posts message 1. It stops when recordState leaves 1, or
 * once the duration reaches 60 s, when it posts message 0.
 */
package com.sylaria.weixiu.activity.homepage;

/**
 * <p>Title:RecordTimerTask </p>
 * <p>Description:录音计时并实时更新音量 </p>
 */
class RecordTimerTask implements Runnable {

	final RecordTouchListener recordHolder;
	RecordTimerTask(RecordTouchListener holder){this.recordHolder = holder;}
	
	@Override
	public void run()
	{
		recordHolder.buy.durationSeconds = 0;
		while (recordHolder.buy.recordState == 1)
		{
			if (recordHolder.buy.durationSeconds >= 60)
			{
				recordHolder.buy.recordHandler.sendEmptyMessage(0);
				break;
			}
			else 
			{
			    try
				{
					Thread.sleep(200);
					recordHolder.buy.durationSeconds = (float) (recordHolder.buy.durationSeconds + 0.2);
					if (recordHolder.buy.recordState == 1)
					{
						recordHolder.buy.volumeLevel = recordHolder.buy.recorder.getAmplitude();
						recordHolder.buy.recordHandler.sendEmptyMessage(1);
					}
				} 
			    catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
			}
		}
	}
}
