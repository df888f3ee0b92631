/*
 * Applies the payment method chosen from a two-item list. Index 0 shows the first item's label and
 * sets the code to "O"; index 1 shows a fixed cash label and sets "X". Any other index changes
 * nothing and does not dismiss the dialog.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;

class PayMethodListener implements DialogInterface.OnClickListener {
    final ReleaseA releaseActivity;
    private final String[] items;

    PayMethodListener(ReleaseA activity, String[] items) {
        releaseActivity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // items must have at least one element, or index 0 throws.
                releaseActivity.tv_payment.setText(items[0]);
                releaseActivity.xianJinOrhuoBi = "O";
                dialog.dismiss();
                break;
            case 1:
                releaseActivity.tv_payment.setText("现金支付");
                releaseActivity.xianJinOrhuoBi = "X";
                dialog.dismiss();
                break;
        }
    }
}
