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
			buyB.locationHelper = HelpOrderService.submitHelpOrder("H",null,buyB.description ,buyB.contact,buyB.address ,
										buyB.paymentType,buyB.recordedBase64,buyB.cityName,null+"|"+buyB.extraInfo,
												Double.valueOf(buyB.reward).doubleValue(),buyB.orderTime,"");
		}
		else
		{
			buyB.locationHelper = HelpOrderService.submitHelpOrder("H",buyB.textContent,buyB.description ,buyB.contact,buyB.address ,
										buyB.paymentType,null,buyB.cityName,null+"|"+buyB.extraInfo,
												Double.valueOf(buyB.reward).doubleValue(),buyB.orderTime,"");
		}
		buyB.dataHelper = HelpOrderService.parseHelpOrder(buyB.locationHelper);
		Message msg = new Message();
		msg.what=1;
		buyB.publishHandler.sendMessage(msg);
	}
}
