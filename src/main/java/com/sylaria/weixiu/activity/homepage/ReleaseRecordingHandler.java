/*
 * Drives ReleaseA's recording view from messages: what 0 finishes a recording and switches to the
 * playback layout, and what 1 refreshes the elapsed time and the volume bar. Every branch reads
 * and writes fields owned by ReleaseA, so this handler shares that activity's state. voiceState 1
 * marks a recording in progress and 2 marks it finished. Other what values are ignored.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.sylaria.weixiu.R;

import java.io.IOException;

/**
 * 录音消息处理Handler
 */
class ReleaseRecordingHandler extends Handler {
    final ReleaseA activity;

    ReleaseRecordingHandler(ReleaseA releaseA) {
        activity = releaseA;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                // Only a recording in progress is stopped; after voiceState becomes 2, repeated
                // stop messages reach break and change nothing.
                if (activity.voiceState == 1) {
                    activity.AnitiPowerStop();
                    activity.voiceState = 2;
                    try {
                        activity.recorder.stop();
                        // The volume is reset only when stop succeeds, while the layout switch
                        // below runs even if stop throws.
                        activity.volumeLevel = 0.0D;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    activity.voiceLayout.setVisibility(View.GONE);
                    activity.voiceRecordButton.setVisibility(View.GONE);
                    activity.voiceDisplayLayout.setVisibility(View.VISIBLE);
                    activity.playButton.setImageResource(R.drawable.globle_player_btn_play);
                    // The playback bar's maximum and the time label both use durationSeconds cast
                    // to int, with ″ appended to the label.
                    activity.playProgressBar.setMax((int) activity.durationSeconds);
                    activity.playProgressBar.setProgress(0);
                    activity.voiceDisplayTime.setText((int) activity.durationSeconds + "″");
                    return;
                }
                break;
            case 1:
                activity.mProgress.setProgress((int) activity.durationSeconds);

                activity.voiceRecordTime.setText((int) activity.durationSeconds + "″");

                // Height rises in steps of waveUnit across volume bands that roughly double; a
                // level of 9000 lies in 7000–10000 and gives 8 × waveUnit. A level exactly on a
                // boundary, such as 400 or 28000, matches no condition, so the last height stays.
                ViewGroup.LayoutParams mParams = activity.voice_recording_volume.getLayoutParams();

                if (activity.volumeLevel < 200.0D) {
                    mParams.height = activity.waveUnit;
                } else if ((activity.volumeLevel > 200.0D) && (activity.volumeLevel < 400.0D)) {
                    mParams.height = (2 * activity.waveUnit);
                } else if ((activity.volumeLevel > 400.0D) && (activity.volumeLevel < 800.0D)) {
                    mParams.height = (3 * activity.waveUnit);
                } else if ((activity.volumeLevel > 800.0D) && (activity.volumeLevel < 1600.0D)) {
                    mParams.height = (4 * activity.waveUnit);
                } else if ((activity.volumeLevel > 1600.0D) && (activity.volumeLevel < 3200.0D)) {
                    mParams.height = (5 * activity.waveUnit);
                } else if ((activity.volumeLevel > 3200.0D) && (activity.volumeLevel < 5000.0D)) {
                    mParams.height = (6 * activity.waveUnit);
                } else if ((activity.volumeLevel > 5000.0D) && (activity.volumeLevel < 7000.0D)) {
                    mParams.height = (7 * activity.waveUnit);
                } else if ((activity.volumeLevel > 7000.0D) && (activity.volumeLevel < 10000.0D)) {
                    mParams.height = (8 * activity.waveUnit);
                } else if ((activity.volumeLevel > 10000.0D) && (activity.volumeLevel < 14000.0D)) {
                    mParams.height = (9 * activity.waveUnit);
                } else if ((activity.volumeLevel > 14000.0D) && (activity.volumeLevel < 17000.0D)) {
                    mParams.height = (10 * activity.waveUnit);
                } else if ((activity.volumeLevel > 17000.0D) && (activity.volumeLevel < 20000.0D)) {
                    mParams.height = (11 * activity.waveUnit);
                } else if ((activity.volumeLevel > 20000.0D) && (activity.volumeLevel < 24000.0D)) {
                    mParams.height = (12 * activity.waveUnit);
                } else if ((activity.volumeLevel > 24000.0D) && (activity.volumeLevel < 28000.0D)) {
                    mParams.height = (13 * activity.waveUnit);
                } else if (activity.volumeLevel > 28000.0D) {
                    // Above 28000 the height takes volumeWidth rather than a multiple of waveUnit.
                    mParams.height = activity.volumeWidth;
                }

                // Setting the params back makes the volume view lay itself out again with the
                // chosen height.
                activity.voice_recording_volume.setLayoutParams(mParams);
        }
    }
}
