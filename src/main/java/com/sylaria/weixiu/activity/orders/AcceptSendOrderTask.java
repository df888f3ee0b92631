/*
 * Sends the accept request for a help-send order on a worker thread, stores the reply in
 * activity.orderResult, then posts what = 1 so SendOrderResultHandler reads it on the UI thread.
 */
package com.sylaria.weixiu.activity.orders;

import android.os.Message;

import com.sylaria.weixiu.service.upload.WeixiuApi;

class AcceptSendOrderTask implements Runnable {
    final HelpSendOrderInfoA activity;

    AcceptSendOrderTask(HelpSendOrderInfoA helpSendOrderInfoA) {
        activity = helpSendOrderInfoA;
    }

    public void run() {
        activity.orderResult = WeixiuApi.getSingleRelation(activity,
                activity.orderId);
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
