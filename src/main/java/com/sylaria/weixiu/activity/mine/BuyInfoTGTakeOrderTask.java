/*
 * Worker that sends the take-order request for activity.orderId, passed as a string. It stores the
 * reply in activity.helper and then posts message 3, where the handler reads helper.getResult().
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.upload.WeixiuApi;

class BuyInfoTGTakeOrderTask implements Runnable{

		final MineHelpMeBuyInfoTG activity;
		
		BuyInfoTGTakeOrderTask(MineHelpMeBuyInfoTG activity){
			this.activity=activity;
		}
		@Override
		public void run() {
			// 接单
			activity.helper = WeixiuApi.getSingleRelation(activity, activity.orderId + "");
			Message msg = new Message();
			msg.what = 3;
			activity.uiHandler.sendMessage(msg);
		}
	

}
