/*
 * Dialog button listener that starts jiedanRunnable on a new thread. Each click launches one more
 * run.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class StartThreadClickListener implements DialogInterface.OnClickListener {
    final YuYing_FaRenWu activity;

    StartThreadClickListener(YuYing_FaRenWu yuYing_FaRenWu) {
        this.activity = yuYing_FaRenWu;
    }

    @Override
    public void onClick(final DialogInterface dialog, int cancel) {
        new Thread(activity.jiedanRunnable).start();
    }
}
