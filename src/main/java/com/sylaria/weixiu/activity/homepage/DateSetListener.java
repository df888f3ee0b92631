/*
 * Writes a date picked in the DatePicker into Bwb2's home-time text, in the form given by
 * Bwb2.formatDateTime.
 */
package com.sylaria.weixiu.activity.homepage;

import java.util.Date;

import com.sylaria.weixiu.util.timepicker.DatePicker;

class DateSetListener
  implements DatePicker.DatePickedListener
{
  final Bwb2 activity;

  DateSetListener(Bwb2 bwb2) {
    this.activity = bwb2;
  }
  
  @Override
  public void onDateSelected(Date date)
  {
     this.activity.homeTimeText.setText(Bwb2.formatDateTime(date));
  }
}
