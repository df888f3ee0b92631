package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.upload.WeixiuApi;

class LocationParser implements Runnable {
    final MineJieDanA activity;

    LocationParser(MineJieDanA activity) {
        this.activity = activity;
    }

    public void run() {
        Message localMessage = new Message();
        String[] arrayOfString = String.valueOf(WeixiuApi.getCourierInfo(activity.userId).getWeizhi()).split("\\,");
        if (arrayOfString.length < 2) {
            return;
        }
        activity.totalAmount = Double.valueOf(arrayOfString[0]);
        activity.todayAmount = Double.valueOf(arrayOfString[1]);
        localMessage.what = 3;
        activity.orderHandler.sendMessage(localMessage);
    }
}
