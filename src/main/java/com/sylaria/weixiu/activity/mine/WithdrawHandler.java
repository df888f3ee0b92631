/*
 * Main-thread handler for WithdrawTask's result. What 100 dismisses the progress dialog, toasts
 * success and closes the screen. Any other code toasts that the amount exceeds the balance and
 * keeps the screen open.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class WithdrawHandler extends Handler {
    final MineTiXianA activity;

    WithdrawHandler(MineTiXianA activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity.getApplicationContext(), "提现成功！", Toast.LENGTH_LONG).show();
            this.activity.finish();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "您要提现的金额不能大于可提现金额！", Toast.LENGTH_LONG).show();
            this.activity.progressDialog.dismiss();
        }
    }
}
