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
			if(recordActivity.elapsedSeconds == 1)
			{
				recordActivity.stopLightAnimations();
				recordActivity.elapsedSeconds = 2;
				try 
				{
					recordActivity.recorder.stop();
					recordActivity.recordSeconds = 0;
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
				recordActivity.voiceProgressBar.setMax((int)recordActivity.recordVolume);
				recordActivity.voiceProgressBar.setProgress(0);
				recordActivity.voiceTimeText.setText(new StringBuilder(String.valueOf((int)recordActivity.recordVolume))
					.append("″").toString());
			}
			break;
		//记录进度条实时更新handler
		case 1:
			//更新进度条
			recordActivity.recordProgressBar.setProgress((int) recordActivity.recordVolume);
			recordActivity.recordTimeText.setText(String.valueOf((int)recordActivity.recordVolume) + "″");
			//按音量更新音量图的高度
			ViewGroup.LayoutParams layout = recordActivity.volumeImage.getLayoutParams();
			if (recordActivity.recordSeconds < 200) 
			{
				layout.height = recordActivity.minLayoutWidth;
			}
			else if (recordActivity.recordSeconds > 200 && recordActivity.recordSeconds < 400) 
			{
				layout.height = recordActivity.minLayoutWidth * 2;
			}
			else if (recordActivity.recordSeconds > 400 && recordActivity.recordSeconds < 800) 
			{
				layout.height = recordActivity.minLayoutWidth * 3;
			}
			else if (recordActivity.recordSeconds > 800 && recordActivity.recordSeconds < 1600) 
			{
				layout.height = recordActivity.minLayoutWidth * 4;
			}
			else if (recordActivity.recordSeconds > 1600 && recordActivity.recordSeconds < 3200) 
			{
				layout.height = recordActivity.minLayoutWidth * 5;
			}
			else if (recordActivity.recordSeconds > 3200 && recordActivity.recordSeconds < 5000) 
			{
				layout.height = recordActivity.minLayoutWidth * 6;
			}
			else if (recordActivity.recordSeconds > 5000 && recordActivity.recordSeconds < 7000) 
			{
				layout.height = recordActivity.minLayoutWidth * 7;
			}
			else if (recordActivity.recordSeconds > 7000 && recordActivity.recordSeconds < 10000) 
			{
				layout.height = recordActivity.minLayoutWidth * 8;
			}
			else if (recordActivity.recordSeconds > 10000 && recordActivity.recordSeconds < 14000) 
			{
				layout.height = recordActivity.minLayoutWidth * 9;
			}
			else if (recordActivity.recordSeconds > 14000 && recordActivity.recordSeconds < 17000) 
			{
				layout.height = recordActivity.minLayoutWidth * 10;
			}
			else if (recordActivity.recordSeconds > 17000 && recordActivity.recordSeconds < 20000) 
			{
				layout.height = recordActivity.minLayoutWidth * 11;
			}
			else if (recordActivity.recordSeconds > 20000 && recordActivity.recordSeconds < 24000) 
			{
				layout.height = recordActivity.minLayoutWidth * 12;
			}
			else if (recordActivity.recordSeconds > 24000 && recordActivity.recordSeconds < 28000) 
			{
				layout.height = recordActivity.minLayoutWidth * 13;
			}
			else if (recordActivity.recordSeconds > 28000)
			{
				layout.height = recordActivity.maxLayoutWidth;
			}
			recordActivity.volumeImage.setLayoutParams(layout);
			break;
		default:
			break;
		}
	}
}
