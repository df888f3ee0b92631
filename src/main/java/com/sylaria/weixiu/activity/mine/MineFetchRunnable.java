/*
 * Downloads the face image at the activity's faceImageUrl on a worker thread, then posts a message
 * with arg1 2 to the UI handler.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class MineFetchRunnable implements Runnable {

    final MineA activity;

    MineFetchRunnable(MineA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.faceBitmap = WeixiuApi.downloadBitmap(activity.faceImageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Message m = new Message();
        m.arg1 = 2;
        activity.uiHandler.sendMessage(m);
    }
}
