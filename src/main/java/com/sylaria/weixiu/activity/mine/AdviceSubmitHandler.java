/*
 * Turns the outcome of an advice submission into UI feedback on the MineAdviceA screen. The case
 * is chosen by arg1, and for case 1 the outcome is read from the activity's extraAdvice field,
 * which must be set before that message is sent.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class AdviceSubmitHandler extends Handler {
    AdviceSubmitHandler(MineAdviceA activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Dispatch uses arg1, not what, and any other arg1 value is ignored.
        switch (msg.arg1) {
            case 1:
                // A value of "S" closes the screen after the toast, and any other value keeps it
                // open so the user can submit again.
                if (activity.extraAdvice.equals("S")) {
                    activity.loadingDialog.dismiss();
                    Toast.makeText(activity.getApplicationContext(), "您的建议反馈提交成功！", Toast.LENGTH_LONG).show();
                    activity.finish();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "您的建议反馈提交失败！", Toast.LENGTH_LONG).show();
                    activity.loadingDialog.dismiss();
                }
                break;
            case 2:
                activity.loadingDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), "\u8bf7\u8f93\u5165\u60a8\u7684\u5b9d\u8d35\u610f\u89c1\uff01", Toast.LENGTH_LONG).show();
                break;
        }
    }

    final MineAdviceA activity;
}
