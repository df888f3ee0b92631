/*
 * Calls ApplyCourierA.submitApplication off the UI thread and logs the returned string. It then
 * posts arg1 1 to the activity's handler, whatever the request returned.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;
import android.util.Log;

class CourierRequestTask implements Runnable {
    final ApplyCourierA activity;

    CourierRequestTask(ApplyCourierA activity) {
        this.activity = activity;
    }

    public void run() {
        String s = this.activity.submitApplication();
        Message message = new Message();
        message.arg1 = 1;
        Log.i("mylog", (new StringBuilder("请求结果为-->")).append(s).toString());
        this.activity.handler.sendMessage(message);
    }
}
