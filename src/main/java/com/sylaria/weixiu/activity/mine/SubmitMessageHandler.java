/*
 * Main-thread handler for the order-issue screen, keyed on arg1 as posted by SubmitMessageTask.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylaria.weixiu.R;

class SubmitMessageHandler extends Handler {
    final OrdersException activity;

    SubmitMessageHandler(OrdersException activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.arg1) {
            // Case 1 reads the resultStatus set by the task. S dismisses the dialog, returns
            // RESULT_OK with an empty intent and closes the screen with the back animation.
            // Anything else only toasts failure.
            case 1:
                if (activity.resultStatus.equals("S")) {
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity.getApplicationContext(), "提交成功,我们将尽快与您取得联系！", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "提交失败！", Toast.LENGTH_LONG).show();
                    activity.progressDialog.dismiss();
                }
                break;
            // Case 2 means the reason was empty and no request was made. The dialog is dismissed
            // so the user can type a reason.
            case 2:
                Toast.makeText(activity.getApplicationContext(), "请输入留言内容！", Toast.LENGTH_LONG).show();
                activity.progressDialog.dismiss();
        }
    }
}
