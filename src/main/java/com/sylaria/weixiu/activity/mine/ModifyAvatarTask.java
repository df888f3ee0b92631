/*
 * Worker that uploads activity.encodedImage as the new avatar and keeps the reply in
 * activity.helper. It posts 100 when the result is "S" and 101 for any other result, and the
 * handler turns these into success and failure toasts.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class ModifyAvatarTask implements Runnable {

        final MineInfomationA activity;
		ModifyAvatarTask(MineInfomationA activity){
			this.activity=activity;
		}
		@Override
		public void run() {
			Message msg=new Message();
			activity.helper = WeixiuApi.updateAvatar(activity, activity.encodedImage);
			if (activity.helper.getResult().equals("S"))
				msg.what = 100;
			else
				msg.what = 101;
		activity.faceHandler.sendMessage(msg);
		}
	

}
