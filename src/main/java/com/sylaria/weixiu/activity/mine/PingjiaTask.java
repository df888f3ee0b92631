/*
 * Background job that submits the activity's evaluation and then signals its handler with arg1 1.
 * The flag picks the evaluation type passed to addEvaluation: R, H or B. A trailing J also decides
 * which of the sender and receiver names goes first. The response is left in requestHelper for the
 * handler to read.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class PingjiaTask implements Runnable {
    final Pingjia activity;

    PingjiaTask(Pingjia activity) {
        this.activity = activity;
    }

    public void run() {
        // Example: flag "HJ" sends receiverName first, senderName second and type H, while flag
        // "H" keeps senderName first.
        if (this.activity.flag.equals("R")) {
            this.activity.requestHelper = WeixiuApi.addEvaluation(this.activity.senderName, this.activity.receiverName, "R", String.valueOf(this.activity.orderId), this.activity.fullComment, this.activity.rating, this.activity.time);
        } else if (this.activity.flag.equals("RJ")) {
            this.activity.requestHelper = WeixiuApi.addEvaluation(this.activity.receiverName, this.activity.senderName, "R", String.valueOf(this.activity.orderId), this.activity.fullComment, this.activity.rating, this.activity.time);
        } else if (this.activity.flag.equals("H")) {
            this.activity.requestHelper = WeixiuApi.addEvaluation(this.activity.senderName, this.activity.receiverName, "H", String.valueOf(this.activity.orderId), this.activity.fullComment, this.activity.rating, this.activity.time);
        } else if (this.activity.flag.equals("HJ")) {
            this.activity.requestHelper = WeixiuApi.addEvaluation(this.activity.receiverName, this.activity.senderName, "H", String.valueOf(this.activity.orderId), this.activity.fullComment, this.activity.rating, this.activity.time);
        } else if (this.activity.flag.equals("B")) {
            this.activity.requestHelper = WeixiuApi.addEvaluation(this.activity.senderName, this.activity.receiverName, "B", String.valueOf(this.activity.orderId), this.activity.fullComment, this.activity.rating, this.activity.time);
        } else if (this.activity.flag.equals("BJ")) {
            this.activity.requestHelper = WeixiuApi.addEvaluation(this.activity.receiverName, this.activity.senderName, "B", String.valueOf(this.activity.orderId), this.activity.fullComment, this.activity.rating, this.activity.time);
        }
        // Any other flag makes no request but still sends the message, leaving requestHelper as it
        // was.
        Message msg = new Message();
        // The handler is keyed on arg1 here, not on what.
        msg.arg1 = 1;
        this.activity.handler.sendMessage(msg);
    }
}
