/*
 * Dialog button listener for MineHelpMeBuyInfoTG that closes the dialog and does nothing else.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class BuyInfoTGDismissListener implements DialogInterface.OnClickListener {

        final MineHelpMeBuyInfoTG activity;
        BuyInfoTGDismissListener(MineHelpMeBuyInfoTG activity){
            this.activity=activity;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

    }
