/*
 * Dialog button listener that passes the click to the activity's startLoading, so that work begins
 * only after the user confirms in the dialog.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class ReleaseActionClickListener implements DialogInterface.OnClickListener {
    final ReleaseTaskDetailHistory activity;
    
    ReleaseActionClickListener(ReleaseTaskDetailHistory activity) {
        this.activity = activity;
    }
    
    @Override
            public void onClick(DialogInterface dialog, int i) {
        activity.startLoading();
    }
}
