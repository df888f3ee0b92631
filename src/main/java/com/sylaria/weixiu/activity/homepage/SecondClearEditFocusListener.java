package com.sylaria.weixiu.activity.homepage;

import android.view.View;

/**
 * 焦点变化监听器：获得焦点时清空第二个输入框
 */
class SecondClearEditFocusListener implements View.OnFocusChangeListener {
    final ReleaseA activity;

    SecondClearEditFocusListener(ReleaseA releaseA) {
        activity = releaseA;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.et_getPhone.setText("");
        }
    }
}
