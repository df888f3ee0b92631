/*
 * Worker that downloads the bitmap at defaultFaceUrl into faceBitmapCache and then posts message 1
 * to the activity's faceHandler. The field is written before the message is sent, so the handler
 * sees the new bitmap.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class LoadAvatarTask implements Runnable {

	final MineInfomationA activity;
	LoadAvatarTask(MineInfomationA activity){
		this.activity=activity;
	}

	@Override
	public void run() {

		// 加载用户头像
	activity.faceBitmapCache = WeixiuApi.downloadBitmap(activity.defaultFaceUrl);

		Message msg = new Message();
		msg.what = 1;
		activity.faceHandler.sendMessage(msg);
	}

}
