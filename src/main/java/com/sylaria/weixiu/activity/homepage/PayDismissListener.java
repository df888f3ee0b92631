/*
 * Dialog button listener that only closes the dialog, leaving the pay screen and its fields
 * unchanged.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;

class PayDismissListener implements DialogInterface.OnClickListener {
    final OlinePay payActivity;

    PayDismissListener(OlinePay activity) {
        this.payActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
