/*
 * Main-thread handler for MineIntegralA. On message 1 from LoadIntegralTask it hides the progress
 * dialog and attaches the prepared adapter. Other codes do nothing, so the dialog stays visible.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Handler;
import android.os.Message;

class IntegralHandler extends Handler {
        final MineIntegralA activity;
         IntegralHandler(MineIntegralA activity){
	    this.activity=activity;
         }
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				activity.progressDialog.dismiss();
				activity.integralList.setAdapter(activity.adapter);
			}
		}
}
