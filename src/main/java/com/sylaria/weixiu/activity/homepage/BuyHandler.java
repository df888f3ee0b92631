/*
 * Drives the recording indicator on the Buy screen from message codes. Code 0 shows the indicator
 * panel and starts the first light; codes 1 and 2 start the second and third lights. Codes 0 to 2
 * animate a light only while record state is 1, and each start loads its own instance of the same
 * voice animation so the three run independently. Code 3 hides the panel and stops every light
 * whose animation was ever loaded.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.sylaria.weixiu.R;

class BuyHandler extends Handler {
    final Buy buyActivity;

    BuyHandler(Buy activity) {
        this.buyActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // The panel is shown even when record state is not 1; only the light animation
                // depends on it.
                buyActivity.recordLayout.setVisibility(View.VISIBLE);
                if (buyActivity.recordState == 1) {
                    buyActivity.light1.setVisibility(View.VISIBLE);
                    buyActivity.lightAnimIn = AnimationUtils.loadAnimation(buyActivity, R.anim.voice_anim);
                    buyActivity.light1.setAnimation(buyActivity.lightAnimIn);
                    buyActivity.lightAnimIn.startNow();
                }
                break;
            case 1:
                if (buyActivity.recordState == 1) {
                    buyActivity.light2.setVisibility(View.VISIBLE);
                    buyActivity.lightAnimMid = AnimationUtils.loadAnimation(buyActivity, R.anim.voice_anim);
                    buyActivity.light2.setAnimation(buyActivity.lightAnimMid);
                    buyActivity.lightAnimMid.startNow();
                }
                break;
            case 2:
                if (buyActivity.recordState == 1) {
                    buyActivity.light3.setVisibility(View.VISIBLE);
                    buyActivity.lightAnimOut = AnimationUtils.loadAnimation(buyActivity, R.anim.voice_anim);
                    buyActivity.light3.setAnimation(buyActivity.lightAnimOut);
                    buyActivity.lightAnimOut.startNow();
                }
                break;
            case 3:
                buyActivity.recordLayout.setVisibility(View.GONE);
                // Each animation field stays non-null once loaded, since this handler never resets
                // it, so every later 3 message cancels and hides that light again.
                if (buyActivity.lightAnimIn != null) {
                    buyActivity.light1.clearAnimation();
                    buyActivity.lightAnimIn.cancel();
                    buyActivity.light1.setVisibility(View.GONE);
                }
                if (buyActivity.lightAnimMid != null) {
                    buyActivity.light2.clearAnimation();
                    buyActivity.lightAnimMid.cancel();
                    buyActivity.light2.setVisibility(View.GONE);
                }
                if (buyActivity.lightAnimOut != null) {
                    buyActivity.light3.clearAnimation();
                    buyActivity.lightAnimOut.cancel();
                    buyActivity.light3.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
}
