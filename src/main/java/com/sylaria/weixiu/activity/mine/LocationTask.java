/*
 * Background job that reads the poster's position from findLocation as "latitude,longitude" text.
 * It stores the two parts in extraLatitude and extraLongitude and sends message 4, which
 * MessageHandler turns into a map launch.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.upload.WeixiuApi;

class LocationTask implements Runnable
{
  final ReleaseTaskDetailHistory activity;

  LocationTask(ReleaseTaskDetailHistory activity) {
    this.activity = activity;
  }

  public void loadLocation()
  {
    System.out.println("进来了！！！");
    
    String addressLocation = WeixiuApi.findLocation(this.activity.posterId).getMessage();
    
    System.out.println("location:" + addressLocation + " userid:" + this.activity.posterId);
    
    String[] location = addressLocation.split("\\,");
    
    // With fewer than two parts, such as text without a comma, nothing is stored or sent and no
    // map opens; "30.5,114.3" gives 30.5 and 114.3.
    if (location.length > 1)
    {
      this. activity.extraLatitude = Double.valueOf(location[0]);
      this. activity.extraLongitude = Double.valueOf(location[1]);
      System.out.println("start_latitude:" + String.valueOf(activity.extraLatitude) + "start_longitude:" + String.valueOf(this.activity.extraLongitude));
      Message msg = new Message();
      msg.what = 4;
      this.activity.uiHandler.sendMessage(msg);
    }
  }
  public void run() {
    loadLocation();
  }
}
