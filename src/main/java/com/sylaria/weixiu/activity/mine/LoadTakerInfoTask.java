/*
 * Worker that loads the profile of the user stored in takerId into activity.userInfo, then posts
 * message 5. The handler fills the taker's name and phone from that profile.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.upload.WeixiuApi;

class LoadTakerInfoTask implements Runnable {

		final MineHelpMeBuyInfoTG activity;

		LoadTakerInfoTask(MineHelpMeBuyInfoTG activity){
			this.activity=activity;
		}
		
		@Override
		public void run() {
			// 加载用户数据
			activity.userInfo = WeixiuApi.getCourierInfo(activity.takerId);
			Message msg = new Message();
			msg.what = 5;
			activity.uiHandler.sendMessage(msg);
		}
	

}
