/*
 * Moves the seek bar to match the player's position; a duration of zero or less leaves the bar
 * alone.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {

	final AudioPlayer player;

    ProgressHandler(AudioPlayer player) {
		this.player = player;
	}

	@Override
    public void handleMessage(Message msg) {
        int position = player.player.getCurrentPosition();
        int duration = player.player.getDuration();
        
        if (duration > 0) {
            // With max 100, position 30000 and duration 120000, this gives 100*30000/120000 = 25.
            long pos = player.seekBar.getMax() * position / duration;
            player.seekBar.setProgress((int) pos);
        }
    }
}
