/*
 * When playback ends, stops the release screen's player, clears its playing flag, switches the
 * button back to the play icon and resets the progress bar to 0. The stopped player stays in place
 * until the click listener releases it and builds a new one on the next play.
 */
package com.sylaria.weixiu.activity.homepage;

import android.media.MediaPlayer;

import com.sylaria.weixiu.R;

class ReleasePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayClickListener playClickListener;

    ReleasePlaybackCompletionListener(VoicePlayClickListener listener) {
        this.playClickListener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playClickListener.releaseActivity.mediaPlayer.stop();
        playClickListener.releaseActivity.playing = false;
        playClickListener.releaseActivity.playButton.setImageResource(R.drawable.globle_player_btn_play);
        playClickListener.releaseActivity.playProgress = 0;
        playClickListener.releaseActivity.playProgressBar.setProgress(playClickListener.releaseActivity.playProgress);
    }
}
