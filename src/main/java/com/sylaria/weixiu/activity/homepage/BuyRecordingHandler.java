/*
 * Drives the recording screen of Buy from messages: what 0 finishes a recording and opens BuyB
 * with it, and what 1 refreshes the elapsed time and the volume bar. Both branches read and write
 * fields owned by Buy, so this handler shares that activity's state. recordState 1 marks a
 * recording in progress and 2 marks it finished. Messages with any other what value are ignored.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.sylaria.weixiu.R;

import java.io.IOException;

/**
 * 帮我买的录音消息处理Handler
 */
class BuyRecordingHandler extends Handler {
    final Buy buy;

    BuyRecordingHandler(Buy buyActivity) {
        buy = buyActivity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                // Only a recording in progress is stopped; once the state is 2, later stop
                // messages reach break and change nothing.
                if (buy.recordState == 1) {
                    buy.sendFinalFrame();
                    buy.recordState = 2;
                    try {
                        buy.recorder.stop();
                        // The volume is reset only if stop succeeds, but the view switch below
                        // runs either way.
                        buy.volumeLevel = 0.0D;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    buy.recordLayout.setVisibility(View.GONE);
                    buy.recordButton.setVisibility(View.GONE);
                    buy.voiceLayout.setVisibility(View.VISIBLE);
                    buy.voicePlayButton.setImageResource(R.drawable.globle_player_btn_play);
                    // The playback bar spans the recording length cast to int, and the label shows
                    // the same number followed by ″.
                    buy.voiceProgress.setMax((int) buy.durationSeconds);
                    buy.voiceProgress.setProgress(0);
                    buy.voiceTimeView.setText((int) buy.durationSeconds + "″");
                    // 带着录音进入发布页
                    Intent intent = new Intent(buy, BuyB.class);
                    // BuyB receives the file path, the duration and the city under these extra
                    // keys.
                    intent.putExtra("mRecordPath", buy.recordPath);
                    intent.putExtra("mRecord_Time", buy.durationSeconds);
                    intent.putExtra("city", buy.cityName);
                    buy.startActivity(intent);
                    // Replaces the default activity transition with the tran_in and tran_out
                    // animations.
                    buy.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                    return;
                }
                break;
            case 1:
                buy.recordProgress.setProgress((int) buy.durationSeconds);
                buy.recordTimeView.setText((int) buy.durationSeconds + "″");
                // The bar height grows in steps of lightStep across volume bands that roughly
                // double; for example a level of 3000 falls in 1600–3200 and gives 5 × lightStep.
                // A level exactly on a boundary, such as 200 or 28000, matches no condition, so
                // the height stays as it was last set.
                ViewGroup.LayoutParams mParams = buy.volumeImage.getLayoutParams();
                if (buy.volumeLevel < 200.0D) {
                    mParams.height = buy.lightStep;
                } else if ((buy.volumeLevel > 200.0D) && (buy.volumeLevel < 400.0D)) {
                    mParams.height = (2 * buy.lightStep);
                } else if ((buy.volumeLevel > 400.0D) && (buy.volumeLevel < 800.0D)) {
                    mParams.height = (3 * buy.lightStep);
                } else if ((buy.volumeLevel > 800.0D) && (buy.volumeLevel < 1600.0D)) {
                    mParams.height = (4 * buy.lightStep);
                } else if ((buy.volumeLevel > 1600.0D) && (buy.volumeLevel < 3200.0D)) {
                    mParams.height = (5 * buy.lightStep);
                } else if ((buy.volumeLevel > 3200.0D) && (buy.volumeLevel < 5000.0D)) {
                    mParams.height = (6 * buy.lightStep);
                } else if ((buy.volumeLevel > 5000.0D) && (buy.volumeLevel < 7000.0D)) {
                    mParams.height = (7 * buy.lightStep);
                } else if ((buy.volumeLevel > 7000.0D) && (buy.volumeLevel < 10000.0D)) {
                    mParams.height = (8 * buy.lightStep);
                } else if ((buy.volumeLevel > 10000.0D) && (buy.volumeLevel < 14000.0D)) {
                    mParams.height = (9 * buy.lightStep);
                } else if ((buy.volumeLevel > 14000.0D) && (buy.volumeLevel < 17000.0D)) {
                    mParams.height = (10 * buy.lightStep);
                } else if ((buy.volumeLevel > 17000.0D) && (buy.volumeLevel < 20000.0D)) {
                    mParams.height = (11 * buy.lightStep);
                } else if ((buy.volumeLevel > 20000.0D) && (buy.volumeLevel < 24000.0D)) {
                    mParams.height = (12 * buy.lightStep);
                } else if ((buy.volumeLevel > 24000.0D) && (buy.volumeLevel < 28000.0D)) {
                    mParams.height = (13 * buy.lightStep);
                } else if (buy.volumeLevel > 28000.0D) {
                    mParams.height = buy.maxVolumeHeight;
                }
                // Setting the params back is what makes the view lay itself out again with the new
                // height.
                buy.volumeImage.setLayoutParams(mParams);
        }
    }
}
