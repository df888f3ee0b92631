/*
 * Empties ReleaseA's recipient field each time it gains focus; losing focus keeps the text, but
 * earlier input is discarded.
 */
package com.sylaria.weixiu.activity.homepage;

import android.view.View;

/**
 * 焦点变化监听器：获得焦点时清空收件人输入框
 */
class GetPeopleFocusClearListener implements View.OnFocusChangeListener {
    final ReleaseA activity;

    GetPeopleFocusClearListener(ReleaseA releaseA) {
        activity = releaseA;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.et_getPeople.setText("");
        }
    }
}
