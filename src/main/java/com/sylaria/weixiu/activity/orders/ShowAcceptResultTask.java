/*
 * Posted by CheckAcceptOrderTask after the accept request, it shows the outcome held in the
 * adapter's acceptResult. On S it also closes the screen that hosts the list, so the adapter's
 * context must be an Activity. On Y it shows the server's message.
 */
package com.sylaria.weixiu.activity.orders;

import android.app.Activity;
import android.widget.Toast;

import com.sylaria.weixiu.R;

class ShowAcceptResultTask implements Runnable {
    final CheckAcceptOrderTask task;

    ShowAcceptResultTask(CheckAcceptOrderTask task) {
        this.task = task;
    }

    public void run() {
        System.out.println("接单状态:" + task.adapter.acceptResult.getResult());
        if (task.adapter.acceptResult.getResult().equals("S")) {
            System.out.println("接单成功");
            Toast.makeText(task.adapter.context, "接单成功,请前往我的接单查看订单信息！", Toast.LENGTH_LONG).show();
            // This cast throws ClassCastException if the adapter was built with a context that is
            // not an Activity.
            Activity activity = (Activity) task.adapter.context;
            activity.finish();
            activity.overridePendingTransition(R.anim.tran_previous_in,
                    R.anim.tran_previous_out);
        } else if (task.adapter.acceptResult.getResult().equals("Y")) {
            Toast.makeText(task.adapter.context, task.adapter.acceptResult.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(task.adapter.context, "接单失败！", Toast.LENGTH_LONG).show();
        }
    }
}
