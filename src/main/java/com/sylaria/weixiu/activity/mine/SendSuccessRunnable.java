/*
 * Runs on the activity's handler after a successful send: it shows a success toast, relabels the
 * button and closes activity.dialog.
 */
package com.sylaria.weixiu.activity.mine;

import android.widget.Toast;

class SendSuccessRunnable implements Runnable {
    final HsendRequestThread requestThread;

    SendSuccessRunnable(HsendRequestThread hsendRequestThread) {
        this.requestThread = hsendRequestThread;
    }

    @Override
    public void run() {
        Toast.makeText(this.requestThread.activity, "操作成功", Toast.LENGTH_SHORT).show();
        this.requestThread.activity.bt_single.setText("已送达");
        // Disabling the button stops the same order from being sent a second time from this
        // screen.
        this.requestThread.activity.bt_single.setEnabled(false);
        this.requestThread.activity.dialog.dismiss();
    }
}
