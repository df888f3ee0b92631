/*
 * Background job that fetches getCourierInfo for userId into dataSourceB, then sends message 10,
 * the code MessageHandler uses to fill the poster name and phone views.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.upload.WeixiuApi;

class LoadDetailTask implements Runnable
{
  final ReleaseTaskDetailHistory activity;

  LoadDetailTask(ReleaseTaskDetailHistory activity) {
    this.activity = activity;
  }

  public void run()
  {
    this.activity.dataSourceB = WeixiuApi.getCourierInfo(this.activity.userId);
    Message msg = new Message();
    msg.what = 10;
    this.activity.uiHandler.sendMessage(msg);
  }
}
