/*
 * Runs off the UI thread for the list adapter. It fetches the user's role, then either sends the
 * accept request or chooses a refusal. It posts the matching Runnable to the adapter's handler,
 * which shows the toast on that handler's thread.
 */
package com.sylaria.weixiu.activity.orders;

import com.sylaria.weixiu.service.upload.WeixiuApi;
import com.sylaria.weixiu.util.UserPrefs;

class CheckAcceptOrderTask implements Runnable {
    private Object currentUserId;
    final OrderAcceptAdapter adapter;

    CheckAcceptOrderTask(OrderAcceptAdapter adapter) {
        this.adapter = adapter;
    }

    public void run() {
        // This network call runs on the worker thread; the role is kept on the adapter.
        adapter.userRole = com.sylaria.weixiu.service.api.WeixiuApi.getFreeExpress(adapter.context).getResult();
        currentUserId = UserPrefs.getUserId(adapter.context);
        // 只有自由维修人(T)才能接单，且不能接自己发布的单
        if (adapter.userRole.equals("T")) {
            // posterId and orderId were set by getOrderId when the row's button was tapped.
            if (adapter.posterId != null && adapter.posterId.equals(currentUserId)) {
                System.out.println(adapter.posterId + "<---->" + currentUserId);
                adapter.handler.post(new ShowSelfOrderToast(this));
            } else {
                adapter.acceptResult = WeixiuApi.getSingleRelation(adapter.context, adapter.orderId);
                adapter.handler.post(new ShowAcceptResultTask(this));
            }
        } else {
            adapter.handler.post(new ShowNotFreeRepairmanToast(this));
        }
    }
}
