/*
 * Background job that calls markHelpOrderSent for orderIdText, keeps the reply in helper and its
 * result code in pendingNote, and then sends arg1 1 to handler2. The free-repairer check also
 * writes pendingNote.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class SetRepairCompleteTask implements Runnable
{
  final ReleaseTaskDetailHistory activity;

  SetRepairCompleteTask(ReleaseTaskDetailHistory activity) {
    this.activity = activity;
  }

  public void run()
  {

    activity.helper = WeixiuApi.markHelpOrderSent(activity,activity.orderIdText);
    activity.pendingNote = activity.helper.getResult();
    Message msg = new Message();
    msg.arg1 = 1;
    this.activity.handler2.sendMessage(msg);
  }
}
