/*
 * Click handler that dismisses the AlertDialog handed to its constructor, closing the cache dialog
 * without clearing anything when its view is tapped.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.AlertDialog;
import android.view.View;

class CacheDialogDismissListener implements View.OnClickListener {

    final MineSetUpA activity;
    private final AlertDialog dialog;

    CacheDialogDismissListener(MineSetUpA activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
