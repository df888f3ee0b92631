/*
 * Main-thread handler for MineInfomationA. It dispatches on message codes: 1 shows the downloaded
 * avatar, 2 shows the user's points, and 100 and 101 report whether the avatar update succeeded.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MineInfoHandler extends Handler {
	

         final MineInfomationA activity;

		MineInfoHandler(MineInfomationA activity) {
			this.activity=activity;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				activity.faceImage.setImageBitmap(activity.faceBitmapCache);
				break;
			case 2:
				// Code 2 requires activity.userInfo to be loaded before the message is sent.
				activity.integralLabel.setText(activity.userInfo.getIntegral() + "分");
				break;
			case 100:
				Toast.makeText(activity.getApplicationContext(), "修改头像成功！", Toast.LENGTH_LONG)
						.show();
				break;
			case 101:
				Toast.makeText(activity.getApplicationContext(), "修改头像失败！", Toast.LENGTH_LONG)
						.show();
				break;
			}
		}
	}
