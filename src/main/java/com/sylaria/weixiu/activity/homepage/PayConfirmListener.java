/*
 * On confirm, closes the dialog, opens the main activity with the back transition and finishes the
 * pay screen. When the session is not authorized, it first shows a notice and starts the
 * activity's change-to-cash task on a new thread. That thread is not tied to the screen, so it
 * keeps running after finish.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.main.MainActivityA;
import com.sylaria.weixiu.service.session.StatusChecker;

class PayConfirmListener implements DialogInterface.OnClickListener {
    final OlinePay payActivity;

    PayConfirmListener(OlinePay activity) {
        this.payActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!StatusChecker.isAuthorized()) {
            Toast.makeText(payActivity, "订单还未支付！已经帮您自动转换为现金支付订单！",
                    3000).show();
            new Thread(payActivity.changeToCashTask).start();
        }
        payActivity.startActivity(new Intent(payActivity, MainActivityA.class));
        payActivity.overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
        payActivity.finish();
    }
}
