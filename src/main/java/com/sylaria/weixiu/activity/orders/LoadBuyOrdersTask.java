package com.sylaria.weixiu.activity.orders;

import com.sylaria.weixiu.service.upload.WeixiuApi;
import com.sylaria.weixiu.util.UserPrefs;

/**
 * 加载本城可接的帮我买(H)订单
 */
class LoadBuyOrdersTask implements Runnable {
    final OrdersA activity;

    LoadBuyOrdersTask(OrdersA activity) {
        this.activity = activity;
    }

    public void run() {
        activity.loadingInfo = WeixiuApi.listCityHelpBuy(activity, UserPrefs.getCity(activity));
        activity.helpOrderList = WeixiuApi.parseHelpOrders(activity.loadingInfo);
        activity.orderHandler.sendEmptyMessage(1);
    }
}
