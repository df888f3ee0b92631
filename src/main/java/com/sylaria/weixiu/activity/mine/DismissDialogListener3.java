package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class DismissDialogListener3 implements DialogInterface.OnClickListener {

        final MineHelpMeBuyInfoTG activity;
        DismissDialogListener3(MineHelpMeBuyInfoTG activity){
            this.activity=activity;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

    }
