/*
 * Main-thread handler for the coupon screen's background work. What 1 means the coupon list
 * finished loading, and what 2 means a coupon-use request returned. Both read the activity's
 * shared requestHelper, so each message must follow the task that filled it.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CouponHandler extends Handler {
    final MineYouHuiQuanA activity;

    CouponHandler(MineYouHuiQuanA activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                return;
            // A use result always closes the screen with result code 1. The money extra is the
            // selected amount on S, or 0.0 otherwise.
            case 2:
                if (this.activity.requestHelper.getResult().equals("S")) {
                    Toast.makeText(this.activity.getApplicationContext(), "使用优惠券成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("money", this.activity.selectedAmount);
                    this.activity.setResult(1, intent);
                    this.activity.finish();
                    return;
                }
                Toast.makeText(this.activity.getApplicationContext(), this.activity.requestHelper.getMessage(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("money", 0.0D);
                this.activity.setResult(1, intent);
                this.activity.finish();
                return;
            // Case 1 falls out of the switch to the list-loading check below, while other what
            // values return without action.
            case 1:
        }
        // The list load checks getStatus, whereas the coupon-use path checks getResult.
        if (this.activity.requestHelper.getStatus().equals("S")) {
            this.activity.couponListView.setAdapter(this.activity.couponAdapter);
            return;
        }
        Toast.makeText(this.activity, "获取优惠券失败，请检查网络", Toast.LENGTH_LONG).show();
    }
}
