package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;

class PayMethodListener implements DialogInterface.OnClickListener {
    final ReleaseA releaseActivity;
    private final String[] items;

    PayMethodListener(ReleaseA activity, String[] items) {
        super();
        releaseActivity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                releaseActivity.payMethodText.setText(items[0]);
                releaseActivity.payMethod = "O";
                dialog.dismiss();
                break;
            case 1:
                releaseActivity.payMethodText.setText("现金支付");
                releaseActivity.payMethod = "X";
                dialog.dismiss();
                break;
        }
    }
}
