package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.order.OrderApi;

class CheckRepairerTask implements Runnable
{
  final ReleaseTaskDetailHistory activity;

  CheckRepairerTask(ReleaseTaskDetailHistory activity) {
    this.activity = activity;
  }

  public void run()
  {

    activity.helper = OrderApi.setRepairComplete(activity,activity.statusCode);
    activity.pendingNote = activity.helper.getResult();
    Message localMessage = new Message();
    localMessage.arg1 = 1;
    this.activity.handler2.sendMessage(localMessage);
  }
}
