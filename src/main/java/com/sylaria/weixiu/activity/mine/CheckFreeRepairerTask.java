/*
 * Background job that asks getFreeExpress for the user's status, stores the result code in
 * pendingNote and then sends message 6 to uiHandler, so the field is already set when the message
 * is handled.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;
import com.sylaria.weixiu.util.HttpHelper;

class CheckFreeRepairerTask implements Runnable
{
  final ReleaseTaskDetailHistory activity;

CheckFreeRepairerTask(ReleaseTaskDetailHistory activity)
{
 this.activity = activity;
}

public void run()
{
  HttpHelper result=  WeixiuApi.getFreeExpress(this.activity);
  
  this.activity.pendingNote = result.getResult();
  
  
  Message msg = new Message();
  msg.what = 6;
  this.activity.uiHandler.sendMessage(msg);
  
}
}
