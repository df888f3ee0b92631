/*
 * Handles MineA's messages by branching on message.arg1. Code 1 acts on the status string in
 * activity.result, code 2 shows the face bitmap, code 3 fills the profile views and starts the
 * face download, and code 4 stores the bound phone and reports the bind result. Each branch reads
 * activity fields, so the sender must set them before posting. Any other code does nothing.
 */
package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.service.api.WeixiuApi;
import com.sylaria.weixiu.service.session.UserSession;

class MineHandler extends Handler {
    final MineA activity;

    MineHandler(MineA activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.arg1) {
            default:
            break;

            case 1:
            try {
                // S and T return early. A Z match falls on to the F test, which then fails, so
                // each result reaches only one branch.
                if (activity.result.equals("S")) {
                    WeixiuApi.saveLoadingStatus(activity, activity.result);
                    activity.loadingDialog.dismiss();
                    activity.intent = new Intent(activity, ApplyCourierA1.class);
                    activity.startActivity(activity.intent);
                    // getParent() returns null when MineA is not hosted in a parent activity; the
                    // resulting exception is caught below and only printed.
                    activity.getParent().overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                    return;
                }
                if (activity.result.equals("T")) {
                    WeixiuApi.saveLoadingStatus(activity, activity.result);
                    activity.loadingDialog.dismiss();
                    Toast.makeText(activity.getApplicationContext(), "\u4f60\u5df2\u7ecf\u662f\u81ea\u7531\u7ef4\u4fee\u4eba\u4e86\uff0c\u65e0\u9700\u518d\u6b21\u7533\u8bf7\uff01", Toast.LENGTH_LONG).show();
                    return;
                }
                if (activity.result.equals("Z")) {
                    WeixiuApi.saveLoadingStatus(activity, activity.result);
                    activity.loadingDialog.dismiss();
                    Toast.makeText(activity.getApplicationContext(), "\u6b63\u5728\u5ba1\u6838\u4e2d\uff01", Toast.LENGTH_LONG).show();
                }
                // F dismisses the dialog without saving the status.
                if (activity.result.equals("F")) {
                    activity.loadingDialog.dismiss();
                    Toast.makeText(activity.getApplicationContext(), "\u83b7\u53d6\u4fe1\u606f\u5931\u8d25\uff01", Toast.LENGTH_LONG).show();
                }
            }
            catch (final Exception exception) {
                exception.printStackTrace();
            }
            return;

            case 2:
            try {
                // Any exception while building or setting the rounded bitmap falls back to the
                // bwb_logo drawable.
                activity.faceImage.setImageBitmap(activity.circleBitmap(activity.faceBitmap));
            }
            catch (final Exception exception) {
                activity.faceImage.setImageResource(R.drawable.bwb_logo);
            }
            return;

            case 3:
            // Empty integral or balance values leave the old text in place instead of clearing it.
            if (!"".equals(activity.integral)) {
                activity.integralText.setText(activity.integral);
            }
            if (!"".equals(activity.balance)) {
                activity.balanceText.setText(activity.balance);
            }
            // The string "null" means there is no face path. Otherwise the first character is
            // dropped, so "/images/a.jpg" becomes SERVER + "/weixiu/images/a.jpg". An empty
            // faceUrl makes deleteCharAt throw.
            if (!"null".equals(activity.faceUrl)) {
                final StringBuffer sb = new StringBuffer(activity.faceUrl);
                // deleteCharAt edits sb in place, so discarding the toString result loses nothing.
                sb.deleteCharAt(0).toString();
                activity.faceImageUrl = AppConfig.SERVER + "/weixiu/" + sb;
                new Thread(activity.loadFaceTask).start();
            } else {
                activity.faceImageUrl = AppConfig.SERVER + "/weixiu/images/moren.jpg";
                new Thread(activity.loadFaceTask).start();
            }
            if (!"null".equals(activity.nickName)) {
                // The badges change only when userStatus is Y, following the stored vip
                // preference; otherwise they keep their current visibility.
                if (UserSession.userStatus.equals("Y")) {
                    activity.nickNameText.setText(activity.nickName);
                    if (UserSession.readPreference(activity, "vip").equals("Y")) {
                        activity.vipImage.setVisibility(View.VISIBLE);
                        activity.commonImage.setVisibility(View.GONE);
                    } else {
                        activity.vipImage.setVisibility(View.GONE);
                        activity.commonImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.nickNameText.setText(activity.nickName);
                }
            } else {
                activity.nickNameText.setText("");
            }
            "".equals(activity.signature);
            return;

            case 4:
            // The phone is saved before the result check, so it stays stored even when binding
            // fails.
            UserSession.savePreference(activity.getApplicationContext(), "user_phone", activity.phone);
            if (activity.dataSubmitter.getResult().equals("S")) {
                Toast.makeText(activity.getApplicationContext(), "\u7ed1\u5b9a\u6210\u529f\uff01", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), "\u7ed1\u5b9a\u5931\u8d25\uff01", Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }
}
