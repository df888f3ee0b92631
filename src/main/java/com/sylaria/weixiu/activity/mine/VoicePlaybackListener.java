package com.sylaria.weixiu.activity.mine;

import android.media.MediaPlayer;

/**
 * 网络语音：在后台准备好后再播放，播放完（出错时也会到这里）即释放
 */
class VoicePlaybackListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
