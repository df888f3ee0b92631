package com.sylaria.weixiu.activity.mine;

import android.os.Message;
import android.widget.Toast;

import com.sylaria.weixiu.service.api.WeixiuApi;

class AdviceSubmitTask implements Runnable {
    final MineAdviceA activity;

    AdviceSubmitTask(MineAdviceA activity) {
        this.activity = activity;
    }

    public void run() {
        if (!"".equals(activity.adviceContent)) {
            activity.uploader = WeixiuApi.sendFeedback(activity.adviceContent, activity);
            activity.extraAdvice = activity.uploader.getResult();
        } else {
            Toast.makeText(activity.getApplicationContext(), "\u8bf7\u8f93\u5165\u60a8\u7684\u5b9d\u8d35\u610f\u89c1\uff01", 1).show();
        }
        Message message = new Message();
        message.arg1 = 1;
        activity.uiHandler.sendMessage(message);
    }
}
