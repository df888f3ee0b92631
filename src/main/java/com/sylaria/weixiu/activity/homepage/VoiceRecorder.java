package com.sylaria.weixiu.activity.homepage;

import com.sylaria.weixiu.service.recorder.AudioRecorder;

import java.io.IOException;

/**
 * 录音页用的录音器：由录音服务 AudioRecorder 录制，另给页面读取当前音量（麦克风最大振幅）
 */
class VoiceRecorder extends AudioRecorder {

    /**
     * 停止录音
     */
    void stop() throws IOException {
        stopRecording();
    }

    /**
     * 上次读取以来麦克风的最大振幅，没在录音时为0
     */
    double getAmplitude() {
        return getRecorder() == null ? 0 : getRecorder().getMaxAmplitude();
    }
}
