package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class ConfirmDialogListener2 implements DialogInterface.OnClickListener {

        final MineHelpMeBuyInfoTG activity;
        ConfirmDialogListener2(MineHelpMeBuyInfoTG activity){
            this.activity=activity;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
         activity.reloadOrder();
        }

    }
