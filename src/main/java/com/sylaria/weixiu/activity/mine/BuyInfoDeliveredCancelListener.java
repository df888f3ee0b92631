/*
 * Dialog button handler that only closes the dialog it belongs to; the stored activity reference
 * is not read here.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class BuyInfoDeliveredCancelListener implements DialogInterface.OnClickListener {


    BuyInfoDeliveredCancelListener(MineHelpMeBuyInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final MineHelpMeBuyInfo activity;
}
