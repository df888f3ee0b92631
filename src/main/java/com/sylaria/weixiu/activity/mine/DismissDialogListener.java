/*
 * Dialog click handler for MineA that only dismisses the clicked dialog and leaves the activity
 * untouched.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final MineA activity;

    DismissDialogListener(MineA activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
