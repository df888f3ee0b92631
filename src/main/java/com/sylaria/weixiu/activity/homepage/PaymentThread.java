package com.sylaria.weixiu.activity.homepage;

class PaymentThread extends Thread {
    final OlinePay payActivity;

    PaymentThread(OlinePay activity) {
        this.payActivity = activity;
    }

    @Override
    public void run() {
        payActivity.fetchBalance();
    }
}
