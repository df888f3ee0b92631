/*
 * On confirm, closes the dialog and shows a notice about the submitted application. It then opens
 * the main activity with the back transition and finishes the year-fee pay screen.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.main.MainActivityA;

class YearFeeConfirmListener implements DialogInterface.OnClickListener {
    final OlinePayYearFee yearFeeActivity;

    YearFeeConfirmListener(OlinePayYearFee activity) {
        this.yearFeeActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Toast.makeText(yearFeeActivity, "您已经成功申请为自由维修人，1-2工作日审核通过后，就可以接单赚钱了！",
                5000).show();
        yearFeeActivity.startActivity(new Intent(yearFeeActivity, MainActivityA.class));
        yearFeeActivity.overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
        yearFeeActivity.finish();
    }
}
