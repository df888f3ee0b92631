package com.sylaria.weixiu.activity.orders;

import android.os.Message;

import com.sylaria.weixiu.service.session.UserSession;

/**
 * 权限为 S 的用户接单前重新登录，查看是否已是自由维修人
 */
class CheckRepairmanTask implements Runnable {
    final HelpBuyOrdersInfoA activity;

    CheckRepairmanTask(HelpBuyOrdersInfoA helpBuyOrdersInfoA) {
        activity = helpBuyOrdersInfoA;
    }

    public void run() {
        activity.httpHelper = UserSession.login(activity.record, activity);
        activity.record = UserSession.parseUser(activity.httpHelper);
        Message message = new Message();
        message.what = 2;
        activity.resultHandler.sendMessage(message);
    }
}
