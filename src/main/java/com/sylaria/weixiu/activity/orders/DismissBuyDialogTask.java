/*
 * Waits one second, then dismisses the help-buy screen's loading dialog; if the sleep is
 * interrupted, the dialog stays open.
 */
package com.sylaria.weixiu.activity.orders;

class DismissBuyDialogTask implements Runnable {
    final HelpBuyOrdersInfoA activity;

    DismissBuyDialogTask(HelpBuyOrdersInfoA helpBuyOrdersInfoA) {
        activity = helpBuyOrdersInfoA;
    }

    public void run() {
        try {
            Thread.sleep(1000L);
            activity.loadingDialog.dismiss();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
