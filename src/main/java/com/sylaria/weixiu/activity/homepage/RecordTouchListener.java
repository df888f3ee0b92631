package com.sylaria.weixiu.activity.homepage;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * 按住录音：按下开始录音（灯光动画，计时并每0.2秒读取一次音量），松开停止；
 * 不足2秒提示“录音时间过短”并复位，否则交给录音Handler的0号消息显示录好的语音。
 * 帮我买（Buy）、帮我办（Bwb）、发货（ReleaseA）三个页面共用。
 */
class RecordTouchListener implements View.OnTouchListener {
    private static final int MIN_TIME = 2;

    final Buy buy;
    final Bwb activity;
    final ReleaseA release;

    RecordTouchListener(Buy buy) {
        this(buy, null, null);
    }

    RecordTouchListener(Bwb bwb) {
        this(null, bwb, null);
    }

    RecordTouchListener(ReleaseA releaseA) {
        this(null, null, releaseA);
    }

    private RecordTouchListener(Buy buy, Bwb bwb, ReleaseA releaseA) {
        this.buy = buy;
        this.activity = bwb;
        this.release = releaseA;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (buy != null) {
            touchBuy(event.getAction());
        } else if (activity != null) {
            touchBwb(event.getAction());
        } else {
            touchRelease(event.getAction());
        }
        return false;
    }

    private void touchBuy(int action) {
        if (action == MotionEvent.ACTION_DOWN && buy.recordState != 1) {
            buy.scheduleAnimationFrames();
            buy.recordState = 1;
            buy.recorder = new VoiceRecorder();
            buy.recordPath = start(buy.recorder);
            new Thread(new RecordTimerTask(this)).start();
        } else if (action == MotionEvent.ACTION_UP && buy.recordState == 1) {
            if (buy.durationSeconds > MIN_TIME) {
                buy.recordHandler.sendEmptyMessage(0);
                return;
            }
            buy.sendFinalFrame();
            buy.recordState = 0;
            buy.durationSeconds = 0;
            tooShort(buy, buy.recorder, buy.recordTimeView, buy.recordProgress, buy.volumeImage);
        }
    }

    private void touchBwb(int action) {
        if (action == MotionEvent.ACTION_DOWN && activity.recordState != 1) {
            activity.scheduleLightAnimations();
            activity.recordState = 1;
            activity.recorder = new VoiceRecorder();
            activity.recordFilePath = start(activity.recorder);
            new Thread(new ProgressTimer(this)).start();
        } else if (action == MotionEvent.ACTION_UP && activity.recordState == 1) {
            if (activity.durationSeconds > MIN_TIME) {
                activity.volumeHandler.sendEmptyMessage(0);
                return;
            }
            activity.stopLightAnimations();
            activity.recordState = 0;
            activity.durationSeconds = 0;
            tooShort(activity, activity.recorder, activity.recordTimeText, activity.recordProgressBar, activity.volumeImage);
        }
    }

    private void touchRelease(int action) {
        if (action == MotionEvent.ACTION_DOWN && release.voiceState != 1) {
            release.AnitiPower();
            release.voiceState = 1;
            release.recorder = new VoiceRecorder();
            release.recordPath = start(release.recorder);
            new Thread(new CountdownTask(this)).start();
        } else if (action == MotionEvent.ACTION_UP && release.voiceState == 1) {
            if (release.durationSeconds > MIN_TIME) {
                release.recordHandler.sendEmptyMessage(0);
                return;
            }
            release.AnitiPowerStop();
            release.voiceState = 0;
            release.durationSeconds = 0;
            tooShort(release, release.recorder, release.voiceRecordTime, release.mProgress, release.voice_recording_volume);
        }
    }

    /**
     * 开始录音，返回录音文件的路径（没有存储卡时为null）
     */
    private static String start(VoiceRecorder recorder) {
        try {
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File file = recorder.getOutputFile();
        return file == null ? null : file.getPath();
    }

    /**
     * 录音不足2秒：停止录音，提示，并把计时、进度条和音量图复位
     */
    private static void tooShort(Context context, VoiceRecorder recorder, TextView timeText, ProgressBar progress,
            ImageView volume) {
        try {
            recorder.stop();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Toast.makeText(context, "录音时间过短", Toast.LENGTH_SHORT).show();
        timeText.setText("0″");
        progress.setProgress(0);
        ViewGroup.LayoutParams params = volume.getLayoutParams();
        params.height = 0;
        volume.setLayoutParams(params);
    }
}
