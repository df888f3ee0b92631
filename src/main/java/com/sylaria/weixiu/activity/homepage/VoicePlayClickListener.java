/*
 * Toggles playback of the recorded voice file on the release screen, using the activity's playing
 * flag as shared state that the completion listener also clears. When the flag is false, it sets
 * up and starts a player, launches the progress task and registers the completion listener. When
 * the flag is true, it stops the player if it is still running and resets the button and progress
 * bar.
 */
package com.sylaria.weixiu.activity.homepage;

import android.media.MediaPlayer;
import android.view.View;

import com.sylaria.weixiu.R;

import java.io.IOException;

class VoicePlayClickListener implements View.OnClickListener {
    final ReleaseA releaseActivity;

    VoicePlayClickListener(ReleaseA activity) {
        releaseActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new player is built for each play because a stopped MediaPlayer cannot start again
        // without another prepare. The old one is released first to free its resources.
        if (!releaseActivity.playing) {
            if (releaseActivity.mediaPlayer != null) {
                releaseActivity.mediaPlayer.release();
            }
            releaseActivity.mediaPlayer = new MediaPlayer();
            try {
                releaseActivity.mediaPlayer.setDataSource(releaseActivity.recordPath);
                releaseActivity.mediaPlayer.prepare();
                releaseActivity.mediaPlayer.start();
                // The progress task polls the player's own isPlaying, not the playing flag, so
                // starting it before the flag is set still works.
                new Thread(new PlayProgressTask(this)).start();
                releaseActivity.playing = true;
                releaseActivity.playButton.setImageResource(R.drawable.globle_player_btn_stop);
                releaseActivity.mediaPlayer.setOnCompletionListener(new ReleasePlaybackCompletionListener(this));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (releaseActivity.mediaPlayer != null) {
            if (releaseActivity.mediaPlayer.isPlaying()) {
                releaseActivity.playing = false;
                releaseActivity.mediaPlayer.stop();
                releaseActivity.playButton.setImageResource(R.drawable.globle_player_btn_play);
                releaseActivity.playProgress = 0;
                releaseActivity.playProgressBar.setProgress(releaseActivity.playProgress);
            } else {
                releaseActivity.playing = false;
                releaseActivity.playButton.setImageResource(R.drawable.globle_player_btn_play);
                releaseActivity.playProgress = 0;
                releaseActivity.playProgressBar.setProgress(releaseActivity.playProgress);
            }
        }
    }
}
