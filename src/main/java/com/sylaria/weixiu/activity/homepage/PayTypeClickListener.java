/*
 * Handles a pick in Bwb2's payment-type list. Index 0 shows items[0] and sets orderType "O"; index
 * 1 shows the fixed cash label and sets "X".
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;

class PayTypeClickListener
  implements DialogInterface.OnClickListener
{
  final Bwb2 activity;

  PayTypeClickListener(Bwb2 bwb2, String[] items)
  {
	  this.activity = bwb2;
	  this.items = items;
  }
  
  private final String[] items;
  
  public void onClick(DialogInterface dialog, int which)
  {
    switch (which)
    {
    case 0:
    	this.activity.payMethodText.setText(this.items[0]);
    	this.activity.orderType ="O";
      dialog.dismiss();
      break;
    case 1:
      this.activity.payMethodText.setText("现金支付");
      this.activity.orderType ="X";
      dialog.dismiss();
      break;
    // Any other index leaves the dialog open and orderType unchanged.
    default:
      break;
    }
  }
}
