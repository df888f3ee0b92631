/*
 * Reads the three time spinners of SendCourierA when the dialog is confirmed and keeps their texts
 * in the activity. It then either shows them joined in statusText or warns that the chosen hour
 * has passed.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * 確認選擇監聽器：獲取Spinner的選中項並更新文本
 */
class ConfirmSelectionListener implements DialogInterface.OnClickListener {
    final SendCourierA courierActivity;

    ConfirmSelectionListener(SendCourierA sendCourierA) {
        courierActivity = sendCourierA;
    }

    public void onClick(DialogInterface dialog,
                        int which) {
        courierActivity.tempSubject = courierActivity.hourSpinner
                .getSelectedItem().toString();
        courierActivity.timeLimited = courierActivity.minuteSpinner
                .getSelectedItem().toString();
        courierActivity.tempRemark = courierActivity.secondSpinner
                .getSelectedItem().toString();
        // 檢查選擇的時間是否大於當前時間
        if (Integer.parseInt(courierActivity.minuteSpinner
                .getSelectedItem().toString().split("点")[0]) < courierActivity.currentHour) {
            Toast.makeText(courierActivity.getApplicationContext(),
                    "选择时间应大于当前时间,请重新选择！", Toast.LENGTH_LONG).show();
        } else {
            courierActivity.statusText.setText(new StringBuilder(
                    String.valueOf(courierActivity.tempSubject)).append(" ")
                    .append(courierActivity.timeLimited).append(" ")
                    .append(courierActivity.tempRemark).toString());
        }
    }
}
