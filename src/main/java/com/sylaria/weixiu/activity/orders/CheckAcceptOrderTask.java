package com.sylaria.weixiu.activity.orders;

import com.sylaria.weixiu.service.upload.WeixiuApi;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.UserPrefs;

class CheckAcceptOrderTask implements Runnable {
    private Object currentUserId;
    final OrderAcceptAdapter adapter;

    CheckAcceptOrderTask(OrderAcceptAdapter adapter) {
        this.adapter = adapter;
    }

    public void run() {
        HttpHelper httphelper = com.sylaria.weixiu.service.api.WeixiuApi.getFreeExpress(adapter.context);
        adapter.userRole = httphelper.getResult();
        currentUserId = UserPrefs.getUserId(adapter.context);
        // 只有自由维修人(T)才能接单，且不能接自己发布的单
        if (adapter.userRole.equals("T")) {
            if (adapter.posterId != null && adapter.posterId.equals(currentUserId)) {
                System.out.println((new StringBuilder(String.valueOf(adapter.posterId))).append("<---->").append(currentUserId).toString());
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
