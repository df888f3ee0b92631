/*
 * Background job that fetches getCourierInfo for posterId into dataSource, then sends message 5,
 * the code MessageHandler uses to show that person's name, phone and position.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.upload.WeixiuApi;

class LoadPosterInfoTask implements Runnable
{
  final ReleaseTaskDetailHistory activity;

  LoadPosterInfoTask(ReleaseTaskDetailHistory activity) {
    this.activity = activity;
  }

  public void run()
  {
    activity.dataSource = WeixiuApi.getCourierInfo(this.activity.posterId);
    
    Message msg = new Message();
    msg.what = 5;
    this.activity.uiHandler.sendMessage(msg);
  }
}
