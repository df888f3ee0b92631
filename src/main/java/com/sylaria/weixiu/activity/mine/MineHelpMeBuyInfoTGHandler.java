/*
 * Main-thread handler behind MineHelpMeBuyInfoTG's order detail screen. It dispatches on codes
 * posted by the worker tasks: 1 fills the views from orderInfo, 2 acts on the free-repairer check,
 * 3 on the take-order reply, 5 on the taker's profile, and 11 disables the voice play button. It
 * reads and writes the activity's fields directly, so each worker must store its result on the
 * activity before sending its message. refreshViews also copies ids and amounts into activity
 * fields that message 2 and later actions read.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.service.upload.WeixiuApi;
import com.sylaria.weixiu.util.BigDecimalUtil;
import com.sylaria.weixiu.util.UserPrefs;

class MineHelpMeBuyInfoTGHandler extends Handler {

        final MineHelpMeBuyInfoTG activity;

		MineHelpMeBuyInfoTGHandler(MineHelpMeBuyInfoTG activity){
			this.activity=activity;
		}
		
		/**
		 * Copies orderInfo into the labels and chooses the buttons by status. It touches views, so
		 * it must run on the main thread, and orderInfo, takerId and fromSource must already be
		 * set.
		 */
		public void refreshViews() {
			activity.takerUserId =activity.orderInfo.getPublisherId();
			activity.receiverNameLabel.setText(activity.orderInfo.getConsignee());
			activity.receiverPhoneLabel.setText(activity.orderInfo.getConsigneePhone());
			activity.receiverAddressLabel.setText(activity.orderInfo.getReceivingLand());
			activity.orderRecordId = activity.orderInfo.getId();
			// spareString1 keeps the publisher id so that message 2 can refuse an order published
			// by the current session's user.
			activity.spareString1 =activity.orderInfo.getPublisherId();
			// Pay type "O" shows the online-payment label. Any other value shows cash.
			if ((activity.orderInfo.getPayType()).equals("O")) {
				activity.paymentTypeLabel.setText(" (在线支付)");
			} else {
				activity.paymentTypeLabel.setText(" (现金支付)");
			}
			activity.sendPeopleLabel.setText(activity.orderInfo.getShipper());
			activity.sendAddressLabel.setText(activity.orderInfo.getDeliveryPlace());
			// The server may send the literal text "null"; it is treated like an empty explanation
			// and shown as 无说明 (no explanation) in a fixed text colour.
			if (activity.orderInfo.getExplain().equals("null")
					|| activity.orderInfo.getExplain().equals("")) {
				activity.explainLabel.setTextColor(Color.parseColor("#696969"));
				activity.explainLabel.setText("无说明");
			} else {
				activity.explainLabel.setText(activity.orderInfo.getExplain());
			}
			activity.sendPhoneLabel.setText(activity.orderInfo.getShipperPhone());
			activity.itemNameLabel.setText(activity.orderInfo.getItemName());
			activity.itemValueLabel.setText(activity.orderInfo.getItemValue() + "");
			activity.itemWeightLabel.setText(activity.orderInfo.getItemWeight() + "");
			activity.deliveryModeLabel.setText(activity.orderInfo.getVehicle());
			activity.itemTypeLabel.setText(activity.orderInfo.getItemType());
			activity.timeRangeLabel.setText(activity.orderInfo.getPickupTime());
			activity.feeLabel.setText(activity.orderInfo.getFee() + "元");
			// ExtraThree is compared as text. Only the exact string "0.0" hides the markup label
			// and icon, so a value such as "0" would still show as "+0".
			if ((activity.orderInfo.getExtraThree()).equals("0.0")) {
				activity.jiajiaLabel.setVisibility(View.GONE);
				activity.jiajiaIcon.setVisibility(View.GONE);
			} else {
				activity.jiajiaLabel.setText("+" + activity.orderInfo.getExtraThree());
			}
			activity.totalFeeLabel.setText(activity.orderInfo.getShippingCost() + "元");
			activity.rewardAmount =activity.orderInfo.getShippingCost();
			activity.exceptionText = activity.orderInfo.getExtraSix();
			// An empty takerId means no one has taken the order, so only a log line is printed.
			// Otherwise refreshRunnable runs on a new thread.
			if (activity.takerId.equals(""))
				System.out.println("未被接单！！！！！！！");
			else {
				new Thread(activity.refreshRunnable).start();
			}
			String jingweiString =activity.orderInfo.getJingwei();
			// 订单路线距离
			Double s = WeixiuApi.routeDistance(jingweiString);
			activity.sendReceiveLabel.setText(BigDecimalUtil.divideWithScale(s, 1000.0, 2)
					+ " km");
			// 当前位置到发货地的距离
			String[] jing=jingweiString.split("\\|");
			String jing1=jing[0];
			String myjingwei=UserPrefs.getLocation(activity.getApplicationContext());
			String jingwei=(myjingwei+ "|"+jing1);
			Double ze = WeixiuApi.routeDistance(jingwei);
			activity.selfSendLabel.setText(BigDecimalUtil.divideWithScale(ze, 1000.0, 2)
					+ " km");
			System.out.println("wohefahuodi"+jingwei);
			System.out.println("jingwei"+jingweiString);
			// 根据订单的状态信息决定显示的按钮
			switch (Integer.valueOf(activity.orderInfo.getStatus())) {
			case 1:
				activity.singleButton.setVisibility(View.VISIBLE);
				activity.singleButton.setText("去付款");
				break;
			case 2:
				// fromSource "R" hides elderInfoLayout and shows a single take-order button.
				// equals is called on fromSource itself, so it must not be null in this case,
				// unlike the null-safe checks in cases 3 to 5.
				if (activity.fromSource.equals("R"))
				{

					activity.elderInfoLayout.setVisibility(View.GONE);
					activity.singleButton.setVisibility(View.VISIBLE);
					activity.singleButton.setText("接单");
				} else
				{
					activity.leftButton.setVisibility(View.GONE);
					activity.rightButton.setVisibility(View.VISIBLE);
					activity.leftButton.setText("修改订单");
					activity.rightButton.setText("取消订单");
				}
				break;
			case 3:
				// When opened from "MineJiedan", the taker sees the publisher's details and a
				// finish-repair button. Otherwise the publisher sees a disabled confirm-and-rate
				// button, a view-location button and the exception button.
				if("MineJiedan".equals(activity.fromSource)){
					activity.personalInfoLayout.setVisibility(View.VISIBLE);
					activity.takerInfoLabel.setText("发单人信息");
					activity.singleButton.setVisibility(View.VISIBLE);
					activity.singleButton.setText("完成维修");
				}else{
					activity.leftButton.setVisibility(View.VISIBLE);
					activity.rightButton.setVisibility(View.VISIBLE);
					activity.leftButton.setText("确认付款且评价");
					activity.leftButton.setEnabled(false);
					activity.rightButton.setText("查看位置");
					activity.exceptionButton.setVisibility(View.VISIBLE);
					activity.personalInfoLayout.setVisibility(View.VISIBLE);
				}
		
				break;
			case 4:
				// Status 4 uses the same split as status 3, except that the taker's button is
				// disabled and the publisher's confirm-and-rate button stays enabled.
				if("MineJiedan".equals(activity.fromSource)){
					activity.personalInfoLayout.setVisibility(View.VISIBLE);
					activity.takerInfoLabel.setText("发单人信息");
					activity.singleButton.setVisibility(View.VISIBLE);
					activity.singleButton.setText("维修完成");
					activity.singleButton.setEnabled(false);
				}else{
					activity.leftButton.setVisibility(View.VISIBLE);
					activity.rightButton.setVisibility(View.VISIBLE);
					activity.leftButton.setText("确认付款且评价");
					activity.rightButton.setText("查看位置");
					activity.exceptionButton.setVisibility(View.VISIBLE);
					activity.personalInfoLayout.setVisibility(View.VISIBLE);
				}
	
				break;
			case 5:
				if("MineJiedan".equals(activity.fromSource)){
					activity.personalInfoLayout.setVisibility(View.VISIBLE);
					activity.takerInfoLabel.setText("发单人信息");
					activity.singleButton.setVisibility(View.VISIBLE);
					activity.singleButton.setText("已完成");
					activity.singleButton.setEnabled(false);
				}else{
					activity.singleButton.setVisibility(View.VISIBLE);
					activity.singleButton.setEnabled(false);
					activity.singleButton.setText("已完成");
					activity.personalInfoLayout.setVisibility(View.VISIBLE);
				}
	
				break;
			// Statuses 6 to 8 end with a disabled single button. Statuses 7 and 8 also show the
			// personal info block, and 6 does not.
			case 6:
				activity.singleButton.setVisibility(View.VISIBLE);
				activity.singleButton.setEnabled(false);
				activity.singleButton.setText("已取消");
				break;
			case 7:
				activity.singleButton.setVisibility(View.VISIBLE);
				activity.singleButton.setEnabled(false);
				activity.singleButton.setText("订单结束");
				activity.personalInfoLayout.setVisibility(View.VISIBLE);

				break;
			case 8:
				activity.singleButton.setVisibility(View.VISIBLE);
				activity.singleButton.setEnabled(false);
				activity.singleButton.setText("订单结束");
				activity.personalInfoLayout.setVisibility(View.VISIBLE);
				break;
	
			}
	
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				refreshViews();
				// The loading dialog closes only after refreshViews returns. If it throws, the
				// dialog stays up.
				activity.loadingDialog.dismiss();
				break;
			case 2:
				System.out.println(activity.spareString1+"<---->"+activity.sessionId);
				// Only "T" allows taking the order, so spareString2 must be set before message 2
				// arrives. A null publisher id counts as another user's order and goes ahead.
				if (activity.spareString2.equals("T")) {
					if (activity.spareString1 == null
							|| !activity.spareString1.equals(activity.sessionId)) {
						System.out.println(activity.spareString1+"<---->"+activity.sessionId);
						new Thread(activity.confirmRunnable).start();
					} else {
						Toast.makeText(activity, "您不能接自己的单！", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(activity.getApplicationContext(),
							"你不是自由维修人了，无法接单！申请自由维修人,马上赚钱",
							Toast.LENGTH_LONG).show();
					// A user who is not a free repairer is sent to ApplyCourierA1 after the toast.
					Intent intent=new Intent(activity,ApplyCourierA1.class);
					activity.startActivity(intent);
				}

				break;
			case 3:
				System.out.println("接单状态-->:"+activity.helper.getResult());
				// On "S" the screen returns result code 5 to its caller and closes with the back
				// animation. On "Y" it shows the server's message, and any other result shows a
				// generic failure.
				if (activity.helper.getResult().equals("S")) {
					System.out.println("接单成功");
					Intent intent = new Intent();
					activity.setResult(5, intent);
					activity.finish();
					activity.overridePendingTransition(R.anim.tran_previous_in,
							R.anim.tran_previous_out);
					Toast.makeText(activity.getApplicationContext(),
							"接单成功,请前往我的接单查看订单信息！", Toast.LENGTH_LONG).show();
				} else if (activity.helper.getResult().equals("Y")) {
					System.out.println("接单失败");
					Toast.makeText(activity.getApplicationContext(),
							activity.helper.getMessage(), Toast.LENGTH_LONG).show();
				} else {
					System.out.println("接单失败");
					Toast.makeText(activity.getApplicationContext(), "接单失败！",
							Toast.LENGTH_LONG).show();
				}
				break;
			case 5:
				// A name or phone that is null or the text "null" is replaced by 暂无信息 (no
				// information).
				if (activity.userInfo.getName() != null
						&& !activity.userInfo.getName().equals("null"))
					activity.orderTakerName.setText(activity.userInfo.getName());
				else
					activity.orderTakerName.setText("暂无信息");
				if (activity.userInfo.getPhone() != null
						&& !activity.userInfo.getPhone().equals("null"))
					activity.orderTakerPhone.setText(activity.userInfo.getPhone());
				else
					activity.orderTakerPhone.setText("暂无信息");
				break;
			case 11:
				// Message 11 swaps the play button's background and disables it.
				activity.playButton.setBackgroundResource(R.drawable.bofang_no);
				activity.playButton.setEnabled(false);
				break;
			}
		}
	}
