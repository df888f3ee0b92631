package com.sylaria.weixiu.activity.homepage;

import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.sylaria.weixiu.service.api.WeixiuApi;

class CancelOrderRunnable
  implements Runnable
{
  final CancelOrderA activity;

  CancelOrderRunnable(CancelOrderA paramCancelOrderA) {
    this.activity = paramCancelOrderA;
  }
  
  public void run()
  {
	  Looper.prepare();
	if(!"".equals(this.activity.reason)) {
		if(this.activity.whatFrom.equals("MineHelpMeBuyInfo")){
			this.activity.httpHelper= WeixiuApi.cancelReceipt(this.activity.reason, this.activity.orderId +"");
			this.activity.fromPage=this.activity.httpHelper.getStatus();
		}else{
			this.activity.httpHelper= WeixiuApi.removeHelpPurchase(this.activity.reason, this.activity.orderId +"");
			this.activity.fromPage=this.activity.httpHelper.getStatus();
		}
		Message msg=new Message();
		msg.arg1=1;
		this.activity.submitHandler.sendMessage(msg);
		
	}else{
		Toast.makeText(this.activity.getApplicationContext(), "请输入您的撤销原因！", Toast.LENGTH_LONG).show();
		this.activity.progressDialog.dismiss();
		Looper.loop();
	}
  }
}
