/*
 * Empties the sender phone field each time it gains focus, wiping any text already in it; losing
 * focus changes nothing.
 */
package com.sylaria.weixiu.activity.homepage;

import android.view.View;

class SendPhoneFocusClearListener implements View.OnFocusChangeListener {
    final ReleaseA releaseActivity;

    SendPhoneFocusClearListener(ReleaseA activity) {
        this.releaseActivity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            releaseActivity.et_sendPhone.setText("");
        }
    }
}
