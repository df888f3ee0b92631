/*
 * Dialog button listener with no action. When it is set as an AlertDialog button, the dialog still
 * closes after the click.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
    final ApplyCourierA activity;

    EmptyClickListener(ApplyCourierA applyCourierA) {
        this.activity = applyCourierA;
    }

    @Override
    public void onClick(DialogInterface dialog, int cancel) {
    }
}
