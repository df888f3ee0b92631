/*
 * Fetches courier details for activity.currentUserId on a worker thread and stores them in
 * activity.courierInfo. It then posts message 5, whose handler case fills the name and phone views
 * or shows a placeholder.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.upload.WeixiuApi;

/**
 * 获取用户信息的任务类
 * com.sylaria.weixiu.activity.mine LoadUserInfoTask.java
 */
class LoadUserInfoTask implements Runnable{
    final MineHelpMeBuyInfo activity;

    LoadUserInfoTask(MineHelpMeBuyInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.courierInfo = WeixiuApi.getCourierInfo(activity.currentUserId);
        Message msg = new Message();
        msg.what = 5;
        activity.handler.sendMessage(msg);
    }
}
