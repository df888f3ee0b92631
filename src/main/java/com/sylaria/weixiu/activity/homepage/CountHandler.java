/*
 * Counts the Bwb people total up on screen, one step per 40 ms, after message 8 brings the total;
 * message 9 only dismisses the wait dialog.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Handler;
import android.os.Message;

class CountHandler extends Handler {
		
		final Bwb recordActivity;
		CountHandler(Bwb recordActivity){this.recordActivity = recordActivity;}
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 8:
				if (recordActivity.peopleTotal == -1) {
					//记录获取到的人数
					recordActivity.peopleTotal = (Integer)msg.obj;
				} 
				//去除等待弹出框
				recordActivity.progressDialog.dismiss();
				System.out.println("人数："+recordActivity.peopleTotal);
				recordActivity.peopleNumText.setText(recordActivity.peopleCount+"");
				//显示的值未到获取到的人数时，40毫秒后继续加1
				if (recordActivity.peopleCount != recordActivity.peopleTotal) {
					recordActivity.countHandler.sendEmptyMessageDelayed(8, 40);
					recordActivity.peopleCount ++;
				}
				break;
			case 9:
				recordActivity.progressDialog.dismiss();
				break;
			default:
				break;
			}
		}
	}
