/*
 * Runs the three-step wave animation of ReleaseA's voice indicator. Messages 0, 1 and 2 each
 * reveal one wave view and start voice_anim on it while voiceState is 1. Message 3 hides the
 * indicator and stops whichever waves were started. Message 0 shows voiceLayout even when
 * voiceState is not 1. Each animation is kept in the activity's waveAnim fields so that message 3
 * can find and cancel it.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.sylaria.weixiu.R;

/**
 * 语音动画消息处理Handler
 */
class VoiceAnimationHandler extends Handler {
    final ReleaseA activity;

    VoiceAnimationHandler(ReleaseA releaseA) {
        activity = releaseA;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                activity.voiceLayout.setVisibility(View.VISIBLE);
                // Waves start only while voiceState is 1; a message arriving in another state does
                // nothing beyond showing the layout.
                if (activity.voiceState == 1) {
                    activity.voiceWave1.setVisibility(View.VISIBLE);
                    // A new Animation is loaded on every message, replacing any earlier one held
                    // in waveAnim1.
                    activity.waveAnim1 = AnimationUtils.loadAnimation(activity, R.anim.voice_anim);
                    activity.voiceWave1.setAnimation(activity.waveAnim1);
                    activity.waveAnim1.startNow();
                    return;
                }
                break;
            case 1:
                if (activity.voiceState == 1) {
                    activity.voiceWave2.setVisibility(View.VISIBLE);
                    activity.waveAnim2 = AnimationUtils.loadAnimation(activity, R.anim.voice_anim);
                    activity.voiceWave2.setAnimation(activity.waveAnim2);
                    activity.waveAnim2.startNow();
                    return;
                }
                break;
            case 2:
                if (activity.voiceState == 1) {
                    activity.voiceWave3.setVisibility(View.VISIBLE);
                    activity.waveAnim3 = AnimationUtils.loadAnimation(activity, R.anim.voice_anim);
                    activity.voiceWave3.setAnimation(activity.waveAnim3);
                    activity.waveAnim3.startNow();
                    return;
                }
                break;
            case 3:
                activity.voiceLayout.setVisibility(View.GONE);

                // The null checks skip waves that were never started; a wave whose animation was
                // created stays non-null, so each later message 3 clears it again.
                if (activity.waveAnim1 != null) {
                    activity.voiceWave1.clearAnimation();
                    activity.waveAnim1.cancel();
                    activity.voiceWave1.setVisibility(View.GONE);
                }

                if (activity.waveAnim2 != null) {
                    activity.voiceWave2.clearAnimation();
                    activity.waveAnim2.cancel();
                    activity.voiceWave2.setVisibility(View.GONE);
                }

                if (activity.waveAnim3 != null) {
                    activity.voiceWave3.clearAnimation();
                    activity.waveAnim3.cancel();
                    activity.voiceWave3.setVisibility(View.GONE);
                }
        }
    }
}
