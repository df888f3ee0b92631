/*
 * Positive-button handler for a MineA dialog: a click starts the activity's bindPhoneTask on a new
 * thread, so the work stays off the UI thread.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class ConfirmDialogListener implements android.content.DialogInterface.OnClickListener {
    final MineA activity;

    ConfirmDialogListener(MineA activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        new Thread(activity.bindPhoneTask).start();
    }
}
