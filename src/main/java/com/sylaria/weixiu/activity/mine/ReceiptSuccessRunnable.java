/*
 * Posted by SendReceiptThread when Rsend replies "S". On the main thread it shows a toast,
 * relabels the single button and disables it so it takes no further clicks, then closes the
 * loading dialog.
 */
package com.sylaria.weixiu.activity.mine;

import android.widget.Toast;

/**
 * Rsend 请求成功后更新界面
 * com.sylaria.weixiu.activity.mine ReceiptSuccessRunnable.java
 */
class ReceiptSuccessRunnable implements Runnable{
    final SendReceiptThread task;

    ReceiptSuccessRunnable(SendReceiptThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, "操作成功", Toast.LENGTH_SHORT).show();
        task.activity.singleButton.setText("维修完成");
        task.activity.singleButton.setEnabled(false);
        task.activity.loadingDialog.dismiss();
    }
}
