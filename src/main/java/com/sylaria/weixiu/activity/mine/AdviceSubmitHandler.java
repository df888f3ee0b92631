package com.sylaria.weixiu.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class AdviceSubmitHandler extends Handler {
    AdviceSubmitHandler(MineAdviceA activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.arg1) {
            case 1:
                if (activity.extraAdvice.equals("S")) {
                    activity.loadingDialog.dismiss();
                    Toast.makeText(activity.getApplicationContext(), "您的建议反馈提交成功！", Toast.LENGTH_LONG).show();
                    activity.finish();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "您的建议反馈提交失败！", Toast.LENGTH_LONG).show();
                    activity.loadingDialog.dismiss();
                }
                break;
        }
    }

    final MineAdviceA activity;
}
