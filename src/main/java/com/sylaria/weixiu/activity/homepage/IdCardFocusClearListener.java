/*
 * Empties ReleaseA's ID card number field each time it gains focus; losing focus keeps the text,
 * but earlier input is discarded.
 */
package com.sylaria.weixiu.activity.homepage;

import android.view.View;

/**
 * 焦点变化监听器：获得焦点时清空身份证号码输入框
 */
class IdCardFocusClearListener implements View.OnFocusChangeListener {
    final ReleaseA activity;

    IdCardFocusClearListener(ReleaseA releaseA) {
        activity = releaseA;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.et_iDCard.setText("");
        }
    }
}
