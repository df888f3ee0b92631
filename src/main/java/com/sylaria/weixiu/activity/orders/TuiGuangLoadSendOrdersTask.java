package com.sylaria.weixiu.activity.orders;

import com.sylaria.weixiu.service.upload.WeixiuApi;
import com.sylaria.weixiu.util.UserPrefs;

/**
 * 推广页：加载本城可接的帮我送(R)订单
 */
class TuiGuangLoadSendOrdersTask implements Runnable {
    final OrdersATuiGuang activity;

    TuiGuangLoadSendOrdersTask(OrdersATuiGuang activity) {
        this.activity = activity;
    }

    public void run() {
        activity.resultInfo = WeixiuApi.listCityReceiptsTG(activity, UserPrefs.getCity(activity));
        activity.sendOrderList = WeixiuApi.parseReceiptList(activity.resultInfo);
        activity.orderHandler.sendEmptyMessage(2);
    }
}
