package com.sylaria.weixiu.activity.orders;

import android.os.Handler;
import android.os.Message;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.adapter.OrderListAdapter;

/**
 * 推广页：订单加载完成后显示列表：1 帮我买/帮我办，2 帮我送(每项可直接接单)
 */
class TuiGuangOrderHandler extends Handler {
    final OrdersATuiGuang activity;

    TuiGuangOrderHandler(OrdersATuiGuang activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            activity.orderListAdapter = new OrderListAdapter(activity, R.layout.adapter_send_task, activity.helpOrderList);
            activity.orderListView.setAdapter(activity.orderListAdapter);
        } else if (msg.what == 2) {
            activity.adapter = new OrderAcceptAdapter(activity, OrderHandler.sendRows(activity.sendOrderList),
                    R.layout.orders_send_item, OrderHandler.SEND_FROM, OrderHandler.SEND_TO, this);
            activity.orderListView.setAdapter(activity.adapter);
        }
        activity.progressDialog.dismiss();
    }
}
