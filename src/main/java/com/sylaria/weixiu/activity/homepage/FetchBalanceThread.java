/*
 * Runs the pay activity's balance fetch on its own thread so the call stays off the main thread.
 */
package com.sylaria.weixiu.activity.homepage;

class FetchBalanceThread extends Thread {
    final OlinePay payActivity;

    FetchBalanceThread(OlinePay activity) {
        this.payActivity = activity;
    }

    @Override
    public void run() {
        payActivity.fetchBalance();
    }
}
