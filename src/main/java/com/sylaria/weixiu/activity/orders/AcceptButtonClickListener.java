package com.sylaria.weixiu.activity.orders;

import android.view.View;

class AcceptButtonClickListener implements View.OnClickListener {
    private final int position;
    final OrderAcceptAdapter adapter;

    AcceptButtonClickListener(OrderAcceptAdapter orderaccptadapter, int i) {
        adapter = orderaccptadapter;
        position = i;
    }

    public void onClick(View view) {
        adapter.orderId = adapter.getOrderId(position);
        (new Thread(adapter.acceptRunnable)).start();
    }
}
