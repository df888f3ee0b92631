/*
 * Submits Bwb2's help order off the UI thread with service type "B" and the form fields stored on
 * the activity. It parses the reply into dataSource, then posts what=1 to submitHandler.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Message;

import com.sylaria.weixiu.service.order.HelpOrderService;

class PublishTaskRunnable
  implements Runnable
{
  final Bwb2 activity;

  PublishTaskRunnable(Bwb2 bwb2) {
    this.activity = bwb2;
  }
  
  public void run()
  {
	  try
	    {
		  this.activity.httpHelper = HelpOrderService.submitHelpOrder("B", this.activity.description, this.activity.phoneNumber, this.activity.city, this.activity.district, this.activity.orderType, this.activity.soundFilePath, this.activity.userId, null + "|" + this.activity.longitudeLatitude, this.activity.moneyAmount,this.activity.address,this.activity.homeTime);
	    	this.activity.dataSource = HelpOrderService.parseHelpOrder(this.activity.httpHelper);
	    }
	    catch (Exception e)
	    {
	      // A failure only prints the stack trace, leaving httpHelper and dataSource as they were.
	      e.printStackTrace();
	    }
	  // The message is posted even when submit or parse throws, so the result handler still runs.
	  Message msg = new Message();
    msg.what = 1;
    this.activity.submitHandler.sendMessage(msg);
  }
}
