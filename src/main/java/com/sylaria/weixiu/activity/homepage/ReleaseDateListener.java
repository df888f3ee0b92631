/*
 * Writes the date chosen in the picker into the time box, formatted by the release activity's
 * static formatDate.
 */
package com.sylaria.weixiu.activity.homepage;

import com.sylaria.weixiu.util.timepicker.DatePicker;

import java.util.Date;

class ReleaseDateListener implements DatePicker.DatePickedListener {
    final ReleaseA releaseActivity;

    ReleaseDateListener(ReleaseA activity) {
        releaseActivity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        releaseActivity.timeboxtext.setText(ReleaseA.formatDate(date));
    }
}
