/*
 * Fills one of two text fields on ApplyCourierA from a list-dialog choice, then dismisses the
 * activity's dialog. The type given at construction picks the target: "education" writes
 * educationText, and any other value writes trafficText. Indexes 0–3 map to entries in either
 * list, and 4–6 apply only to the traffic list.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class CourierChoiceListener implements DialogInterface.OnClickListener {

    CourierChoiceListener( ApplyCourierA activity, String type ) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped item's position; for example, type "traffic" with which 2 sets
        // trafficText to the third travel option.
        switch (which) {
            case 0:
                // Any type other than "education" falls to the traffic branch, so an unexpected
                // type still writes trafficText.
                if ("education".equals(type)) {
                    activity.educationText.setText("初中");
                } else {
                    activity.trafficText.setText("自行车");
                }
                // Dismisses the dialog held by the activity, not the dialog argument, so
                // activity.dialog must be the one showing.
                activity.dialog.dismiss();
                break;
            case 1:
                if ("education".equals(type)) {
                    activity.educationText.setText("高中/中专技校");
                } else {
                    activity.trafficText.setText("电瓶车");
                }
                activity.dialog.dismiss();
                break;
            case 2:
                if ("education".equals(type)) {
                    activity.educationText.setText("大专");
                }else {
                    activity.trafficText.setText("摩托车");
                }
                activity.dialog.dismiss();
                break;
            case 3:
                if ("education".equals(type)) {
                    activity.educationText.setText("本科及以上");
                } else {
                    activity.trafficText.setText("驾车");
                }
                activity.dialog.dismiss();
                break;
            case 4:
                // This case checks for "traffic" explicitly, so for any other type indexes 4–6
                // only close the dialog.
                if ("traffic".equals(type)) {
                    activity.trafficText.setText("地铁");
                }
                activity.dialog.dismiss();
                break;
            case 5:
                if ("traffic".equals(type)) {
                    activity.trafficText.setText("公交");
                }
                activity.dialog.dismiss();
                break;
            case 6:
                if ("traffic".equals(type)) {
                    activity.trafficText.setText("步行");
                }
                activity.dialog.dismiss();
                break;
            // Index 7 changes no text and only closes the dialog; indexes above 7 match no case
            // and leave it open.
            case 7:

                activity.dialog.dismiss();
                break;
        }
    }

    final ApplyCourierA activity;
    private final String type;
}
