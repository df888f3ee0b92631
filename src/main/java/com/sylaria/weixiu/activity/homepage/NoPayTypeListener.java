/*
 * Dialog button handler for Bwb2 that only shows a short toast asking for at least one payment
 * method.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;
import android.widget.Toast;

class NoPayTypeListener
  implements DialogInterface.OnClickListener
{
  final Bwb2 activity;

  NoPayTypeListener(Bwb2 bwb2) {
    this.activity = bwb2;
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
     Toast.makeText(this.activity, "请至少选择一种付款方式！", Toast.LENGTH_SHORT).show();
  }
}
