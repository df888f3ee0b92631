/*
 * Updates the Bwb recording screen for messages 0 and 1. Message 0 ends a recording once: it stops
 * the lights and recorder, sets recordState to 2, encodes the file to Base64 into soundFile, and
 * swaps the record controls for a playback panel sized to durationSeconds. Message 1 refreshes the
 * elapsed-time bar and text and resizes volumeImage according to the latest amplitude.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.sylaria.weixiu.R;

import java.io.IOException;

class RecordingHandler extends Handler{

	final Bwb recordActivity;
	RecordingHandler(Bwb recordActivity){this.recordActivity = recordActivity;}
	
	@Override
	public void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		//停止录音并显示录音结果
		case 0:
			// Moving recordState from 1 to 2 means a repeated message 0 finds the state changed
			// and does nothing.
			if(recordActivity.recordState == 1)
			{
				recordActivity.stopLightAnimations();
				recordActivity.recordState = 2;
				try 
				{
					recordActivity.recorder.stop();
					// volumeLevel is cleared only when stop() succeeds; after an IOException the
					// old amplitude stays, but the UI still switches to playback.
					recordActivity.volumeLevel = 0;
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
				}
				// 录好的语音随订单发送
				if (recordActivity.recordFilePath != null) {
					recordActivity.soundFile = recordActivity.encodeRecordToBase64();
				}
				//刷新界面
				recordActivity.recordLayout.setVisibility(View.GONE);
				recordActivity.recordButton.setVisibility(View.GONE);
				recordActivity.voiceDisplayLayout.setVisibility(View.VISIBLE);
				recordActivity.voicePlayButton.setImageResource(R.drawable.yuyin3);
				// Both the bar maximum and the label truncate the duration, so 12.8 s gives a
				// maximum of 12 and the text 12″.
				recordActivity.voiceProgressBar.setMax((int)recordActivity.durationSeconds);
				recordActivity.voiceProgressBar.setProgress(0);
				recordActivity.voiceTimeText.setText((int)recordActivity.durationSeconds + "″");
			}
			break;
		//记录进度条实时更新handler
		case 1:
			//更新进度条
			recordActivity.recordProgressBar.setProgress((int) recordActivity.durationSeconds);
			recordActivity.recordTimeText.setText(String.valueOf((int)recordActivity.durationSeconds) + "″");
			//按音量更新音量图的高度
			ViewGroup.LayoutParams layout = recordActivity.volumeImage.getLayoutParams();
			// Height rises by one minLayoutWidth per amplitude band. For example, volumeLevel 1000
			// falls in 800 to 1600 and gets 4 × minLayoutWidth, and anything above 28000 gets
			// maxLayoutWidth.
			if (recordActivity.volumeLevel < 200) 
			{
				layout.height = recordActivity.minLayoutWidth;
			}
			else if (recordActivity.volumeLevel > 200 && recordActivity.volumeLevel < 400) 
			{
				layout.height = recordActivity.minLayoutWidth * 2;
			}
			else if (recordActivity.volumeLevel > 400 && recordActivity.volumeLevel < 800) 
			{
				layout.height = recordActivity.minLayoutWidth * 3;
			}
			else if (recordActivity.volumeLevel > 800 && recordActivity.volumeLevel < 1600) 
			{
				layout.height = recordActivity.minLayoutWidth * 4;
			}
			else if (recordActivity.volumeLevel > 1600 && recordActivity.volumeLevel < 3200) 
			{
				layout.height = recordActivity.minLayoutWidth * 5;
			}
			else if (recordActivity.volumeLevel > 3200 && recordActivity.volumeLevel < 5000) 
			{
				layout.height = recordActivity.minLayoutWidth * 6;
			}
			else if (recordActivity.volumeLevel > 5000 && recordActivity.volumeLevel < 7000) 
			{
				layout.height = recordActivity.minLayoutWidth * 7;
			}
			else if (recordActivity.volumeLevel > 7000 && recordActivity.volumeLevel < 10000) 
			{
				layout.height = recordActivity.minLayoutWidth * 8;
			}
			else if (recordActivity.volumeLevel > 10000 && recordActivity.volumeLevel < 14000) 
			{
				layout.height = recordActivity.minLayoutWidth * 9;
			}
			else if (recordActivity.volumeLevel > 14000 && recordActivity.volumeLevel < 17000) 
			{
				layout.height = recordActivity.minLayoutWidth * 10;
			}
			else if (recordActivity.volumeLevel > 17000 && recordActivity.volumeLevel < 20000) 
			{
				layout.height = recordActivity.minLayoutWidth * 11;
			}
			else if (recordActivity.volumeLevel > 20000 && recordActivity.volumeLevel < 24000) 
			{
				layout.height = recordActivity.minLayoutWidth * 12;
			}
			else if (recordActivity.volumeLevel > 24000 && recordActivity.volumeLevel < 28000) 
			{
				layout.height = recordActivity.minLayoutWidth * 13;
			}
			else if (recordActivity.volumeLevel > 28000)
			{
				layout.height = recordActivity.maxLayoutWidth;
			}
			// Setting the params again is what makes the view lay itself out with the new height.
			recordActivity.volumeImage.setLayoutParams(layout);
			break;
		default:
			break;
		}
	}
}
