/*
 * Background job that calls sendHelpTakerRating with an empty first argument and orderId as text,
 * stores the reply in helperB and sends message 101.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class ReleaseTaskTakerRatingTask implements Runnable
{
  final ReleaseTaskDetailHistory activity;

  ReleaseTaskTakerRatingTask(ReleaseTaskDetailHistory activity) {
    this.activity = activity;
  }

  public void run()
  {
	  
    activity.helperB = WeixiuApi.sendHelpTakerRating("",String.valueOf(this.activity.orderId));
    Message msg = new Message();
    msg.what = 101;
    this.activity.uiHandler.sendMessage(msg);
  }
}
