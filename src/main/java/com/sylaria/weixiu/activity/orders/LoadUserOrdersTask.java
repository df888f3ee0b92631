package com.sylaria.weixiu.activity.orders;

import com.sylaria.weixiu.service.upload.WeixiuApi;
import com.sylaria.weixiu.util.UserPrefs;

/**
 * 加载本城可接的帮我买(H)和帮我办(B)订单
 */
class LoadUserOrdersTask implements Runnable {
    final OrdersA activity;

    LoadUserOrdersTask(OrdersA activity) {
        this.activity = activity;
    }

    public void run() {
        String city = activity.getIntent().getStringExtra("city");
        if (city == null) {
            city = UserPrefs.getCity(activity);
        }
        activity.loadingInfo = WeixiuApi.listCityHelpBuy(activity, city);
        activity.resultInfo = WeixiuApi.listCityBuy(activity, city);
        activity.helpOrderList = WeixiuApi.parseHelpOrders(activity.loadingInfo);
        activity.helpOrderList.addAll(WeixiuApi.parseHelpOrders(activity.resultInfo));
        activity.orderHandler.sendEmptyMessage(1);
    }
}
