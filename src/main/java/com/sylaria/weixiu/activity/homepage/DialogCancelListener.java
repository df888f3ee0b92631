/*
 * Cancels the dialog whichever button was pressed, which also fires the dialog's cancel listener
 * if one is set.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;

/**
 * 对话框取消监听器：用于关闭对话框
 */
class DialogCancelListener implements DialogInterface.OnClickListener {
    final Test test;

    DialogCancelListener(Test test) {
        this.test = test;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
