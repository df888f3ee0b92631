package com.sylaria.weixiu.activity.homepage;

import java.util.Date;

import com.sylaria.weixiu.util.timepicker.DatePicker;

class DateSetListener
  implements DatePicker.DatePickedListener
{
  final Bwb2 activity;

  DateSetListener(Bwb2 paramBwb2) {
    this.activity = paramBwb2;
  }
  
  @Override
  public void onDateSelected(Date paramDate)
  {
     this.activity.homeTimeText.setText(Bwb2.formatDateTime(paramDate));
  }
}
