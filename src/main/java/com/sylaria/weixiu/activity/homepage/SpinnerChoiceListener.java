/*
 * Applies a choice from a list dialog of SendCourierA. The clicked index picks a string from the
 * activity's items array, which goes to goodsTypeText and pickUpEdit when kind is goodsType and to
 * trafficText otherwise. The activity's dialog is then dismissed. Indices 0 to 6 serve both kinds,
 * index 7 writes text only for goodsType, and any other index returns without closing the dialog.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;

/**
 * Spinner选择监听器：处理货物类型或交通方式的选择
 */
class SpinnerChoiceListener implements DialogInterface.OnClickListener {
    final SendCourierA courierActivity;
    /**
     * kind chooses which fields receive the text; it is compared with equals on the literal, so
     * null or any other value takes the traffic branch.
     */
    private final String kind;

    SpinnerChoiceListener(SendCourierA sendCourierA, String choiceKind) {
        courierActivity = sendCourierA;
        kind = choiceKind;
    }

    public void onClick(DialogInterface dialog, int which) {
        // which indexes items directly, so items must hold at least which + 1 entries, and it must
        // be the list the dialog is showing.
        switch (which) {
            default:
                return;
            // For example, which 2 with kind goodsType writes items[2] into both goodsTypeText and
            // pickUpEdit, then closes the dialog.
            case 0:
                if ("goodsType".equals(kind)) {
                    // 选择货物类型
                    courierActivity.goodsTypeText.setText(courierActivity.items[which]);
                    courierActivity.pickUpEdit.setText(courierActivity.items[which]);
                } else {
                    // 选择交通方式
                    courierActivity.trafficText.setText(courierActivity.items[which]);
                }
                courierActivity.dialog.dismiss();
                return;
            case 1:
                if ("goodsType".equals(kind)) {
                    // 选择货物类型
                    courierActivity.goodsTypeText.setText(courierActivity.items[which]);
                    courierActivity.pickUpEdit.setText(courierActivity.items[which]);
                } else {
                    // 选择交通方式
                    courierActivity.trafficText.setText(courierActivity.items[which]);
                }
                courierActivity.dialog.dismiss();
                return;
            case 2:
                if ("goodsType".equals(kind)) {
                    // 选择货物类型
                    courierActivity.goodsTypeText.setText(courierActivity.items[which]);
                    courierActivity.pickUpEdit.setText(courierActivity.items[which]);
                } else {
                    // 选择交通方式
                    courierActivity.trafficText.setText(courierActivity.items[which]);
                }
                courierActivity.dialog.dismiss();
                return;
            case 3:
                if ("goodsType".equals(kind)) {
                    // 选择货物类型
                    courierActivity.goodsTypeText.setText(courierActivity.items[which]);
                    courierActivity.pickUpEdit.setText(courierActivity.items[which]);
                } else {
                    // 选择交通方式
                    courierActivity.trafficText.setText(courierActivity.items[which]);
                }
                courierActivity.dialog.dismiss();
                return;
            case 4:
                if ("goodsType".equals(kind)) {
                    // 选择货物类型
                    courierActivity.goodsTypeText.setText(courierActivity.items[which]);
                    courierActivity.pickUpEdit.setText(courierActivity.items[which]);
                } else {
                    // 选择交通方式
                    courierActivity.trafficText.setText(courierActivity.items[which]);
                }
                courierActivity.dialog.dismiss();
                return;
            case 5:
                if ("goodsType".equals(kind)) {
                    // 选择货物类型
                    courierActivity.goodsTypeText.setText(courierActivity.items[which]);
                    courierActivity.pickUpEdit.setText(courierActivity.items[which]);
                } else {
                    // 选择交通方式
                    courierActivity.trafficText.setText(courierActivity.items[which]);
                }
                courierActivity.dialog.dismiss();
            case 6:
                if ("goodsType".equals(kind)) {
                    // 选择货物类型
                    courierActivity.goodsTypeText.setText(courierActivity.items[which]);
                    courierActivity.pickUpEdit.setText(courierActivity.items[which]);
                } else {
                    // 选择交通方式
                    courierActivity.trafficText.setText(courierActivity.items[which]);
                }
                courierActivity.dialog.dismiss();
                return;
            // For traffic, index 7 only closes the dialog and leaves trafficText unchanged.
            case 7:
                // 仅货物类型有此选项
                if ("goodsType".equals(kind)) {
                    courierActivity.goodsTypeText.setText(courierActivity.items[which]);
                    courierActivity.pickUpEdit.setText(courierActivity.items[which]);
                }
                courierActivity.dialog.dismiss();
                return;
        }
    }
}
