package com.sylaria.weixiu.activity.orders;

import android.widget.Toast;

/**
 * Posted by CheckAcceptOrderTask when the order's poster id matches the current user, refusing the
 * accept.
 */
class ShowSelfOrderToast implements Runnable {
    final CheckAcceptOrderTask task;

    ShowSelfOrderToast(CheckAcceptOrderTask task) {
        this.task = task;
    }

    public void run() {
        Toast.makeText(task.adapter.context, "您不能接自己的单！", Toast.LENGTH_SHORT).show();
    }
}
