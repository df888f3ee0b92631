/*
 * Fetches one order's receipt and the other party's location for MineHelpMeBuyInfo, and stores the
 * parsed fields on the activity. It then signals the UI through the activity's handler. Messages
 * 11, 10, 9 and finally 1 are sent in that order as their conditions hold, so the handler finds
 * the voice and rating fields already set.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;
import android.util.Log;

import com.sylaria.weixiu.service.upload.WeixiuApi;
import com.sylaria.weixiu.util.HttpHelper;

class LoadOrderDetailsTask implements Runnable{

    LoadOrderDetailsTask(MineHelpMeBuyInfo activity) {
        this.activity = activity;
    }

    public void loadOrderDetails() {
        HttpHelper detailHelper = null;
        detailHelper = WeixiuApi.getReceiptDetail(activity.orderId);
        HttpHelper helperLoc = WeixiuApi.findLocation(activity.buyerId2);
        String location = helperLoc.getMessage();
        // The location text is split on commas into latitude and longitude; for example,
        // "30.5,114.3" gives destLat 30.5 and destLng 114.3.
        String[] locArray = location.split("\\,");
        if(locArray != null) {
            try{
                activity.destLat = Double.valueOf(locArray[0]);
                activity.destLng = Double.valueOf(locArray[1]);
            } catch(Exception ex){}
        }
        System.out.println("快递人位置：" + activity.destLat + "----" + activity.destLng);
        activity.orderModel = WeixiuApi.parseExpressOrder(detailHelper);
        activity.takerRating = activity.orderModel.getExtraFive();
        activity.posterRating = activity.orderModel.getPingjia();
        activity.extraValue = activity.orderModel.getVoiceExplain();
        // The literal text "null" marks an absent voice note, and message 11 reports that case
        // before message 10.
        if(activity.extraValue.equals("null")){
            activity.handler.sendEmptyMessage(11);
        }
        System.out.println("派送详情的声音："+activity.extraValue);
        activity.handler.sendEmptyMessage(10);
        Log.e("",activity. takerRating);
        // A taker rating other than the text "null" clears the shared static isFirst flag and then
        // sends message 9.
        if(!"null".equals(activity.takerRating)){
            MineHelpMeBuyInfo.isFirst = false;
            activity.handler.sendEmptyMessage(9);
            System.out.println("评价ID："+activity.takerRating);
        }
    }

    @Override
    public void run() {
        loadOrderDetails();
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }

    final MineHelpMeBuyInfo activity;
}
