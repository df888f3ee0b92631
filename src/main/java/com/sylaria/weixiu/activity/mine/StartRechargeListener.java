/*
 * Closes the confirmation dialog, then starts the recharge-URL job on a new thread. That job's
 * what 1 message later shows the payment page in the web view.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.AlertDialog;
import android.view.View;

class StartRechargeListener implements View.OnClickListener {
    private final AlertDialog dialog;
    StartRechargeListener(MineChongZhiA activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        (new Thread(activity.rechargeUrlTask)).start();
    }

    final MineChongZhiA activity;
}
