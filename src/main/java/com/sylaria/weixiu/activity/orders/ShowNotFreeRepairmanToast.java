package com.sylaria.weixiu.activity.orders;

import android.widget.Toast;

/**
 * Posted by CheckAcceptOrderTask when the user's role is not T, telling the user they cannot
 * accept orders.
 */
class ShowNotFreeRepairmanToast implements Runnable {
    final CheckAcceptOrderTask task;

    ShowNotFreeRepairmanToast(CheckAcceptOrderTask task) {
        this.task = task;
    }

    public void run() {
        Toast.makeText(task.adapter.context, "你不是自由维修人了，无法接单！", Toast.LENGTH_LONG).show();
    }
}
