/*
 * Dialog click listener whose handler does nothing, leaving any response to a click to the dialog
 * itself.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;

class NoopClickListener implements DialogInterface.OnClickListener {
    final ReleaseA releaseActivity;

    NoopClickListener(ReleaseA activity) {
        releaseActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
