/*
 * Handles messages with arg1 1, as SetRepairCompleteTask sends them, by reading pendingNote. "S"
 * shows a success toast, opens MainActivityA and finishes this screen. FLAG_ACTIVITY_CLEAR_TOP
 * closes any activities above an existing MainActivityA in the task. Any other value shows a
 * failure toast and keeps the screen open.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylaria.weixiu.main.MainActivityA;

class SetRepairCompleteHandler extends Handler
{
	final ReleaseTaskDetailHistory activity;

	SetRepairCompleteHandler(ReleaseTaskDetailHistory activity)
	{
		this.activity = activity;
	}

	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.arg1)
		{
		case 1:
			if (this.activity.pendingNote.equals("S"))
			{
				Toast.makeText(this.activity.getApplicationContext(), "设置维修完成成功！", Toast.LENGTH_LONG).show();
				
				Intent intent = new Intent(activity, MainActivityA.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				
				activity.finish();
				
			}
			else
			{
				Toast.makeText(this.activity. getApplicationContext(), "设置维修完成失败！", Toast.LENGTH_LONG).show();
			}

			break;
		}
	}
}
