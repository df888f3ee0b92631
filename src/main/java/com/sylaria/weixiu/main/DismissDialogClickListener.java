/*
 * Click handler that only dismisses the AlertDialog it was given; the coupon-failure dialog uses
 * it for its status button.
 */
package com.sylaria.weixiu.main;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    private final AlertDialog dialog;

    DismissDialogClickListener(MainActivityHandler handler, AlertDialog dialog) {
        this.handler=handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
    final MainActivityHandler handler ;
}
