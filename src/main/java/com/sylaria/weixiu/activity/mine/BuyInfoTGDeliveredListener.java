/*
 * Dialog button listener that makes MineHelpMeBuyInfoTG reload its order through reloadOrder when
 * the button is pressed.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class BuyInfoTGDeliveredListener implements DialogInterface.OnClickListener {

        final MineHelpMeBuyInfoTG activity;
        BuyInfoTGDeliveredListener(MineHelpMeBuyInfoTG activity){
            this.activity=activity;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
         activity.reloadOrder();
        }

    }
