package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

/**
 * Does nothing on click, the same as EmptyClickListener.
 */
class NoOpClickListener implements DialogInterface.OnClickListener {
    final ApplyCourierA activity;

    NoOpClickListener(ApplyCourierA applyCourierA) {
        this.activity = applyCourierA;
    }

    @Override
    public void onClick(DialogInterface dialog, int cancel) {
    }
}
