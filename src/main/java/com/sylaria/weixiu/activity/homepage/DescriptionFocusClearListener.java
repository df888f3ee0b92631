/*
 * Empties ReleaseA's description field each time it gains focus; losing focus keeps the text, but
 * earlier input is discarded on refocus.
 */
package com.sylaria.weixiu.activity.homepage;

import android.view.View;

/**
 * 焦点变化监听器：获得焦点时清空备注输入框
 */
class DescriptionFocusClearListener implements View.OnFocusChangeListener {
    final ReleaseA activity;

    DescriptionFocusClearListener(ReleaseA releaseA) {
        activity = releaseA;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.et_description.setText("");
        }
    }
}
