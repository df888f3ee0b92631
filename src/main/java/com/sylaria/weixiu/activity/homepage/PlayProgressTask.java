/*
 * Mirrors playback position onto the release screen's progress bar. It sets the bar's maximum to
 * the duration truncated to whole seconds (7.8 gives 7), then, for as long as the player reports
 * playing, writes the position in seconds (milliseconds / 1000). The loop has no pause, so it
 * polls continuously until playback ends.
 */
package com.sylaria.weixiu.activity.homepage;

class PlayProgressTask implements Runnable {
    final VoicePlayClickListener playClickListener;

    PlayProgressTask(VoicePlayClickListener listener) {
        this.playClickListener = listener;
    }

    @Override
    public void run() {
        playClickListener.releaseActivity.playProgressBar.setMax((int) playClickListener.releaseActivity.durationSeconds);
        playClickListener.releaseActivity.playProgress = 0;
        while (playClickListener.releaseActivity.mediaPlayer.isPlaying()) {
            playClickListener.releaseActivity.playProgress = playClickListener.releaseActivity.mediaPlayer.getCurrentPosition() / 1000;
            playClickListener.releaseActivity.playProgressBar.setProgress(playClickListener.releaseActivity.playProgress);
        }
    }
}
