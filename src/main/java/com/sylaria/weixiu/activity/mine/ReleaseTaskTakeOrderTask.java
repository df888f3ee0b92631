/*
 * Background job that calls getBuyRelation with orderIdText and the argument "H", stores the reply
 * in helperB and then sends message 1, whose branch reports the take-order outcome.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.upload.WeixiuApi;

class ReleaseTaskTakeOrderTask implements Runnable {
	final ReleaseTaskDetailHistory activity;

	ReleaseTaskTakeOrderTask(ReleaseTaskDetailHistory activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
	
		activity.helperB = WeixiuApi.getBuyRelation(activity, this.activity.orderIdText, "H");
		
		Message message = new Message();
		message.what = 1;
		activity.uiHandler.sendMessage(message);
	}
}
