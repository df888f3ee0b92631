/*
 * Handles picks from a two-item choice dialog by starting either pickFromGallery or capturePhoto.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class ChoiceDialogListener implements DialogInterface.OnClickListener {
    final ApplyCourierA activity;

    ChoiceDialogListener(ApplyCourierA applyCourierA) {
        this.activity = applyCourierA;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 maps to pickFromGallery and 1 to capturePhoto, so the dialog's item order must
        // match. The activity's dialog field is closed, and any other index leaves it open.
        switch (which) {
            case 0:
                this.activity.pickFromGallery();
                this.activity.dialog.dismiss();
                return;
            case 1:
                this.activity.capturePhoto();
                this.activity.dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
