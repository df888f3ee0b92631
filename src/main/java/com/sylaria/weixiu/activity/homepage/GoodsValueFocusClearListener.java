/*
 * Empties SendCourierA's goods value field each time it gains focus; losing focus keeps the text,
 * so any value typed before is lost on refocus.
 */
package com.sylaria.weixiu.activity.homepage;

import android.view.View;

/**
 * 焦点变化监听器：获得焦点时清空货物价值输入框
 */
class GoodsValueFocusClearListener implements View.OnFocusChangeListener {
    final SendCourierA courierActivity;

    GoodsValueFocusClearListener(SendCourierA sendCourierA) {
        courierActivity = sendCourierA;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            courierActivity.goodsValueEdit.setText("");
        }
    }
}
