/*
 * Dialog button listener that only closes the dialog; the year-fee screen stays open and nothing
 * else changes.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;

class YearFeeDismissListener implements DialogInterface.OnClickListener {
    final OlinePayYearFee yearFeeActivity;

    YearFeeDismissListener(OlinePayYearFee activity) {
        this.yearFeeActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
