/*
 * Reacts on the UI thread to the what=1 publish result for Bwb2. On server result "S", a cash
 * order ("X") shows a success toast, closes the progress dialog and opens nextIntent. Any other
 * order type opens OlinePay with the parsed order's id, reward, type and time. A non-"S" result
 * shows a network-failure toast and closes the progress dialog.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylaria.weixiu.R;

class PublishResultHandler
  extends Handler
{
  final Bwb2 activity;

  PublishResultHandler(Bwb2 bwb2) {
    this.activity = bwb2;
  }
  
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
    	// httpHelper is read without a null check, so it must already hold a response when this
    	// message arrives.
    	if (this.activity.httpHelper.getResult().equals("S")){
        	if(this.activity.orderType.equals("X")){
        		 Toast.makeText(this.activity,"发布成功,等待维修人接单中！",Toast.LENGTH_SHORT).show();
        		 this.activity.progressDialog.dismiss();
        		 this.activity. startActivity(this.activity.nextIntent);
        		 this.activity.finish();
        	}else{
        		// Online payment needs dataSource filled in by the parse step; the progress dialog
        		// is not dismissed on this path before finish.
        		Intent intent = new Intent(this.activity, OlinePay.class);
         		intent.putExtra("id", this.activity.dataSource.getId());
         		intent.putExtra("reward", this.activity.dataSource.getReward());
         		intent.putExtra("biaoji", this.activity.dataSource.getType());
         		intent.putExtra("time", this.activity.dataSource.getTime());
         		this.activity.startActivity(intent);
         		this.activity.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
         		this.activity.finish();
        	}
 		   
 	 	}else{
 		   Toast.makeText(this.activity,"发布失败，请检查网络！",Toast.LENGTH_SHORT).show();
 		   this.activity.progressDialog.dismiss();
 	 	}
    	break;
    default:
    	break;
    }
    super.handleMessage(msg);
  }
}
