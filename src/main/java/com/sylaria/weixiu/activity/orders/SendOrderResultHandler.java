/*
 * Runs the help-send accept flow on the UI thread in two messages. The what = 2 message comes from
 * LoadUserInfoTask once the role loads and may start the accept request. The what = 1 message
 * comes from AcceptSendOrderTask and carries its reply in orderResult.
 */
package com.sylaria.weixiu.activity.orders;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SendOrderResultHandler extends Handler {
    final HelpSendOrderInfoA activity;

    SendOrderResultHandler(HelpSendOrderInfoA helpSendOrderInfoA) {
        activity = helpSendOrderInfoA;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            System.out.println("接单状态-->:"+activity.orderResult.getResult());
            // On S, result code 5 tells OrdersA to reload help-send orders before this screen
            // closes.
            if (activity.orderResult.getResult().equals("S")) {
                System.out.println("接单成功");
                activity.setResult(5);
                activity.finish();
                Toast.makeText(activity.getApplicationContext(), "接单成功！", Toast.LENGTH_LONG).show();
            } else if (activity.orderResult.getResult().equals("Y")) {
                System.out.println("接单失败");
                Toast.makeText(activity.getApplicationContext(), activity.orderResult.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                System.out.println("接单失败");
                Toast.makeText(activity.getApplicationContext(), "接单失败！", Toast.LENGTH_LONG).show();
            }
        } else if (message.what == 2) {
            System.out.println(activity.extraUserId + "<---->" + activity.currentUserId);
            // 只有自由维修人(T)才能接单，且不能接自己发布的单
            if (activity.userRole.equals("T")) {
                if (activity.extraUserId == null || !activity.extraUserId.equals(activity.currentUserId)) {
                    System.out.println(activity.extraUserId + "<---->" + activity.currentUserId);
                    // Starts the accept request; its reply comes back here as what = 1.
                    new Thread(activity.acceptRequestRunnable).start();
                } else {
                    Toast.makeText(activity, "您不能接自己的单！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity.getApplicationContext(), "你不是自由维修人了，无法接单！", Toast.LENGTH_LONG).show();
            }
        }
    }
}
