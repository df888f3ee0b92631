/*
 * Wires a row's accept button to the adapter's accept check, which runs on a new thread rather
 * than the UI thread.
 */
package com.sylaria.weixiu.activity.orders;

import android.view.View;

class AcceptButtonClickListener implements View.OnClickListener {
    private final int position;
    final OrderAcceptAdapter adapter;

    AcceptButtonClickListener(OrderAcceptAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // getOrderId also sets adapter.posterId, which the accept runnable compares with the
        // current user before sending anything.
        adapter.orderId = adapter.getOrderId(position);
        (new Thread(adapter.acceptRunnable)).start();
    }
}
