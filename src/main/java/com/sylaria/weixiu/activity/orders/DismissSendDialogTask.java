/*
 * Waits one second, then dismisses the help-send screen's loading dialog; if the sleep is
 * interrupted, the dialog stays open.
 */
package com.sylaria.weixiu.activity.orders;

class DismissSendDialogTask implements Runnable {
    final HelpSendOrderInfoA activity;

    DismissSendDialogTask(HelpSendOrderInfoA helpSendOrderInfoA) {
        activity = helpSendOrderInfoA;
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
