package com.sylaria.weixiu.activity.homepage;

import com.sylaria.weixiu.util.timepicker.DatePicker;

import java.util.Date;

class ReleaseDateListener implements DatePicker.DatePickedListener {
    final ReleaseA releaseActivity;

    ReleaseDateListener(ReleaseA activity) {
        super();
        releaseActivity = activity;
    }

    @Override
    public void onDateSet(Date date) {
        releaseActivity.timeText.setText(ReleaseA.formatDate(date));
    }
}
