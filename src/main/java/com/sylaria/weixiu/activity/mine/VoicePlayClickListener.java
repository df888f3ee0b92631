package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import java.io.IOException;

class VoicePlayClickListener implements android.view.View.OnClickListener {


        final MineHelpMeBuyInfoTG activity;
        VoicePlayClickListener(MineHelpMeBuyInfoTG activity){
            this.activity=activity;
        }
        @Override
        public void onClick(View v) {
            System.out.println("Define.Server+VoiceExplain:" + AppConfig.SERVER + "/weixiu/"
                    + activity.statusText.substring(1, activity.statusText.length()));
            Uri myUri = Uri.parse(AppConfig.SERVER + "/weixiu/" + (activity.statusText));
            MediaPlayer mPlayer = new MediaPlayer();
            try {
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setDataSource(activity, myUri);
                mPlayer.prepare();
                mPlayer.start();
                System.out.println("bofang ing");
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
