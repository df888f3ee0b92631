/*
 * Timer task that asks ProgressHandler for an update only while a player exists and is playing,
 * and while the user is not holding the seek bar.
 */
package com.sylaria.weixiu.activity.mine;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
	
final AudioPlayer player ;
	
	ProgressTimerTask(AudioPlayer player) {
		this.player = player;
	}
	
    @Override
        public void run() {
        if (player.player != null && player.player.isPlaying() && !player.seekBar.isPressed()) {
            player.progressHandler.sendEmptyMessage(0);
        }
    }
}
