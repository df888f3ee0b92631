/*
 * Reports a cancellation outcome on the main thread, keyed on arg1 rather than what. Code 1 means
 * the request finished and status "S" means success; code 2 means no cancellation reason was
 * entered. Every path dismisses the progress dialog. Success also shows a message, returns to the
 * main activity with the back transition and finishes this screen.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.main.MainActivityA;

class CancelOrderHandler extends Handler {
    final CancelOrderA cancelOrderActivity;

    CancelOrderHandler(CancelOrderA activity) {
        this.cancelOrderActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.arg1) {
            case 1:
                // status is dereferenced directly, so it must be set before a 1 message is sent or
                // this throws.
                if (cancelOrderActivity.status.equals("S")) {
                    cancelOrderActivity.progressDialog.dismiss();
                    Toast.makeText(cancelOrderActivity.getApplicationContext(), "取消成功！", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(cancelOrderActivity, MainActivityA.class);
                    // CLEAR_TOP brings an existing main activity forward and removes activities
                    // above it in the task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    cancelOrderActivity.startActivity(intent);
                    cancelOrderActivity.overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
                    cancelOrderActivity.finish();
                } else {
                    Toast.makeText(cancelOrderActivity.getApplicationContext(), "取消失败！", Toast.LENGTH_LONG).show();
                    cancelOrderActivity.progressDialog.dismiss();
                }
                break;
            case 2:
                cancelOrderActivity.progressDialog.dismiss();
                Toast.makeText(cancelOrderActivity.getApplicationContext(), "请输入您的撤销原因！", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
