/*
 * Background job that fetches the user's courier position string and splits it on commas into
 * latitude and longitude. It stores both on the activity and sends what 3 so TaskListHandler opens
 * the map.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.upload.WeixiuApi;

class LocationParser implements Runnable {
    final MineJieDanA activity;

    LocationParser(MineJieDanA activity) {
        this.activity = activity;
    }

    public void run() {
        Message msg = new Message();
        String[] location = String.valueOf(WeixiuApi.getCourierInfo(activity.userId).getWeizhi()).split("\\,");
        // With fewer than two parts it returns silently, and no map opens.
        if (location.length < 2) {
            return;
        }
        activity.otherLat = Double.valueOf(location[0]);
        activity.otherLng = Double.valueOf(location[1]);
        msg.what = 3;
        activity.orderHandler.sendMessage(msg);
    }
}
