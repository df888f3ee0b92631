/*
 * Waits 60 seconds, then calls changeOnlineToMoney with the activity's user id, order time and
 * payment type. Any failure, including an interrupt during the wait, is only logged.
 */
package com.sylaria.weixiu.activity.homepage;

import com.sylaria.weixiu.service.upload.WeixiuApi;

class PaymentTimeoutTask implements Runnable {
    final OlinePay payActivity;

    PaymentTimeoutTask(OlinePay activity) {
        this.payActivity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(60000L);
            WeixiuApi.changeOnlineToMoney(payActivity,
                    payActivity.userId, payActivity.orderTime, payActivity.paymentType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
