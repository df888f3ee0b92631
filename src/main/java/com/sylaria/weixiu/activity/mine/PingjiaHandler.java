/*
 * Handles the reply to a Pingjia submission by message.arg1, and only arg1 1 is acted on. On an
 * "S" requestHelper result it closes the progress dialog, shows a toast, returns RESULT_OK and
 * finishes. Any other result shows a failure toast and closes the dialog, but the screen stays
 * open.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylaria.weixiu.R;

class PingjiaHandler extends Handler {
    final Pingjia activity;
    
    PingjiaHandler(Pingjia activity) {
        this.activity = activity;
    }
    
    @Override
            public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.arg1) {
        case 1:
            if (this.activity.requestHelper.getResult().equals("S")) {
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity.getApplicationContext(), "评价成功,订单已完成！", Toast.LENGTH_LONG).show();
                Intent returnIntent = new Intent();
                this.activity.setResult(Activity.RESULT_OK, returnIntent);
                this.activity.finish();
                // overridePendingTransition has to follow finish directly to replace the default
                // exit animation.
                this.activity.overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "评价失败！", Toast.LENGTH_LONG).show();
                this.activity.progressDialog.dismiss();
            }
            break;
        }
    }
}
