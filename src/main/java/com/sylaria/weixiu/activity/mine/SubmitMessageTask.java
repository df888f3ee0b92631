/*
 * Background job that sends the activity's reason text for an order. It reports back through arg1:
 * 2 when the reason is empty, or 1 after a request attempt.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class SubmitMessageTask implements Runnable {
    final OrdersException activity;

    SubmitMessageTask(OrdersException activity) {
        this.activity = activity;
    }

    public void run() {
        if (("".equals(this.activity.reason))) {
            Message msg = new Message();
            msg.arg1 = 2;
            this.activity.handler.sendMessage(msg);
        } else {
            // Flag R uses replyMessage, while H or B use leaveMessage. Both store the response
            // status in resultStatus for the handler.
            if (this.activity.flag.equals("R")) {
                this.activity.requestHelper = WeixiuApi.replyMessage(this.activity.reason, String.valueOf(this.activity.orderId));
                this.activity.resultStatus = this.activity.requestHelper.getStatus();
            } else if (this.activity.flag.equals("H") || this.activity.flag.equals("B")) {
                this.activity.requestHelper = WeixiuApi.leaveMessage(this.activity.reason, String.valueOf(this.activity.orderId));
                this.activity.resultStatus = this.activity.requestHelper.getStatus();
            }
            // With any other flag it sends arg1 1 without a request, so resultStatus keeps
            // whatever value it already had.
            Message msg = new Message();
            msg.arg1 = 1;
            this.activity.handler.sendMessage(msg);
        }
    }
}
