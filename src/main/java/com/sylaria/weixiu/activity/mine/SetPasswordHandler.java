/*
 * Main-thread handler for the login-password change. What 100, sent on success, toasts success,
 * dismisses the progress dialog and closes the screen. Any other code toasts failure and keeps the
 * screen open.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SetPasswordHandler extends Handler {
    final MineSetPasswordA activity;

    SetPasswordHandler(MineSetPasswordA activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            Toast.makeText(this.activity.getApplicationContext(), "设置登录密码成功！", Toast.LENGTH_SHORT).show();
            this.activity.progressDialog.dismiss();
            this.activity.finish();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "设置登录密码失败！", Toast.LENGTH_SHORT).show();
            this.activity.progressDialog.dismiss();
        }
        super.handleMessage(msg);
    }
}
