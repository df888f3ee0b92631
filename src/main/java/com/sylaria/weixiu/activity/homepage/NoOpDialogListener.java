/*
 * Handles a dialog click by doing nothing; neither the dialog, the button index nor the held
 * SendCourierA is touched.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;

/**
 * 空操作对话框监听器：空实现，满足接口要求
 */
class NoOpDialogListener implements DialogInterface.OnClickListener {
    final SendCourierA courierActivity;

    NoOpDialogListener(SendCourierA sendCourierA) {
        courierActivity = sendCourierA;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
