package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.order.OrderService;

class AcceptOrderRunnable implements Runnable {
    final YuYing_FaRenWu activity;

    AcceptOrderRunnable(YuYing_FaRenWu yuYing_FaRenWu) {
        this.activity = yuYing_FaRenWu;
    }

    @Override
    public void run() {
        this.activity.commonHelper = OrderService.takeOrder(this.activity, this.activity.orderId + "", "H");
        Message msg = new Message();
        msg.what = 9;
        this.activity.handler.sendMessage(msg);
    }
}
