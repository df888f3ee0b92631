package com.sylaria.weixiu.activity.orders;

import android.os.Handler;
import android.os.Message;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.adapter.NearbyOrderAdapter;
import com.sylaria.weixiu.b.SendOrder;
import com.sylaria.weixiu.service.upload.WeixiuApi;
import com.sylaria.weixiu.util.BigDecimalUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单加载完成后显示列表：1 帮我买/帮我办，2 帮我送(每项可直接接单)
 */
class OrderHandler extends Handler {
    static final String[] SEND_FROM = {"deliveryPlace", "receivingLand", "cost", "time", "distance"};
    static final int[] SEND_TO = {R.id.tv_beginAddress, R.id.tv_endAddress, R.id.tv_pay, R.id.tv_time, R.id.tv_sendDistance};

    final OrdersA activity;

    OrderHandler(OrdersA activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            activity.nearbyOrderAdapter = new NearbyOrderAdapter(activity, R.layout.adapter_send_task, activity.helpOrderList);
            activity.orderListView.setAdapter(activity.nearbyOrderAdapter);
        } else if (msg.what == 2) {
            activity.listAdapter = new OrderAcceptAdapter(activity, sendRows(activity.sendOrderList),
                    R.layout.orders_send_item, SEND_FROM, SEND_TO, this);
            activity.orderListView.setAdapter(activity.listAdapter);
        }
        activity.progressDialog.dismiss();
    }

    /** 帮我送订单转为列表项：UserId 供接单时判断是否自己的单，其余各项即接单详情页(HelpSendOrderInfoA)读的各项 */
    static ArrayList<HashMap<String, String>> sendRows(ArrayList<SendOrder> orders) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        for (SendOrder order : orders) {
            HashMap<String, String> row = new HashMap<String, String>();
            row.put("id", order.getId());
            row.put("UserId", order.getUserId());
            row.put("deliveryPlace", order.getDeliveryPlace());
            row.put("receivingLand", order.getReceivingLand());
            row.put("cost", order.getCost() + "元");
            row.put("time", order.getTime());
            row.put("distance", BigDecimalUtil.divideWithScale(WeixiuApi.routeDistance(order.getJingWei()), 1000, 2) + " km");
            row.put("finishTime", order.getFinishTime());
            row.put("paymentType", order.getPayMethod());
            row.put("shippingCost", order.getCost());
            row.put("shipper", order.getSendPeople());
            row.put("consignee", order.getReceivePeople());
            row.put("textExplain", order.getDescription());
            row.put("itemName", order.getItemName());
            row.put("itemType", order.getItemType());
            row.put("itemValue", order.getItemValue());
            row.put("itemWeight", order.getItemWeight());
            row.put("vehicle", order.getVehicle());
            row.put("jingWei", order.getJingWei());
            row.put("VoiceExplain", order.getVoiceExplain());
            rows.add(row);
        }
        return rows;
    }
}
