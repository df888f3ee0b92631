package com.sylaria.weixiu.activity.homepage;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.service.recorder.AudioRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 按住录音：按下开始录音（灯光动画，计时并每0.2秒读取一次音量），松开停止；
 * 不足2秒提示“录音时间过短”并复位，否则交给录音Handler的0号消息显示录好的语音。
 * 帮我买（Buy）、帮我办（Bwb）、发货（ReleaseA）三个页面共用。
 */
class RecordTouchListener implements View.OnTouchListener, AudioRecorder.AmplitudeListener {
    private static final int MAX_TIME = 60;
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
            buy.recordingTask = new VoiceRecorder();
            buy.recordPath = start(buy.recordingTask);
            new Thread(new RecordTimerTask(this)).start();
        } else if (action == MotionEvent.ACTION_UP && buy.recordState == 1) {
            if (buy.audioVolume > MIN_TIME) {
                buy.wenziHandler.sendEmptyMessage(0);
                return;
            }
            buy.sendFinalFrame();
            buy.recordState = 0;
            buy.audioVolume = 0;
            tooShort(buy, buy.recordingTask, buy.recordTimeView, buy.recordProgress, buy.volumeImage);
        }
    }

    private void touchBwb(int action) {
        if (action == MotionEvent.ACTION_DOWN && activity.elapsedSeconds != 1) {
            activity.scheduleLightAnimations();
            activity.elapsedSeconds = 1;
            activity.recorder = new VoiceRecorder();
            activity.recordFilePath = start(activity.recorder);
            new Thread(new ProgressTimer(this)).start();
        } else if (action == MotionEvent.ACTION_UP && activity.elapsedSeconds == 1) {
            if (activity.recordVolume > MIN_TIME) {
                activity.volumeHandler.sendEmptyMessage(0);
                return;
            }
            activity.stopLightAnimations();
            activity.elapsedSeconds = 0;
            activity.recordVolume = 0;
            tooShort(activity, activity.recorder, activity.recordTimeText, activity.recordProgressBar, activity.volumeImage);
        }
    }

    private void touchRelease(int action) {
        if (action == MotionEvent.ACTION_DOWN && release.voiceState != 1) {
            release.AnitiPower();
            release.voiceState = 1;
            release.durationSeconds = 0;
            release.recorder = new VoiceRecorder();
            release.recorder.setListener(this);
            release.recordPath = start(release.recorder);
        } else if (action == MotionEvent.ACTION_UP && release.voiceState == 1) {
            if (release.durationSeconds > MIN_TIME) {
                release.handler2.sendEmptyMessage(0);
                return;
            }
            release.AnitiPowerStop();
            release.voiceState = 0;
            release.durationSeconds = 0;
            tooShort(release, release.recorder, release.voiceRecordTime, release.mProgress, release.voice_recording_volume);
        }
    }

    /**
     * 发货页的录音计时：录音服务每0.2秒回调一次，更新时间和音量，满60秒结束录音
     */
    @Override
    public void onAmplitude(int rawAmplitude, int processedAmplitude, int level) {
        if (release.durationSeconds >= MAX_TIME) {
            release.handler2.sendEmptyMessage(0);
            return;
        }
        release.durationSeconds += 0.2;
        release.volumeLevel = release.recorder.getAmplitude();
        release.handler2.sendEmptyMessage(1);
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
