/*
 * Empties ReleaseA's phone number field each time it gains focus; losing focus keeps the text, but
 * earlier input is discarded.
 */
package com.sylaria.weixiu.activity.homepage;

import android.view.View;

/**
 * 焦点变化监听器：获得焦点时清空收货人手机号码输入框
 */
class GetPhoneFocusClearListener implements View.OnFocusChangeListener {
    final ReleaseA activity;

    GetPhoneFocusClearListener(ReleaseA releaseA) {
        activity = releaseA;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.et_getPhone.setText("");
        }
    }
}
