/*
 * Background thread that runs the activity's loadExpressList, which keeps that work off the main
 * thread.
 */
package com.sylaria.weixiu.activity.mine;

class ApplyCourierInitThread extends Thread {
    final ApplyCourierA activity;

    ApplyCourierInitThread(ApplyCourierA applyCourierA) {
        this.activity = applyCourierA;
    }

    @Override
    public void run() {
        this.activity.loadExpressList();
    }
}
