package com.sylaria.weixiu.util;

import android.media.MediaPlayer;

/**
 * 网络语音：在后台准备好后再播放，播放完即释放（出错而没有 OnErrorListener 时也会到 onCompletion）
 */
public class VoicePlaybackListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
