/*
 * Animates the Buy screen's head count. The first what=8 message carries the total in obj. Each
 * what=8 shows currentPeople and, until it equals the total, posts another what=8 40 ms later and
 * adds one. what=9 only closes the loading dialog.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Handler;
import android.os.Message;

class BuyCountHandler
  extends Handler
{
  final Buy buy;

  BuyCountHandler(Buy buy) {
    this.buy = buy;
  }
  
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 8:
      // Only the first message needs an Integer in obj. Reposted messages are empty, but by then
      // peopleTotal is no longer -1, so obj is never read. For example, with a total of 3, the
      // view shows 0, 1, 2, 3.
      if (this.buy.peopleTotal == -1) {
        this.buy.peopleTotal = ((Integer)msg.obj).intValue();
      }
	  this.buy.loadingDialog.dismiss();
      System.out.println("人数：" + this.buy.peopleTotal);
      this.buy.peopleNumView.setText(String.valueOf(this.buy.currentPeople));
      // 逐步递增显示的人数，直到与总人数一致
      if (this.buy.currentPeople != this.buy.peopleTotal) {
    	  this.buy.countHandler.sendEmptyMessageDelayed(8, 40L);
    	  this.buy.currentPeople += 1;
      }
      break;
    case 9:
      this.buy.loadingDialog.dismiss();
      break;
    default:
      break;
    }
  }
}
