/*
 * Main-thread handler for the withdrawal-password screen, sharing one what field between countdown
 * ticks and the save result.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SetWithdrawPasswordHandler extends Handler {
    final MineSetTXPasswordA activity;

    SetWithdrawPasswordHandler(MineSetTXPasswordA activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // Values 1 to 60 are seconds left, posted by CodeCountdownTask and shown on the code
        // button. For example, what 45 shows 45 followed by the seconds label.
        if ((msg.what > 0) && (msg.what <= 60)) {
            this.activity.codeButton.setText(msg.what + "秒获取");
            super.handleMessage(msg);
            return;
        }
        // Zero ends the countdown: the button is reset and re-enabled, and the timer is cancelled
        // so no further ticks are scheduled.
        if (msg.what == 0) {
            this.activity.codeButton.setText("点击获取");
            this.activity.codeButton.setEnabled(true);
            this.activity.countdownTimer.cancel();
            super.handleMessage(msg);
            return;
        }
        if (msg.what == 100) {
            Toast.makeText(this.activity.getApplicationContext(), "设置提现密码成功！", Toast.LENGTH_SHORT).show();
            super.handleMessage(msg);
            return;
        }
        // Every remaining value, 101 included, counts as a failed save.
        Toast.makeText(this.activity.getApplicationContext(), "设置提现密码失败！", Toast.LENGTH_SHORT).show();
        super.handleMessage(msg);
    }
}
