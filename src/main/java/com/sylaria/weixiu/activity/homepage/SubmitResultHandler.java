/*
 * Handles message 1 after an order upload from BuyB. On result "S", a cash order ("X") shows a
 * toast, dismisses the loading dialog and starts pendingIntent. Any other payment type opens
 * OlinePay with the order's id, reward, type and time. Both success paths finish BuyB; on failure
 * it shows a toast, dismisses the dialog and keeps the screen open.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylaria.weixiu.R;

/**
 * <p>Title:SubmitResultHandler </p>
 * <p>Description:上传订单完毕后回调</p>
 */
class SubmitResultHandler extends Handler {

	final BuyB buyB;
	SubmitResultHandler(BuyB buyB){this.buyB = buyB;}
	
	@Override
	public void handleMessage(Message msg) 
	{
		switch (msg.what) {
		case 1:
			if(buyB.publishResult.getResult().equals("S"))
			{
				//发送成功
				if(buyB.paymentType.equals("X"))//现金
				{
					Toast.makeText(buyB, "发布成功,等待维修人接单中！", Toast.LENGTH_SHORT).show();
					buyB.loadingDialog.dismiss();
					buyB.startActivity(buyB.pendingIntent);
					buyB.finish();
					
				}
				else //线上支付
				{
					Intent intent = new Intent(buyB,OlinePay.class);
					//订单号
					intent.putExtra("id", buyB.dataHelper.getId());
					intent.putExtra("reward", buyB.dataHelper.getReward());
					intent.putExtra("biaoji", buyB.dataHelper.getType());
					intent.putExtra("time", buyB.dataHelper.getTime());
					buyB.startActivity(intent);
					buyB.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
					buyB.finish();
				}
			}
			else
			{
				Toast.makeText(buyB, "发布失败，请检查网络！", Toast.LENGTH_SHORT).show();
				buyB.loadingDialog.dismiss();
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
