/*
 * Runs the activity's setInitData on a separate thread once start is called on this thread.
 */
package com.sylaria.weixiu.activity.homepage;

/**
 * 后台工作线程：执行ReleaseA的后台任务
 */
class BackgroundWorkerThread extends Thread {
    final ReleaseA activity;

    BackgroundWorkerThread(ReleaseA releaseA) {
        activity = releaseA;
    }

    public void run() {
        activity.setInitData();
    }
}
