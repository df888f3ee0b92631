package com.sylaria.weixiu.activity.orders;

import com.sylaria.weixiu.service.upload.WeixiuApi;
import com.sylaria.weixiu.util.UserPrefs;

/**
 * 推广页：加载本城可接的帮我买(H)和帮我办(B)订单
 */
class TuiGuangLoadUserOrdersTask implements Runnable {
    final OrdersATuiGuang activity;

    TuiGuangLoadUserOrdersTask(OrdersATuiGuang activity) {
        this.activity = activity;
    }

    public void run() {
        String city = UserPrefs.getCity(activity);
        activity.loadingInfo = WeixiuApi.listCityHelpBuyTG(activity, city);
        activity.resultInfo = WeixiuApi.listCityBuyTG(activity, city);
        activity.helpOrderList = WeixiuApi.parseHelpOrders(activity.loadingInfo);
        activity.helpOrderList.addAll(WeixiuApi.parseHelpOrders(activity.resultInfo));
        activity.orderHandler.sendEmptyMessage(1);
    }
}
