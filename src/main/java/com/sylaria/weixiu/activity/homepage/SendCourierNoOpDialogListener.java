/*
 * Responds to a dialog click by doing nothing; the button index and the held SendCourierA are not
 * read.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;

/**
 * 發送快遞空操作對話框監聽器
 */
class SendCourierNoOpDialogListener implements DialogInterface.OnClickListener {
    final SendCourierA courierActivity;

    SendCourierNoOpDialogListener(SendCourierA sendCourierA) {
        courierActivity = sendCourierA;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
