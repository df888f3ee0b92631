/*
 * Loads one delivery order for MineHelpMeBuyInfoTG on a worker thread: it fetches the order detail
 * and the taker's location, fills the activity's fields and signals uiHandler with message codes.
 * run calls loadDetail first and sends message 1 only afterwards, so every field set here is in
 * place before that message is handled.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;
import android.util.Log;

import com.sylaria.weixiu.service.upload.WeixiuApi;
import com.sylaria.weixiu.util.HttpHelper;

class LoadDeliveryDetailTask implements Runnable {
    final MineHelpMeBuyInfoTG activity;

    LoadDeliveryDetailTask(MineHelpMeBuyInfoTG activity) {
        this.activity = activity;
    }

    public void loadDetail() {
        HttpHelper helper = WeixiuApi.getReceiptDetail(activity.orderId);
        String location = WeixiuApi.findLocation(activity.takerUserId).getMessage();
        // Splits the location text on a comma, and the first two parts become startCoord and
        // endCoord, so "30.5,114.3" gives 30.5 and 114.3. Parsing stops at the first part that
        // fails, so either field can keep its earlier value.
        String[] endcoord = location.split("\\,");
        if(endcoord!=null) {
            try {
                activity.startCoord = Double.valueOf(endcoord[0]);
                activity.endCoord = Double.valueOf(endcoord[1]);
            }
            catch (Exception e)
            {

            }
        }
        System.out.println("快递人位置："+activity.startCoord+"----"+activity.endCoord);



        activity.orderInfo = WeixiuApi.parseExpressOrder(helper);
        // The parsed order is overridden here: the status is forced to "2", the fee comes from
        // activity.shippingCost and the action text is fixed, so the page shows these values
        // rather than the server's.
        activity.orderInfo.setStatus("2");
        activity.orderInfo.setFee(Double.valueOf(activity.shippingCost));
        activity.orderInfo.setActionText("立即取件");
        activity.spareText2 = activity.orderInfo.getExtraFive();
        activity.spareText1 = activity.orderInfo.getPayType();
        activity.statusText = activity.orderInfo.getVoiceExplain();
        // A voice explain equal to the literal text "null" sends message 11, and message 10
        // follows in every case.
        if (activity.statusText.equals("null"))
            activity.uiHandler.sendEmptyMessage(11);
        System.out.println("派送详情的声音："+activity.statusText);
        activity.uiHandler.sendEmptyMessage(10);
        Log.e("", activity.spareText2);
        if (!"null".equals(activity.spareText2)) {
            MineHelpMeBuyInfoTG.firstLoad = false;
            activity.uiHandler.sendEmptyMessage(9);
            System.out.println("评价ID："+activity.spareText2);
        }

    }

    @Override
    public void run() {
        loadDetail();
        Message msg = new Message();
        msg.what = 1;
        activity.uiHandler.sendMessage(msg);
    }
}
