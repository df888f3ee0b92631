/*
 * Dispatches on msg.what for the ReleaseTaskDetailHistory screen. Worker tasks store their results
 * in activity fields such as helperB, dataSource, dataSourceB and pendingNote before they send,
 * and each branch reads those fields to show a toast, fill views or open another screen. Three
 * different tasks write helperB, so codes 1, 100 and 101 see whichever task wrote last.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.BaseMapDemo;

class MessageHandler extends Handler
{
  final ReleaseTaskDetailHistory activity;

  MessageHandler(ReleaseTaskDetailHistory activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    // Code 1 follows the take-order call: "S" returns result code 4 and closes the screen, "Y"
    // shows the server's message, and anything else shows a failure toast.
    if (msg.what == 1)
    {
      if (this.activity.helperB.getResult().equals("S"))
      {
        Intent intent = new Intent();
        this.activity.setResult(4, intent);
        this.activity.finish();
        Toast.makeText(this.activity.getApplicationContext(), "接单成功！", Toast.LENGTH_LONG).show();
      }
      else if (this.activity.helperB.getResult().equals("Y"))
      {
        Toast.makeText(this.activity.getApplicationContext(), this.activity.helperB.getMessage(), Toast.LENGTH_LONG).show();
      }
      else
      {
        Toast.makeText(this.activity.getApplicationContext(), "接单失败！", Toast.LENGTH_LONG).show();
      }
    }
    else if (msg.what == 4)
    {
    
     // Code 4 opens the map with the fetched point as the first pair, the activity's own latitude
     // and longitude as the second, and zeros for the last pair.
     BaseMapDemo.launch(this.activity,this.activity.extraLatitude, this.activity.extraLongitude, this.activity.latitude,
             this.activity.longitude, 0.0D, 0.0D);    
      
    }
    else if (msg.what == 5)
    {
      try
      {
        // A null position, a missing comma or a bad number throws inside the try and is ignored,
        // so otherLat and otherLng keep their old values.
        String[] location = this.activity.dataSource.getWeizhi().split("\\,");
        if (location != null)
        {
          this.activity.otherLat=Double.valueOf(location[0]);
          this.activity.otherLng = Double.valueOf(location[1]);
        }
      }
      catch (Exception e)
      {
      }
      // The name falls back to the placeholder when it is null or empty, and the phone only when
      // it is null or the literal text "null".
      if ((this.activity.dataSource.getName() != null) && (!this.activity.dataSource.getName().equals("")))
        activity.courierNameView.setText(this.activity.dataSource.getName());
      else
        this.activity.courierNameView.setText("暂无信息");
      if ((this.activity.dataSource.getPhone() != null) && (!this.activity.dataSource.getPhone().equals("null")))
        this.activity.courierPhoneView.setText(this.activity.dataSource.getPhone());
      else
        this.activity.courierPhoneView.setText("暂无信息");
    }
    else if (msg.what == 6)
    {    	
    	// Code 6 follows the free-repairer check: "T" starts the take-order thread unless posterId
    	// equals userId, and any other value sends the user to ApplyCourierA1.
    	if(this.activity.pendingNote.equals("T"))
    	 {   

          if(activity.posterId.equals(activity.userId))
          {
            Toast.makeText(this.activity, "您不能接自己的单！", Toast.LENGTH_SHORT).show();
          }  
            else {
    			 Thread thread = new Thread(activity.takeOrderRunnable);
               thread.start();
          }
        }
    	 
  else
  {
  	 
  			Toast.makeText(this.activity.getApplicationContext(), "你不是自由维修人了，无法接单！申请自由维修人,马上赚钱", Toast.LENGTH_LONG).show();
              
  			Intent intent = new Intent(activity, ApplyCourierA1.class);
  			activity.startActivity(intent);
  }
    }
    else if (msg.what == 7)
    {
      Toast.makeText(this.activity, "评论成功", Toast.LENGTH_SHORT).show();
    }
    else if (msg.what == 8)
    {
      Toast.makeText(this.activity, "评价失败", Toast.LENGTH_SHORT).show();
    }
   else if (msg.what == 9)
   {
 	  // Code 9 opens the same map as code 4, but with the point parsed from currentLocation.
 	  BaseMapDemo.launch(this.activity,this.activity.extraLatitude, this.activity.extraLongitude, this.activity.latitude,
             this.activity.longitude, 0.0D, 0.0D);   
 	  
   }
   else if (msg.what == 10)
   {
     activity. posterNameView.setText(this.activity.dataSourceB.getName());
     activity.posterPhoneView.setText(this.activity.dataSourceB.getPhone());    
 
   }
   else if (msg.what == 100)
   {
     // Code 100 acts only on "S": it passes userId as fadanren and the dataSource phone as
     // jiedanren to Pingjia with request code 12, then finishes this screen.
     if (this.activity.helperB.getResult().equals("S"))
     {
    	 activity.draftText = this.activity.userId;
         activity.draftNote =this.activity.dataSource.getPhone(); 	
         Intent intent = new Intent(this.activity, Pingjia.class);
         
         intent.putExtra("biaoji", activity.flagPingjia);
         intent.putExtra("id", activity.orderId);
         intent.putExtra("fadanren", activity.draftText);
         intent.putExtra("jiedanren", activity.draftNote);
         intent.putExtra("what_from", activity.source);
         activity.startActivityForResult(intent, 12);
         this.activity.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
         activity.finish();
     }
    
    }
    else if (msg.what == 101)
   {
 	  // Code 101 skips the result check and appends "J" to the flag. It swaps which value goes to
 	  // fadanren and jiedanren, sends no what_from and keeps this screen open.
 	  activity.draftText = this.activity.userId;
       activity.draftNote =this.activity.dataSource.getPhone();
     Intent intent = new Intent(this.activity, Pingjia.class);
     intent.putExtra("biaoji", activity.flagPingjia+"J");
     
     intent.putExtra("id", activity.orderId);
     intent.putExtra("fadanren", activity.draftNote);
     intent.putExtra("jiedanren", activity.draftText);
     activity.startActivityForResult(intent, 12);
     
     this.activity.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
   }
  }
}
