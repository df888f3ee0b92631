/*
 * Runs CancelOrderA's cancel request off the UI thread. It picks cancelReceipt or
 * removeHelpPurchase by whatFrom and stores the helper and its status on the activity. It then
 * posts arg1 1 to submitHandler, or arg1 2 when the reason is empty.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class CancelOrderRunnable
  implements Runnable
{
  final CancelOrderA activity;

  CancelOrderRunnable(CancelOrderA activity) {
    this.activity = activity;
  }
  
  public void run()
  {
	// An empty reason skips the network call. whatFrom must be non-null here, or equals throws.
	if(!"".equals(this.activity.reason)) {
		if(this.activity.whatFrom.equals("MineHelpMeBuyInfo")){
			this.activity.httpHelper= WeixiuApi.cancelReceipt(this.activity.reason, this.activity.orderId +"");
			this.activity.status=this.activity.httpHelper.getStatus();
		}else{
			this.activity.httpHelper= WeixiuApi.removeHelpPurchase(this.activity.reason, this.activity.orderId +"");
			this.activity.status=this.activity.httpHelper.getStatus();
		}
		Message msg=new Message();
		msg.arg1=1;
		this.activity.submitHandler.sendMessage(msg);
		
	}else{
		Message msg=new Message();
		msg.arg1=2;
		this.activity.submitHandler.sendMessage(msg);
	}
  }
}
