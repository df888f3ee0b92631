/*
 * Fetches the current user's accept permission on a worker thread and stores the result string in
 * activity.authKey. Message 2 then makes the handler compare it with "T" and either start the
 * take-order task or open the application screen.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;
import com.sylaria.weixiu.util.HttpHelper;

/**
 * 检查接单权限的任务类
 * com.sylaria.weixiu.activity.mine CheckAcceptPermissionTask.java
 */
class CheckAcceptPermissionTask implements Runnable{
    final MineHelpMeBuyInfo activity;

    CheckAcceptPermissionTask(MineHelpMeBuyInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 先请求服务器查看当前用户是否已经是自由维修人，如果不是则要跳转到申请界面
        HttpHelper helper = WeixiuApi.getFreeExpress(activity);
        activity.authKey = helper.getResult();
        Message msg = new Message();
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }
}
