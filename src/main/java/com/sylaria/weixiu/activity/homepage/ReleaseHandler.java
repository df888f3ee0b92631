package com.sylaria.weixiu.activity.homepage;

import android.content.Intent;
import android.os.Message;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.b.SendOrder;

/**
 * 发货页的消息处理：现金订单发布成功后打开刚发布的订单详情（ReleaseOrderInfoA），
 * 在线支付的订单去付款，快递列表(7)和发布失败(2)照 ReleaseResultHandler 处理
 */
class ReleaseHandler extends ReleaseResultHandler {

    ReleaseHandler(ReleaseA releaseA) {
        super(releaseA);
    }

    public void handleMessage(Message message) {
        if (message.what != 1 || !"X".equals(activity.xianJinOrhuoBi)) {
            super.handleMessage(message);
            return;
        }
        activity.pd.dismiss();
        SendOrder order = activity.publishedOrder;
        Intent intent = new Intent(activity, ReleaseOrderInfoA.class);
        intent.putExtra("what_from", "ReleaseA");
        intent.putExtra("id", order.getId());
        intent.putExtra("finishTime", order.getFinishTime());
        intent.putExtra("paymentType", order.getPayMethod());
        intent.putExtra("shippingCost", order.getCost());
        intent.putExtra("shipper", order.getSendPeople());
        intent.putExtra("deliveryPlace", order.getDeliveryPlace());
        intent.putExtra("consignee", order.getReceivePeople());
        intent.putExtra("receivingLand", order.getReceivingLand());
        intent.putExtra("textExplain", order.getDescription());
        intent.putExtra("itemName", order.getItemName());
        intent.putExtra("itemType", order.getItemType());
        intent.putExtra("itemValue", order.getItemValue());
        intent.putExtra("itemWeight", order.getItemWeight());
        intent.putExtra("vehicle", order.getVehicle());
        intent.putExtra("VoiceExplain", order.getVoiceExplain());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
        activity.finish();
    }
}
