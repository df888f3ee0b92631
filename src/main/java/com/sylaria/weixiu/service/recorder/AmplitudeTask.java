package com.sylaria.weixiu.service.recorder;

/**
 * 定时读取录音振幅
 *
 */
class AmplitudeTask implements Runnable {
	private int amplitudeScale;
	private int levelScale;
	private int intervalMs;
	
	final AudioRecorder recorder;
    
	AmplitudeTask(AudioRecorder recorder) {
			this.recorder = recorder;
			amplitudeScale = 600;
			levelScale = 5;
			intervalMs = 200;
	}
		
	@Override
	public void run() {
			int amplitude;
			int decibel;
			int level;
			// Example: a maximum of 32767 / 600 gives 54, and 20 * log10(54) is about 34 dB, which
			// gives level 34 / 5 = 6. Math.max(1, ...) maps silence to 0 dB instead of log10(0).
			amplitude = recorder.recorder.getMaxAmplitude() / amplitudeScale;
			decibel = (int) (20.0 * Math.log10(Math.max(1, Math.abs(amplitude))));
			level = decibel / levelScale;
			if (level < 0) {
			level = 0;
			}
			if (recorder.listener != null) {
			recorder.listener.onAmplitude(amplitude, decibel, level);
			}
			// The task reposts itself every 200 ms until stopRecording removes it.
			recorder.handler.postDelayed(recorder.amplitudeTask,intervalMs);
	}
}
