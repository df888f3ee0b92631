/*
 * Takes a dialog click and does nothing with it; the held Test reference is not read.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;

/**
 * 测试页面空操作对话框监听器：空实现，满足接口要求
 */
class TestNoOpDialogListener implements DialogInterface.OnClickListener {
    final Test test;

    TestNoOpDialogListener(Test test) {
        this.test = test;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
