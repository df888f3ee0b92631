/*
 * Background job that calls sendHelpPosterRating with an empty first argument and orderId as text,
 * stores the reply in helperB and sends message 100, whose branch opens Pingjia only on "S".
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class ReleaseTaskPosterRatingTask implements Runnable
{
  final ReleaseTaskDetailHistory activity;

  ReleaseTaskPosterRatingTask(ReleaseTaskDetailHistory activity) {
    this.activity = activity;
  }

  public void run()
  { 
	
    activity.helperB = WeixiuApi.sendHelpPosterRating("",String.valueOf(this.activity.orderId));
    Message msg = new Message();
    msg.what = 100;
    this.activity.uiHandler.sendMessage(msg);
  }
}
