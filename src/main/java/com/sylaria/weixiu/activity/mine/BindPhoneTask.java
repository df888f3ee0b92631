/*
 * Runs off the UI thread to bind the phone number typed on the screen to the user id through the
 * API. It keeps the submitter and its result on the activity before signalling the UI handler.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class BindPhoneTask implements Runnable {

    final MineA activity;

    BindPhoneTask(MineA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.phone = activity.phoneEditText.getText().toString();

        activity.dataSubmitter = WeixiuApi.bindPhone(activity.userId, activity.phone);
        activity.result = activity.dataSubmitter.getResult();
        Message m = new Message();
        // arg1 4 marks this step, and result is assigned before the message is sent.
        m.arg1 = 4;
        activity.uiHandler.sendMessage(m);

    }
}
