package com.sylaria.weixiu.service.recorder;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

/**
 * Wraps MediaRecorder. If external storage is not mounted, start() does nothing and leaves the
 * recorder null. Amplitude callbacks run on the looper of the thread that created this object.
 */
public class AudioRecorder{
	
	/* 音频文件 */
	private File outputFile;
	/* 音频录音器 */
	MediaRecorder recorder;
	/* 振幅监听器 */
	AmplitudeListener listener;
	/* 定时器 */
	final Handler handler = new Handler();
	
	/* 定时任务 */
	Runnable amplitudeTask = new AmplitudeTask(this);
	
	/**
	 * 开始录音
	 * @throws IOException
	 */
	public void start() throws IOException {
		/* 获取SD卡状态 */
		String state = Environment.getExternalStorageState();
		/* 判断是否挂载 */
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			/* 声明录音文件名变量 */
			String fileName;
			/* 时间对象 */
			DateFormat df = new DateFormat();
			/* 中文时区 */
			Calendar c = Calendar.getInstance(Locale.CHINA);
			/* 转换时间格式 */
			fileName = "/sdcard/YY" + df.format("yyyyMMdd_HHmmss", c) + ".amr";
			/* 创建文件 */
			outputFile = new File(fileName);
			/* 创建录音器对象 */
			recorder = new MediaRecorder();
			/* 设置默认音源 */
			recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
			/* 设置文件格式 */
			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			
			// MediaRecorder requires this order: source, format, encoder, output file, then
			// prepare and start. Any other order throws IllegalStateException.
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
			/* 设置文件输出路径 */
			recorder.setOutputFile(outputFile.getAbsolutePath());
			/* 创建文件 */
			outputFile.createNewFile();
			/* 加载音频资源 */
			recorder.prepare();
			/* 开始录音 */
			recorder.start();
			/* 启动定时器，监听振幅 */
			handler.post(amplitudeTask);
		}

	}
	
	/**
	 * 停止录音
	 * @return
	 */
	public File stopRecording() {

		// A repeated call, or a call before start, skips this block and returns outputFile as it
		// stands, which may be null.
		if (recorder != null) {

			recorder.stop();

			recorder.release();

			// Clearing the field makes a second stop skip stop() and release().
			recorder = null;

			// This ends the self-reposting amplitude loop. The task reads recorder, so it must not
			// run again after this point.
			handler.removeCallbacks(amplitudeTask);

		}
		
		return outputFile;

	}
	
	public File getOutputFile() {
		return outputFile;
	}

	public void setOutputFile(File outputFile) {
		this.outputFile = outputFile;
	}

	public MediaRecorder getRecorder() {
		return recorder;
	}

	public void setRecorder(MediaRecorder recorder) {
		this.recorder = recorder;
	}

	public AmplitudeListener getListener() {
		return listener;
	}

	public void setListener(AmplitudeListener listener) {
		this.listener = listener;
	}

	/**
	 * The callback receives the amplitude divided by 600, then the decibel value, then the decibel
	 * value divided by 5.
	 */
	public interface AmplitudeListener {
		public void onAmplitude(int rawAmplitude, int processedAmplitude, int level);
	}

}
