/*
 * Background fetch for MineA: calls WeixiuApi.getFreeExpress and stores the loader and its result
 * string on the activity. It then posts arg1 1, so the handler can read activity.result.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class MineDataLoadTask implements Runnable {
    final MineA activity;

    MineDataLoadTask(MineA activity) {
        this.activity = activity;
    }

    public void run() {
        activity.dataLoader = WeixiuApi.getFreeExpress(activity);
        activity.result = activity.dataLoader.getResult();
        Message message = new Message();
        message.arg1 = 1;
        activity.uiHandler.sendMessage(message);
    }
}
