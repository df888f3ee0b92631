/*
 * Worker step for the help-buy detail screen: it sends the accept request unless the viewer posted
 * the order, then posts what = 1 to BuyOrderResultHandler.
 */
package com.sylaria.weixiu.activity.orders;

import android.os.Message;

import com.sylaria.weixiu.service.upload.WeixiuApi;

class AcceptBuyOrderTask implements Runnable {
    final HelpBuyOrdersInfoA activity;

    AcceptBuyOrderTask(HelpBuyOrdersInfoA helpBuyOrdersInfoA) {
        activity = helpBuyOrdersInfoA;
    }

    public void run() {
        // 自己发布的单不发接单请求，由 resultHandler 提示
        if (activity.currentUserId == null || !activity.currentUserId.equals(activity.userId)) {
            activity.orderResult = WeixiuApi.getBuyRelation(activity,
                    activity.orderId, "H");
        }
        Message message = new Message();
        message.what = 1;
        activity.resultHandler.sendMessage(message);
    }
}
