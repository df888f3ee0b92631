/*
 * The click listener's view click does nothing. cancelDialog matches the dialog-button signature
 * and cancels the given dialog, which also fires any cancel listener.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    CancelDialogListener(MineChongZhiA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }

    public void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final MineChongZhiA activity;
}
