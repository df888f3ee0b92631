/*
 * Dialog button handler that reloads the MineHelpMeBuyInfo screen's data whichever button is
 * pressed, without dismissing the dialog itself.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class OrderActionListener implements DialogInterface.OnClickListener {

    OrderActionListener(MineHelpMeBuyInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.reloadData();
    }

    final MineHelpMeBuyInfo activity;
}
