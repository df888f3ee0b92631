/*
 * Waits one second on whatever thread runs it, then dismisses ReleaseOrderInfoA's progress dialog;
 * if interrupted while waiting, the dialog stays open.
 */
package com.sylaria.weixiu.activity.homepage;

/**
 * 延迟关闭对话框的Runnable
 */
class DismissDelayRunnable implements Runnable {
    final ReleaseOrderInfoA orderInfoActivity;

    DismissDelayRunnable(ReleaseOrderInfoA releaseOrderInfoA) {
        orderInfoActivity = releaseOrderInfoA;
    }

    public void run() {
        try {
            Thread.sleep(1000L);
            orderInfoActivity.progressDialog.dismiss();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
