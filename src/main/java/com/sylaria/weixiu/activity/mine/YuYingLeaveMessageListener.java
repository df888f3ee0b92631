/*
 * Click listener that only shows a fixed toast saying the message was submitted. No request is
 * made here.
 */
package com.sylaria.weixiu.activity.mine;

import android.view.View;
import android.widget.Toast;

class YuYingLeaveMessageListener implements View.OnClickListener {
    final YuYing_FaRenWu activity;

    YuYingLeaveMessageListener(YuYing_FaRenWu yuYing_FaRenWu) {
        this.activity = yuYing_FaRenWu;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(this.activity, "您的留言已提交，请耐心等待客服处理！", Toast.LENGTH_SHORT).show();
    }
}
