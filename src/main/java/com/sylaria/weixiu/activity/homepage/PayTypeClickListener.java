package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;

class PayTypeClickListener
  implements DialogInterface.OnClickListener
{
  final Bwb2 activity;

  PayTypeClickListener(Bwb2 paramBwb2, String[] paramArrayOfString)
  {
	  this.activity = paramBwb2;
	  this.b = paramArrayOfString;
  }
  
  private final String[] b;
  
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    switch (paramInt)
    {
    case 0:
    	this.activity.payMethodText.setText(this.b[0]);
    	this.activity.orderType ="O";
      paramDialogInterface.dismiss();
      break;
    case 1:
      this.activity.payMethodText.setText("现金支付");
      this.activity.orderType ="X";
      paramDialogInterface.dismiss();
      break;
    default:
      break;
    }
  }
}
