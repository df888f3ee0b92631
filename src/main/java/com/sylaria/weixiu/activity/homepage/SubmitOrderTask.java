/*
 * Submits the BuyB order on a background thread, then reports through publishHandler with message
 * 1. When a Base64 recording exists it is sent and the text description is passed as null;
 * otherwise the description is sent without audio. The reward text is parsed as a double, and the
 * parsed reply is stored in dataHelper before the message is posted.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Message;

import com.sylaria.weixiu.service.order.HelpOrderService;

/**
 * <p>Title:SubmitOrderTask</p>
 * <p>Description:发布订单</p>
 */
class SubmitOrderTask implements Runnable {
	final BuyB buyB;
	SubmitOrderTask(BuyB buyB){this.buyB = buyB;}
	
	@Override
	public void run(){
		//上传数据并返回服务器结果信息
		if(buyB.recordedBase64 != null)
		{
			buyB.publishResult = HelpOrderService.submitHelpOrder("H",null,buyB.phoneText ,buyB.cityValue,buyB.district ,
										buyB.paymentType,buyB.recordedBase64,buyB.userId,null+"|"+buyB.jingwei,
												Double.valueOf(buyB.rewardText).doubleValue(),buyB.addressText,"");
		}
		else
		{
			buyB.publishResult = HelpOrderService.submitHelpOrder("H",buyB.descriptionText,buyB.phoneText ,buyB.cityValue,buyB.district ,
										buyB.paymentType,null,buyB.userId,null+"|"+buyB.jingwei,
												Double.valueOf(buyB.rewardText).doubleValue(),buyB.addressText,"");
		}
		// dataHelper is filled before the message is sent, so the handler can read the order
		// details from it.
		buyB.dataHelper = HelpOrderService.parseHelpOrder(buyB.publishResult);
		Message msg = new Message();
		msg.what=1;
		buyB.publishHandler.sendMessage(msg);
	}
}
