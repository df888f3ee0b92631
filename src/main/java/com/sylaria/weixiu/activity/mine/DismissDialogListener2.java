package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {


    DismissDialogListener2(MineHelpMeBuyInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final MineHelpMeBuyInfo activity;
}
