/*
 * Dialog item listener for picking a start time and then an end time from AppConfig.timeOptions,
 * where selectType "1" means the start pick. The chosen values and indexes are kept in static
 * fields of ApplyCourierA.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;
import android.widget.Toast;

import com.sylaria.weixiu.util.AppConfig;

class TimeSelectListener implements android.content.DialogInterface.OnClickListener {

    final ApplyCourierA activity;
    private final String selectType;

    TimeSelectListener(ApplyCourierA activity, String selectType) {
        this.activity = activity;
        this.selectType = selectType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if ("1".equals(selectType)) {
            activity.dialog.dismiss();
            activity.showTimeDialog("请选择结束时间", "2");
            ApplyCourierA.startTime = AppConfig.timeOptions[which];
            ApplyCourierA.startIndex = which;
        } else {
            ApplyCourierA.endIndex = which;
            // The end must come strictly after the start by index, so start 3 with end 3 is
            // rejected. The dialog closes either way, and a rejected pick leaves the time text
            // unchanged.
            if (ApplyCourierA.startIndex >= ApplyCourierA.endIndex) {
                Toast.makeText(activity.getApplicationContext(), "请重新选择可接件时间,结束时间不能小于开始时间", 3000).show();
            } else {
                ApplyCourierA.endTime = AppConfig.timeOptions[which];
                activity.timeText.setText(ApplyCourierA.startTime + "--" + ApplyCourierA.endTime);
            }

            activity.dialog.dismiss();
        }
    }
}
