/*
 * Drives the three-stage recording light animation on the Bwb screen, one message code per stage.
 * Codes 0, 1 and 2 each reveal one light image and start voice_anim on it, but only while
 * recordState is 1, and code 0 also shows recordLayout. Code 3 hides the layout and clears,
 * cancels and hides each light whose animation field has been set.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.sylaria.weixiu.R;

class BwbVoiceAnimationHandler extends Handler {
		final Bwb recordActivity;
		BwbVoiceAnimationHandler(Bwb recordActivity){this.recordActivity = recordActivity;}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				recordActivity.recordLayout.setVisibility(View.VISIBLE);
				// The state is checked per stage, so a stage message that arrives after
				// recordState has left 1 leaves that light hidden.
				if (recordActivity.recordState == 1) {
					recordActivity.lightImage1.setVisibility(View.VISIBLE);
					recordActivity.lightAnim1 = AnimationUtils.loadAnimation(recordActivity, R.anim.voice_anim);
					recordActivity.lightImage1.setAnimation(recordActivity.lightAnim1);
					recordActivity.lightAnim1.startNow();
				}
				break;
			case 1:
				// A new Animation is loaded on each stage message, replacing any earlier one held
				// in lightAnim2.
				if (recordActivity.recordState == 1) {
					recordActivity.lightImage2.setVisibility(View.VISIBLE);
					recordActivity.lightAnim2 = AnimationUtils.loadAnimation(recordActivity, R.anim.voice_anim);
					recordActivity.lightImage2.setAnimation(recordActivity.lightAnim2);
					recordActivity.lightAnim2.startNow();
				}
				break;
			case 2:
				if (recordActivity.recordState == 1) {
					recordActivity.lightImage3.setVisibility(View.VISIBLE);
					recordActivity.lightAnim3 = AnimationUtils.loadAnimation(recordActivity, R.anim.voice_anim);
					recordActivity.lightImage3.setAnimation(recordActivity.lightAnim3);
					recordActivity.lightAnim3.startNow();
				}
				break;
			case 3://停止动画
				// The layout is hidden even when no light animation was ever created.
				recordActivity.recordLayout.setVisibility(View.GONE);
				// The null checks skip lights whose stage never ran, since their animation fields
				// are set only by codes 0 to 2.
				if (recordActivity.lightAnim1 != null) {
					recordActivity.lightImage1.clearAnimation();
					recordActivity.lightAnim1.cancel();
					recordActivity.lightImage1.setVisibility(View.GONE);
				}
				if (recordActivity.lightAnim2 != null) {
					recordActivity.lightImage2.clearAnimation();
					recordActivity.lightAnim2.cancel();
					recordActivity.lightImage2.setVisibility(View.GONE);
				}
				if (recordActivity.lightAnim3 != null) {
					recordActivity.lightImage3.clearAnimation();
					recordActivity.lightAnim3.cancel();
					recordActivity.lightImage3.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
		}
	}
