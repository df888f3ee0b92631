/*
 * Background job that sends MineAdviceA's feedback text and posts to its uiHandler: arg1 1 after a
 * send whose result is stored in extraAdvice, or arg1 2 when the text is empty.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class AdviceSubmitTask implements Runnable {
    final MineAdviceA activity;

    AdviceSubmitTask(MineAdviceA activity) {
        this.activity = activity;
    }

    public void run() {
        Message message = new Message();
        message.arg1 = 1;
        if (!"".equals(activity.adviceContent)) {
            activity.uploader = WeixiuApi.sendFeedback(activity.adviceContent, activity);
            activity.extraAdvice = activity.uploader.getResult();
        } else {
            message.arg1 = 2;
        }
        activity.uiHandler.sendMessage(message);
    }
}
