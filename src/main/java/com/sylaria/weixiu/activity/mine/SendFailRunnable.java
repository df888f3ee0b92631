/*
 * Runs on the activity's handler after a failed send: it shows a failure toast and closes
 * activity.dialog.
 */
package com.sylaria.weixiu.activity.mine;

import android.widget.Toast;

class SendFailRunnable implements Runnable {
    final HsendRequestThread requestThread;

    SendFailRunnable(HsendRequestThread hsendRequestThread) {
        this.requestThread = hsendRequestThread;
    }

    @Override
    public void run() {
        Toast.makeText(this.requestThread.activity, "操作失败", Toast.LENGTH_SHORT).show();
        this.requestThread.activity.dialog.dismiss();
    }
}
