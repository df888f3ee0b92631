/*
 * Worker for MineJieDanA that loads the user's "helpSend" orders, parses them into grabList and
 * wraps them in a HistoryTaskAdapter. It then posts message 1 to orderHandler. All three activity
 * fields are written before the message is sent.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.adapter.HistoryTaskAdapter;
import com.sylaria.weixiu.service.upload.WeixiuApi;

class LoadSendHistoryTask implements Runnable{

           final MineJieDanA activity;
         LoadSendHistoryTask(MineJieDanA activity){
	    this.activity=activity;
         }

		public void loadOrders() {
			// The "helpSend" type filter separates this list from LoadTaskListTask, which passes
			// an empty type.
			activity.helperQ = WeixiuApi.listReceivedOrders(activity.userId,"helpSend");
			activity.grabList = WeixiuApi.parseExpressOrders(activity.helperQ);
			activity.orderAdapter = new HistoryTaskAdapter(activity,R.layout.myfadanhistoryadapter, activity.grabList);
		}

		@Override
		public void run() {
			// The adapter must exist before message 1 is sent, because the handler uses
			// orderAdapter as soon as it runs.
			loadOrders();
			Message msg = new Message();
			msg.what = 1;
			activity.orderHandler.sendMessage(msg);
		}
	}
