/*
 * On each selection, gives minuteSpinner a new adapter over AppConfig.MINUTES, so its earlier
 * choice is not kept. The selected index is stored in the static SendCourierA.hourPosition.
 */
package com.sylaria.weixiu.activity.homepage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.sylaria.weixiu.util.AppConfig;

/**
 * Spinner选中监听器：重设minuteSpinner的适配器并记录选中位置
 */
class SecondSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final SendCourierA courierActivity;

    SecondSpinnerSelectListener(SendCourierA sendCourierA) {
        courierActivity = sendCourierA;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        courierActivity.minuteAdapter = new ArrayAdapter<String>(courierActivity, android.R.layout.simple_spinner_item, AppConfig.MINUTES);
        courierActivity.minuteSpinner.setAdapter(courierActivity.minuteAdapter);
        // The drop-down style is applied to the adapter after setAdapter and still takes effect
        // when the list opens.
        courierActivity.minuteAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        // hourPosition is static, so the stored index is shared by all SendCourierA instances.
        SendCourierA.hourPosition = position;
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
