/*
 * Worker that sends one profile field to the server, chosen by infoType: nickname, signature or
 * occupation. It posts 100 on "S" and 101 otherwise to updateHandler, which saves the value
 * locally only on 100.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class UpdateProfileTask implements Runnable{

      final MineInforUpdateA  activity;
       UpdateProfileTask(MineInforUpdateA activity){
    	   this.activity=activity;
       }
		@Override
		public void run() {
			Message msg=new Message();
			// Any infoType other than "nickname" or "qianming" falls through to the occupation
			// update. For example, a null infoType updates job.
			if ("nickname".equals(activity.infoType))
				activity.helper = WeixiuApi.updateNickname(activity,activity.nickname);
			else if ("qianming".equals(activity.infoType))
				activity.helper = WeixiuApi.updateSignature(activity,
						activity.signature);
			else
				activity.helper = WeixiuApi.updateOccupation(activity,activity.job);
	
			if(activity.helper.getResult().equals("S"))
				msg.what=100;
			else
				msg.what=101;
			activity.updateHandler.sendMessage(msg);
		}
	

}
