/*
 * Main-thread side of MineHelpMeBuyInfo: the worker tasks store their results on the activity and
 * post a message code, and handleMessage runs the matching step. Code 1 fills the order page, 2
 * checks accept permission before starting the take-order task, and 3 reports the take-order
 * reply. Code 5 shows courier details, 11 disables voice play, and 100 and 101 open the Pingjia
 * rating screen. Each task writes its field before sending its message, so the case that reads the
 * field sees the new value.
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

class MineHelpMeBuyInfoHandler extends Handler {
    final MineHelpMeBuyInfo activity;

    MineHelpMeBuyInfoHandler(MineHelpMeBuyInfo activity) {
        this.activity = activity;
    }

    /**
     * Copies activity.orderModel into the views and derived fields, then picks the buttons from
     * the order status and from where the page was opened. It reads orderModel throughout, so that
     * model must be loaded before message 1 arrives.
     */
    public void updateOrderViews() {
        // buyerId2 and sessionId both hold the publisher id; case 2 compares sessionId with
        // userToken to refuse a user taking their own order.
        activity.buyerId2 = activity.orderModel.getPublisherId();
        activity.receiverText.setText(activity.orderModel.getConsignee());
        activity.receiverPhoneText.setText(activity.orderModel.getConsigneePhone());
        activity.receiverAddressText.setText(activity.orderModel.getReceivingLand());
        // payOrderId is the id that the rating tasks and the Pingjia intents send later.
        activity.payOrderId = activity.orderModel.getId();
        activity.sessionId = activity.orderModel.getPublisherId();
        // 支付方式 O: 在线支付
        if (activity.orderModel.getPayType().equals("O"))
            activity.paymentTypeText.setText(" (在线支付)");
        else
            activity.paymentTypeText.setText(" (现金支付)");

        activity.sendPeopleText.setText(activity.orderModel.getShipper());
        activity.pickupAddressText.setText(activity.orderModel.getDeliveryPlace());
        // Both the literal text "null" and an empty string count as no explanation, and either one
        // shows a grey placeholder.
        if (activity.orderModel.getExplain().equals("null")
                || activity.orderModel.getExplain().equals("")) {
            activity.explainText
                    .setTextColor(Color.parseColor("#696969"));
            activity.explainText.setText("无说明");
        } else
            activity.explainText.setText(activity.orderModel
                    .getExplain());
        activity.phoneText.setText(activity.orderModel.getShipperPhone());
        activity.itemNameText.setText(activity.orderModel.getItemName());
        activity.itemValueText.setText(""
                + activity.orderModel.getItemValue());
        activity.itemWeightText.setText(""
                + activity.orderModel.getItemWeight());
        activity.deliveryText.setText(activity.orderModel.getVehicle());
        activity.itemTypeText.setText(activity.orderModel.getItemType());
        activity.pickupTimeText.setText(activity.orderModel.getPickupTime());
        activity.feeText.setText(activity.orderModel.getFee() + "元");
        // Insurance is hidden only when the extra value is exactly the text "0.0"; any other text,
        // such as "5.0", is shown as "+5.0".
        if (activity.orderModel.getExtraThree()
                .equals("0.0")) {
            activity.insuranceText.setVisibility(View.GONE);
            activity.insuranceImage.setVisibility(View.GONE);
        } else {
            activity.insuranceText
                    .setText("+"
                            + activity.orderModel
                            .getExtraThree());
        }
        activity.totalFeeText.setText(activity.orderModel
                .getShippingCost() + "元");
        activity.reward = activity.orderModel.getShippingCost();
        activity.leaveMessage = activity.orderModel.getExtraSix();

        // An empty currentUserId skips refreshTask; any other value starts it on a new thread.
        if (activity.currentUserId.equals("")) {
            System.out.println("未被接单！！！！！！！");
        } else {
            new Thread(activity.refreshTask).start();
        }

        // jingwei holds points joined by "|": the whole string is measured for faShouText, and its
        // first point is paired with the saved user location for myRoleText.
        String jingweiduStr = activity.orderModel.getJingwei();
        String jingweidu1[] = jingweiduStr.split("\\|");

        Double farshou = WeixiuApi.routeDistance(jingweiduStr);
        // The distance is divided by 1000 to scale 2 and labelled km, so 12500 shows as "12.50
        // km".
        activity.faShouText.setText(BigDecimalUtil.divideWithScale(farshou, 1000, 2)
                + " km");

        // The saved location goes first, so a jingwei of "a|b" with a saved "c" gives "c|a".
        String myAndSender = UserPrefs.getLocation(activity.getApplicationContext())
                + "|" + jingweidu1[0];
        Double mingRole = WeixiuApi.routeDistance(myAndSender);
        activity.myRoleText.setText(BigDecimalUtil.divideWithScale(mingRole, 1000, 2)
                + " km");
        System.out.println("wohefahuodi" + myAndSender);
        System.out.println("jingwei" + jingweiduStr);

        // The status text is parsed as an integer, and codes 1 to 8 each set their own buttons. A
        // non-number throws NumberFormatException here on the main thread.
        switch (Integer.valueOf(activity.orderModel.getStatus())) {
            // Status 1 shows only the pay button.
            case 1:
                activity.singleButton.setVisibility(View.VISIBLE);
                activity.singleButton.setText("去付款");
                break;
            // Status 2 opened with fromActivity "R" hides elderInfoLayout and offers taking the
            // order; any other origin hides the left button and keeps only the cancel button
            // visible.
            case 2:
                if (activity.fromActivity.equals("R")) {
                    activity.elderInfoLayout.setVisibility(View.GONE);
                    activity.singleButton.setVisibility(View.VISIBLE);
                    activity.singleButton.setText("接单");
                } else {
                    activity.leftButton.setVisibility(View.GONE);
                    activity.rightButton.setVisibility(View.VISIBLE);
                    activity.leftButton.setText("修改订单");
                    activity.rightButton.setText("取消订单");
                }
                break;
            // Status 3 opened from "MineJiedan" shows the poster's info with a finish-repair
            // button; any other origin shows a disabled pay-and-rate button beside a view-location
            // button.
            case 3:
                if ("MineJiedan".equals(activity.fromActivity)) {
                    activity.personalInfoLayout.setVisibility(View.VISIBLE);
                    activity.singleInfoText.setText("发单人信息");
                    activity.singleButton.setVisibility(View.VISIBLE);
                    activity.singleButton.setText("完成维修");
                } else {
                    activity.leftButton.setVisibility(View.VISIBLE);
                    activity.rightButton.setVisibility(View.VISIBLE);
                    activity.leftButton.setText("确认付款且评价");
                    activity.leftButton.setEnabled(false);
                    activity.rightButton.setText("查看位置");
                    activity.exceptionText.setVisibility(View.VISIBLE);
                    activity.personalInfoLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Status 4 reverses status 3: the taker side's single button is disabled and the other
            // side's pay-and-rate button stays enabled.
            case 4:
                if ("MineJiedan".equals(activity.fromActivity)) {
                    activity.personalInfoLayout.setVisibility(View.VISIBLE);
                    activity.singleInfoText.setText("发单人信息");
                    activity.singleButton.setVisibility(View.VISIBLE);
                    activity.singleButton.setText("维修完成");
                    activity.singleButton.setEnabled(false);
                } else {
                    activity.leftButton.setVisibility(View.VISIBLE);
                    activity.rightButton.setVisibility(View.VISIBLE);
                    activity.leftButton.setText("确认付款且评价");
                    activity.rightButton.setText("查看位置");
                    activity.exceptionText.setVisibility(View.VISIBLE);
                    activity.personalInfoLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Status 5 disables the single button for both origins; statuses 6 to 8 also disable
            // it, and 7 and 8 are set up the same way.
            case 5:
                if ("MineJiedan".equals(activity.fromActivity)) {
                    activity.personalInfoLayout.setVisibility(View.VISIBLE);
                    activity.singleInfoText.setText("发单人信息");
                    activity.singleButton.setVisibility(View.VISIBLE);
                    activity.singleButton.setText("已完成");
                    activity.singleButton.setEnabled(false);
                } else {
                    activity.singleButton.setVisibility(View.VISIBLE);
                    activity.singleButton.setEnabled(false);
                    activity.singleButton.setText("已完成");
                    activity.personalInfoLayout.setVisibility(View.VISIBLE);
                }
                break;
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
            default:
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // intent is shared by every case that starts another screen.
        Intent intent = null;
        switch (msg.what) {
            case 1:
                // 更新订单界面
                updateOrderViews();
                activity.loadingDialog.dismiss();
                break;
            // Runs after CheckAcceptPermissionTask has set authKey. Only "T" allows taking the
            // order, and even then a sessionId equal to userToken is refused with a toast.
            case 2:
                // 判断是否是自己的订单
                System.out.println(activity.sessionId + "<---->"
                        + activity.userToken);
                if (activity.authKey.equals("T")) {
                    if ((activity.sessionId != null)
                            && (activity.sessionId.equals(activity.userToken))) {
                        Toast.makeText(activity, "您不能接自己的单！", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        System.out.println(activity.sessionId + "<---->"
                                + activity.userToken);
                        new Thread(activity.takeOrderTask).start();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(),
                            "你不是自由维修人了，无法接单！申请自由维修人,马上赚钱", Toast.LENGTH_LONG).show();
                    intent = new Intent(activity, ApplyCourierA1.class);
                    activity.startActivity(intent);
                }
                break;
            // Reads the reply from BuyInfoTakeOrderTask: "S" returns result code 5 and closes the
            // page, "Y" shows the server's own message, and anything else shows a generic failure.
            case 3:
                System.out.println("接单状态-->:" + activity.helper.getResult());
                if (activity.helper.getResult().equals("S")) {
                    System.out.println("接单成功");
                    intent = new Intent();
                    // setResult is called before finish so that the caller receives code 5.
                    activity.setResult(5, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.tran_previous_in,
                            R.anim.tran_previous_out);
                    Toast.makeText(activity.getApplicationContext(), "接单成功,请前往我的接单查看订单信息！",
                            Toast.LENGTH_LONG).show();
                } else if (activity.helper.getResult().equals("Y")) {
                    System.out.println("接单失败");
                    Toast.makeText(activity.getApplicationContext(),
                            activity.helper.getMessage(),
                            Toast.LENGTH_LONG).show();
                } else {
                    System.out.println("接单失败");
                    Toast.makeText(activity.getApplicationContext(), "接单失败！",
                            Toast.LENGTH_LONG).show();
                }
                break;
            // Each courier field is shown only when it is neither null nor the literal text
            // "null"; otherwise a placeholder is shown.
            case 5:
                if (activity.courierInfo.getName() != null
                        && !activity.courierInfo.getName().equals("null"))
                    activity.courierNameText.setText(activity.courierInfo.getName());
                else
                    activity.courierNameText.setText("暂无信息");
                if (activity.courierInfo.getPhone() != null
                        && !activity.courierInfo.getPhone().equals("null"))
                    activity.courierPhoneText.setText(activity.courierInfo.getPhone());
                else
                    activity.courierPhoneText.setText("暂无信息");
                break;
            // Swaps the play button's background and disables it, so voice playback cannot be
            // started.
            case 11:
                activity.playButton.setBackgroundResource(R.drawable.bofang_no);
                activity.playButton.setEnabled(false);
                break;
            // Follows BuyInfoPosterRatingTask and reads courierInfo's phone, so LoadUserInfoTask
            // must already have filled courierInfo. Only an "S" reply opens Pingjia with flag "R",
            // and this page finishes right after.
            case 100:
                if (activity.helper.getResult().equals("S")) {
                    // 发单人编号
                    activity.fadanren = activity.userToken;
                    // 接单人编号
                    activity.jiedanren = activity.courierInfo.getPhone();

                    intent = new Intent(activity, Pingjia.class);
                    intent.putExtra("biaoji", "R");
                    intent.putExtra("id", activity.payOrderId);
                    intent.putExtra("fadanren", activity.fadanren);
                    intent.putExtra("jiedanren", activity.jiedanren);
                    activity.startActivityForResult(intent, 12);
                    activity.overridePendingTransition(R.anim.tran_in,
                            R.anim.tran_out);
                    activity.finish();
                }
                break;
            // Follows SubmitReviewTask and opens Pingjia with flag "RJ" without checking the
            // reply; unlike case 100, it leaves this page open.
            case 101:
                // 发单人编号
                activity.fadanren = activity.userToken;
                // 接单人编号
                activity.jiedanren = activity.courierInfo.getPhone();

                intent = new Intent(activity, Pingjia.class);
                intent.putExtra("biaoji", "RJ");
                intent.putExtra("id", activity.payOrderId);
                intent.putExtra("fadanren", activity.fadanren);
                intent.putExtra("jiedanren", activity.jiedanren);
                activity.startActivityForResult(intent, 12);
                activity.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);

                break;
            default:
                break;
        }
    }
}
