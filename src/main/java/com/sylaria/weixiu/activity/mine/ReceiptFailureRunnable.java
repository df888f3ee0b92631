/*
 * Posted to the UI handler by SendReceiptThread when Rsend fails. On the main thread it shows a
 * short failure toast and dismisses the activity's loading dialog.
 */
package com.sylaria.weixiu.activity.mine;

import android.widget.Toast;

/**
 * Rsend 请求失败后更新界面
 * com.sylaria.weixiu.activity.mine ReceiptFailureRunnable.java
 */
class ReceiptFailureRunnable implements Runnable{
    final SendReceiptThread task;

    ReceiptFailureRunnable(SendReceiptThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, "操作失败", Toast.LENGTH_SHORT).show();
        task.activity.loadingDialog.dismiss();
    }
}
