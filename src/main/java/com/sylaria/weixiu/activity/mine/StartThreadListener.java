/*
 * Dialog button handler that starts the activity's checkPermissionTask on a new background thread
 * whichever button is pressed.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class StartThreadListener implements DialogInterface.OnClickListener {

    StartThreadListener(MineHelpMeBuyInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new Thread(activity.checkPermissionTask).start();
    }

    final MineHelpMeBuyInfo activity;
}
