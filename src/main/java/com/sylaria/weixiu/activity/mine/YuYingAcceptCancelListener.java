/*
 * Closes the clicked dialog and does nothing else, so the order is left untouched.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class YuYingAcceptCancelListener implements DialogInterface.OnClickListener {
    final YuYing_FaRenWu activity;

    YuYingAcceptCancelListener(YuYing_FaRenWu yuYing_FaRenWu) {
        this.activity = yuYing_FaRenWu;
    }

    @Override
    public void onClick(DialogInterface dialog, int cancel) {
        dialog.dismiss();
    }
}
