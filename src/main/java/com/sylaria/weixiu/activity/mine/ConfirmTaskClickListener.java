/*
 * Dialog button listener that runs the activity's checkRepairerRunnable on a new thread, which
 * keeps that work off the UI thread; each click starts its own thread.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class ConfirmTaskClickListener implements DialogInterface.OnClickListener {
    final ReleaseTaskDetailHistory activity;
    
    ConfirmTaskClickListener(ReleaseTaskDetailHistory activity) {
        this.activity = activity;
    }
    
    @Override
            public void onClick(DialogInterface dialog, int i) {
        Thread thread = new Thread(activity.checkRepairerRunnable);
        thread.start();
    }
}
