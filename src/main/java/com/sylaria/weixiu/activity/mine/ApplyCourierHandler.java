/*
 * Main-thread handler for the courier application screen. A message with arg1 1 reports the submit
 * outcome held in submitResult, and a message with what 7 marks the express list as loaded. The
 * two checks are independent, so one message could trigger both.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sylaria.weixiu.activity.homepage.OlinePayYearFee;
import com.sylaria.weixiu.service.session.StatusChecker;
import com.sylaria.weixiu.util.AppConfig;

import java.util.HashMap;

class ApplyCourierHandler extends Handler {
    final ApplyCourierA activity;

    ApplyCourierHandler(ApplyCourierA applyCourierA) {
        this.activity = applyCourierA;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        msg.getData();
        switch (msg.arg1) {
            case 1:
                try {
                    // submitResult must be set before this message is sent. "S" means success, and
                    // any other value is treated as failure.
                    if (this.activity.submitResult.equals("S")) {
                        this.activity.progressDialog.dismiss();
                        // When the year-fee switch is "1" and the user is not authorized, the fee
                        // payment screen opens in place of the success toast. The activity
                        // finishes in both cases.
                        if(AppConfig.yearFeeSwitch.equals("1")&& StatusChecker.isAuthorized()==false){
                            Intent intent=new Intent(activity,OlinePayYearFee.class);
                            activity.startActivity(intent);
                        }else {
                            Toast.makeText(this.activity, "申请自由维修人成功！", Toast.LENGTH_SHORT).show();
                        }
                        this.activity.finish();
                        break;

                    }
                    else {
                        // On failure the activity stays open, so the user can submit again.
                        this.activity.progressDialog.dismiss();
                        Toast.makeText(this.activity, "申请自由维修人失败！", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("申请自由维修人-----------", e.getMessage());

                }
                break;
        }
        if (msg.what == 7) {
            // expressCompanies is replaced with a new empty map just before parseExpressList runs.
            // The progress dialog closes only after parsing and printing.
            this.activity.expressCompanies = new HashMap();
            this.activity.parseExpressList();
            System.out.println("mapCompany:" + this.activity.expressCompanies.toString());
            this.activity.progressDialog.dismiss();
        }
    }
}
