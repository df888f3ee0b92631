/*
 * Loads the user's "helpSend" published orders in the background, then sends what 1 so
 * FaDanHandler shows them with an empty-state image.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.adapter.HistoryTaskAdapter;
import com.sylaria.weixiu.service.upload.WeixiuApi;

class LoadHistoryTask implements Runnable {
    LoadHistoryTask(MineFaDanA activity) {
        this.activity = activity;
    }

    /**
     * Fills dataHelper, pendingList and adapter on the worker thread; the handler reads adapter
     * only when message 1 arrives, so these assignments finish first.
     */
    public void loadHistory() {
        activity.dataHelper = WeixiuApi.listPublishedOrders(activity.userToken, "helpSend");
        activity.pendingList = WeixiuApi.parseExpressOrders(activity.dataHelper);
        activity.adapter = new HistoryTaskAdapter(activity, R.layout.myfadanhistoryadapter,
                activity.pendingList);
    }

    @Override
    public void run() {
        loadHistory();
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }

    final MineFaDanA activity;
}
