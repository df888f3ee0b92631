/*
 * On click, closes the dialog it was built with, then starts a share through ShareHelper, passing
 * the activity's shareListener so that listener receives the share outcome.
 */
package com.sylaria.weixiu.main;

import android.app.AlertDialog;
import android.view.View;

import com.sylaria.weixiu.service.share.ShareHelper;

class ConfirmDialogClickListener implements View.OnClickListener {

    private final AlertDialog dialog;

    ConfirmDialogClickListener(MainActivityA activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ShareHelper shareHelper = new ShareHelper();
        shareHelper.shareWithListener(activity.getApplicationContext(), activity, activity.shareListener);
    }
    final MainActivityA activity ;
}
