/*
 * When a time option is picked, gives secondSpinner a fresh adapter over AppConfig.SECONDS and
 * records the current hour in the activity. It then warns if the hour chosen in minuteSpinner has
 * already passed. ConfirmSelectionListener later compares against the same stored hour.
 */
package com.sylaria.weixiu.activity.homepage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.sylaria.weixiu.util.AppConfig;

import java.util.Date;

/**
 * 時間選項Spinner的選中監聽器
 */
class TimeSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final SendCourierA courierActivity;

    TimeSpinnerSelectListener(SendCourierA sendCourierA) {
        courierActivity = sendCourierA;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        courierActivity.secondAdapter = new ArrayAdapter<String>(courierActivity, android.R.layout.simple_spinner_item, AppConfig.SECONDS);
        courierActivity.secondSpinner.setAdapter(courierActivity.secondAdapter);
        courierActivity.secondAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        Date mDate = new Date();
        // getHours uses the device's local time zone and returns 0–23, so an item such as 23点
        // never triggers the warning.
        courierActivity.currentHour = mDate.getHours();
        // 檢查選擇的時間是否大於當前時間
        if (Integer.parseInt(courierActivity.minuteSpinner
                .getSelectedItem().toString().split("点")[0]) < courierActivity.currentHour) {
            // The warning is shown only as a message; the selection itself is left as chosen.
            Toast.makeText(courierActivity.getApplicationContext(), "选择时间应大于当前时间！", Toast.LENGTH_LONG).show();
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
