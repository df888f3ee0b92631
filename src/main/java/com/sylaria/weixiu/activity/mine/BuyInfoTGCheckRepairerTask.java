/*
 * Background check run for MineHelpMeBuyInfoTG before taking an order. It stores the free-repairer
 * query result in spareString2, then posts message 2 to uiHandler, which allows taking the order
 * only when that result is "T".
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;
import com.sylaria.weixiu.util.HttpHelper;

class BuyInfoTGCheckRepairerTask implements Runnable{

		final MineHelpMeBuyInfoTG activity;
		BuyInfoTGCheckRepairerTask(MineHelpMeBuyInfoTG activity){
			this.activity=activity;
		}
		@Override
		public void run() {
			// 查询当前用户是否为自由维修人
			HttpHelper result = WeixiuApi.getFreeExpress(activity);
			activity.spareString2 = result.getResult();
			Message msg = new Message();
			msg.what = 2;
			activity.uiHandler.sendMessage(msg);
		}
	

}
