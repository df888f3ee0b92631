/*
 * Click handler that opens KuaiDiRen_Information for activity.currentUserId; the id is read at
 * click time, so it is whatever the activity holds when the user taps.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.Intent;
import android.view.View;

/**
 * 打开用户信息界面的点击监听
 * com.sylaria.weixiu.activity.mine OpenCourierInfoListener.java
 */
class OpenCourierInfoListener implements View.OnClickListener{
    final MineHelpMeBuyInfo activity;

    OpenCourierInfoListener(MineHelpMeBuyInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(
                activity,
                KuaiDiRen_Information.class);
        intent.putExtra("userId",
                activity.currentUserId);
        activity.startActivity(intent);
    }
}
