package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.VoicePlaybackListener;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import java.io.IOException;

/**
 * Plays the order's voice explanation when clicked. It streams the file at AppConfig.SERVER +
 * "/weixiu/" + statusText through a MediaPlayer. Each click releases the previous player before
 * creating a new one, so only one stream is held at a time. Preparation is asynchronous, and the
 * shared VoicePlaybackListener receives the prepared and completion callbacks. statusText must
 * hold at least one character, because the log line calls substring from index 1.
 */
class VoicePlayClickListener implements android.view.View.OnClickListener {


        final MineHelpMeBuyInfoTG activity;
        // 上一次点击的播放器，再点时先释放
        MediaPlayer mPlayer;
        final VoicePlaybackListener playback = new VoicePlaybackListener();
        VoicePlayClickListener(MineHelpMeBuyInfoTG activity){
            this.activity=activity;
        }
        @Override
        public void onClick(View v) {
            System.out.println("Define.Server+VoiceExplain:" + AppConfig.SERVER + "/weixiu/"
                    + activity.statusText.substring(1, activity.statusText.length()));
            Uri myUri = Uri.parse(AppConfig.SERVER + "/weixiu/" + (activity.statusText));
            // Releasing the earlier player first frees its resources when the user taps again
            // during playback.
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();
            try {
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setDataSource(activity, myUri);
                mPlayer.setOnPreparedListener(playback);
                mPlayer.setOnCompletionListener(playback);
                // prepareAsync returns at once. Nothing plays until the prepared callback reaches
                // playback.
                mPlayer.prepareAsync();
                System.out.println("bofang ing");
            } catch (IllegalArgumentException e) {
                mPlayer.release();
                e.printStackTrace();
            } catch (SecurityException e) {
                mPlayer.release();
                e.printStackTrace();
            } catch (IllegalStateException e) {
                mPlayer.release();
                e.printStackTrace();
            } catch (IOException e) {
                mPlayer.release();
                e.printStackTrace();
            }
        }

    }
