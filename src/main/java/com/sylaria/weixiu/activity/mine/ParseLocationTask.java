/*
 * Looks up the user's location in the background. When the lookup parses, it stores the result as
 * the map start point and sends what 3 so FaDanHandler opens the map.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.upload.WeixiuApi;
import com.sylaria.weixiu.util.HttpHelper;

class ParseLocationTask implements Runnable {

    ParseLocationTask(MineFaDanA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        HttpHelper helperLoc = WeixiuApi.findLocation(activity.userToken);
        String location = helperLoc.getMessage();
        String[] locArray = location.split("\\,");
        // With fewer than two comma-separated parts no message is sent and the map does not open;
        // for example, "30.5" alone stops here.
        if (locArray.length < 2) {
            return;
        }
        activity.startLat = Double.valueOf(locArray[0]);
        activity.startLng = Double.valueOf(locArray[1]);
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }

    final MineFaDanA activity;
}
