/*
 * Handles the help-buy detail screen's two messages on the UI thread. The what = 2 message decides
 * from the loaded record whether to start the accept request. The what = 1 message reports that
 * request's outcome from AcceptBuyOrderTask. Result S means accepted and closes the screen, Y
 * means already accepted, and anything else is a failure.
 */
package com.sylaria.weixiu.activity.orders;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class BuyOrderResultHandler extends Handler {
    final HelpBuyOrdersInfoA activity;

    BuyOrderResultHandler(HelpBuyOrdersInfoA helpBuyOrdersInfoA) {
        activity = helpBuyOrdersInfoA;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            // This is the same own-order test as AcceptBuyOrderTask; when it holds, no request was
            // sent and orderResult must not be read.
            if (activity.currentUserId != null
                    && activity.currentUserId.equals(activity.userId)) {
                System.out.println("" + activity.currentUserId + "__   _" + activity.userId);
                Toast.makeText(activity, "您不能接自己的单！", Toast.LENGTH_SHORT).show();
            } else {
                System.out.println("接单状态:" + activity.orderResult.getResult());
                if (activity.orderResult.getResult().equals("S")) {
                    System.out.println("接单成功");
                    // finish runs before the toast, so the toast uses the application context,
                    // which outlives the closing activity.
                    activity.finish();
                    Toast.makeText(activity.getApplicationContext(), "接单成功", Toast.LENGTH_LONG).show();
                } else if (activity.orderResult.getResult().equals("Y")) {
                    System.out.println("接单失败");
                    Toast.makeText(activity.getApplicationContext(), "您已接单，请不要重复接取！", Toast.LENGTH_LONG).show();
                } else {
                    System.out.println("接单失败");
                    Toast.makeText(activity.getApplicationContext(), "接单失败！", Toast.LENGTH_LONG).show();
                }
            }
        } else if (message.what == 2) {
            // Status Y on the record allows accepting; the request then runs on a new thread and
            // comes back here as what = 1.
            if (activity.record.getStatus().equals("Y")) {
                new Thread(activity.acceptRunnable).start();
            } else {
                Toast.makeText(activity.getApplicationContext(), "由于您目前还不是自由维修人，所以暂时不能接单！", Toast.LENGTH_LONG).show();
            }
        }
    }
}
