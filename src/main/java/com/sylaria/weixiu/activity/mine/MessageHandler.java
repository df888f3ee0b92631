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

  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    if (paramMessage.what == 1)
    {
      if (this.activity.helperB.getResult().equals("S"))
      {
        Intent localIntent3 = new Intent();
        this.activity.setResult(4, localIntent3);
        this.activity.finish();
        Toast.makeText(this.activity.getApplicationContext(), "接单成功！", 1).show();
      }
      else if (this.activity.helperB.getResult().equals("Y"))
      {
        Toast.makeText(this.activity.getApplicationContext(), this.activity.helperB.getMessage(), 1).show();
      }
      else
      {
        Toast.makeText(this.activity.getApplicationContext(), "接单失败！", 1).show();
      }
    }
    else if (paramMessage.what == 4)
    {
    
     BaseMapDemo.launch(this.activity,this.activity.extraLatitude, this.activity.extraLongitude, this.activity.latitude,
             this.activity.longitude, 0.0D, 0.0D);    
      
    }
    else if (paramMessage.what == 5)
    {
      try
      {
        String[] arrayOfString1 = this.activity.dataSource.getWeizhi().split("\\,");
        if (arrayOfString1 != null)
        {
          this.activity.testX=Double.valueOf(arrayOfString1[0]);
          this.activity.testY = Double.valueOf(arrayOfString1[1]);
        }
      }
      catch (Exception localException)
      {
      }
      if ((this.activity.dataSource.getName() != null) && (!this.activity.dataSource.getName().equals("")))
        activity.courierNameView.setText(this.activity.dataSource.getName());
      else
        this.activity.courierNameView.setText("暂无信息");
      if ((this.activity.dataSource.getPhone() != null) && (!this.activity.dataSource.getPhone().equals("null")))
        this.activity.courierPhoneView.setText(this.activity.dataSource.getPhone());
      else
        this.activity.courierPhoneView.setText("暂无信息");
    }
    else if (paramMessage.what == 6)
    {    	
    	if(this.activity.pendingNote.equals("T"))
    	 {   

          if(activity.posterId.equals(activity.deviceCode))
          {
            Toast.makeText(this.activity, "您不能接自己的单！", 0).show();
          }  
            else {
    			 Thread thread = new Thread(activity.loadRunnable);
               thread.start();
          }
        }
    	 
  else
  {
  	 
  			Toast.makeText(this.activity.getApplicationContext(), "你不是自由维修人了，无法接单！申请自由维修人,马上赚钱", Toast.LENGTH_LONG).show();
              
  			Intent localIntent2 = new Intent(activity, ApplyCourierA1.class);
  			activity.startActivity(localIntent2);
  }
    }
    else if (paramMessage.what == 7)
    {
      Toast.makeText(this.activity, "评论成功", 0).show();
    }
    else if (paramMessage.what == 8)
    {
      Toast.makeText(this.activity, "评价失败", 0).show();
    }
   else if (paramMessage.what == 9)
   {
 	  BaseMapDemo.launch(this.activity,this.activity.extraLatitude, this.activity.extraLongitude, this.activity.latitude,
             this.activity.longitude, 0.0D, 0.0D);   
 	  
   }
   else if (paramMessage.what == 10)
   {
     activity. posterNameView.setText(this.activity.dataSourceB.getName());
     activity.posterPhoneView.setText(this.activity.dataSourceB.getPhone());    
 
   }
   else if (paramMessage.what == 100)
   {
     if (this.activity.helperB.getResult().equals("S"))
     {
    	 activity.draftText = this.activity.deviceCode;
         activity.draftNote =this.activity.dataSource.getPhone(); 	
         Intent localIntent6 = new Intent(this.activity, Pingjia.class);
         
         localIntent6.putExtra("biaoji", activity.flagPingjia);
         localIntent6.putExtra("id", activity.orderId);
         localIntent6.putExtra("fadanren", activity.draftText);
         localIntent6.putExtra("jiedanren", activity.draftNote);
         localIntent6.putExtra("what_from", activity.source);
         activity.startActivityForResult(localIntent6, 12);
         this.activity.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
         activity.finish();
     }
    
    }
    else if (paramMessage.what == 101)
   {
 	  activity.draftText = this.activity.deviceCode;
       activity.draftNote =this.activity.dataSource.getPhone();
     Intent localIntent5 = new Intent(this.activity, Pingjia.class);
     localIntent5.putExtra("biaoji", activity.flagPingjia+"J");
     
     localIntent5.putExtra("id", activity.orderId);
     localIntent5.putExtra("fadanren", activity.draftNote);
     localIntent5.putExtra("jiedanren", activity.draftText);
     activity.startActivityForResult(localIntent5, 12);
     
     this.activity.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
   }
  }
}
