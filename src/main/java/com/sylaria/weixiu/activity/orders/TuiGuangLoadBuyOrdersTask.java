package com.sylaria.weixiu.activity.orders;

import com.sylaria.weixiu.service.upload.WeixiuApi;
import com.sylaria.weixiu.util.UserPrefs;

/**
 * 推广页：加载本城可接的帮我买(H)订单
 */
class TuiGuangLoadBuyOrdersTask implements Runnable {
    final OrdersATuiGuang activity;

    TuiGuangLoadBuyOrdersTask(OrdersATuiGuang activity) {
        this.activity = activity;
    }

    public void run() {
        activity.loadingInfo = WeixiuApi.listCityHelpBuyTG(activity, UserPrefs.getCity(activity));
        activity.helpOrderList = WeixiuApi.parseHelpOrders(activity.loadingInfo);
        activity.orderHandler.sendEmptyMessage(1);
    }
}
