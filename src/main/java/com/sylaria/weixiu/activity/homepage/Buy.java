/*
 * Voice and text entry screen for a request. On creation it binds the people counter, reads the
 * city from the launching intent and the location from stored prefs, shows a loading dialog while
 * FetchNumberTask runs on a new thread, then binds the recording and playback views to touch and
 * click listeners. Recording, animation frames and counts are driven by separate handlers that
 * share this activity's package-visible fields. Text input goes through a dialog whose confirm
 * button hands off to PublishClickListener, and a finished recording can be read back from
 * recordPath as Base64.
 */
package com.sylaria.weixiu.activity.homepage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class Buy extends BaseActivity {

	// directory of the voice recordings
	public static final String RECORD_DIR = "/sdcard/KaiXin/Record/";
	private static final int MAX_RECORD_SECONDS = 60;

	private int recordMode = 1;
	int peopleTotal = -1;
	int currentPeople = 0;
	
	int recordState;

	// for voice recording
	Button recordButton;
	// for put the recorded voice and time
	ImageView voicePlayButton;// the button which can play the
								// voice
	LinearLayout voiceLayout;
	TextView voiceTimeView;
	private String recordedBase64;
	private Button cancelButton;
	ProgressBar recordProgress;
	ProgressBar voiceProgress;
	TextView recordTimeView;

	Animation lightAnimIn, lightAnimMid, lightAnimOut;
	private final static int FRAME_LIGHT_IN = 0;
	private final static int FRAME_LIGHT_MID = 1;
	private final static int FRAME_LIGHT_OUT = 2;
	ImageView light1, light2, light3;
	TextView peopleNumView;
	int recordFrame = 0;
	RelativeLayout recordLayout;
	int maxVolumeHeight;
	private final static int MAX_LIGHT_STEP = 2;
	int lightStep;
	ImageView volumeImage;// change volume picture
	String description = null;
	VoiceRecorder recorder;

	// voice play
	MediaPlayer mediaPlayer;
	/**
	 * Each handler receives this activity so it can update the views and counters held in these
	 * package-visible fields.
	 */
	Handler countHandler = new BuyCountHandler(Buy.this);

	Handler timerHandler = new BuyHandler(Buy.this);
	Handler recordHandler = new BuyRecordingHandler(Buy.this);
	private EditText wenziEditText;

	// 加载对画框
	ProgressDialog loadingDialog;

	// 播放进度（秒）
	int playPosition;
	// 音量大小
	double volumeLevel;
	// 记录语音时长
	float durationSeconds;
	// 是否在播放
	boolean isPlaying;
	// 记录录音保存路径
	String recordPath;
	// 当前经度,纬度
	String location;
	/**
	 * Reassigned each time the text dialog is built, so it holds the field of the most recently
	 * shown dialog and is null before the first one.
	 */
	EditText wenziInput;
	// 城市名称
	String cityName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before content is set, so this call
		// must stay ahead of setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_buy);
		/**人数**/
		bindPeopleNumView();
		/**城市和经纬**/
		initCityAndLocation();
		/**语音**/
		bindVoiceViews();
		/**绑定点击事件**/
		bindListeners();
		/**根据屏幕适配**/
		initScreenSizes();
	}

	private void initCityAndLocation() {
		if (getIntent() != null) {
			cityName = getIntent().getStringExtra("city");
		}
		// The location comes from stored prefs, not from the intent, so it is read even when
		// getIntent() supplies no city.
		location = UserPrefs.getLocation(getApplicationContext());
		System.out.println("city:" + cityName + "---weizhi:" + location);
		showLoadingDialog();
	}

	private void bindPeopleNumView() {
		peopleNumView = (TextView) findViewById(R.id.tv_peopleNum);

	}

	private void showLoadingDialog() {
		// 加载对话框
		loadingDialog = new LoadingDialog(Buy.this, "正在拼命加载中...",
				R.anim.frame_anim);
		loadingDialog.show();

		// The task is started only after the dialog is shown, so the dialog is already up when it
		// begins; it receives this activity to reach its fields.
		new Thread(new FetchNumberTask(Buy.this)).start();
	}

	/**
	 * 文字输入
	 * 
	 */
	public void wenzi(View view) {
		showWenziDialog();
	}

	private void showWenziDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.dialogview, null);
		// Assigned before the listeners are attached, so those listeners can read this dialog's
		// field through the activity.
		wenziInput = (EditText) layout.findViewById(R.id.et_inputwenzi);
		AlertDialog.Builder alerDialog = new AlertDialog.Builder(this);
		alerDialog.setView(layout);
		// With cancel disabled, the back key does not close the dialog; only the confirm and
		// cancel buttons do.
		alerDialog.setCancelable(false);
		// 点击确定
		alerDialog.setPositiveButton("确定", new PublishClickListener(Buy.this));
		// 点击取消
		alerDialog.setNegativeButton("取消", new DismissClickListener(Buy.this));
		alerDialog.show();

	}

	/**
	 * 返回
	 * 
	 * @param view
	 */
	public void back(View view) {
		finish();
		// Runs after finish(): no enter animation, and the close animation for the leaving screen.
		overridePendingTransition(0, R.anim.activity_close);
	}

	/**
	 * 绑定语音View
	 * 
	 */
	private void bindVoiceViews() {
		voiceLayout = (LinearLayout) findViewById(R.id.voice_display_voice_layout);
		voicePlayButton = (ImageView) findViewById(R.id.voice_display_voice_play);
		voiceProgress = (ProgressBar) findViewById(R.id.voice_display_voice_progressbar);
		voiceTimeView = (TextView) findViewById(R.id.voice_display_voice_time);

		recordButton = (Button) findViewById(R.id.voice_record_btn);
		recordLayout = (RelativeLayout) findViewById(R.id.voice_record_layout);
		volumeImage = (ImageView) findViewById(R.id.voice_recording_volume);// volume
		light1 = (ImageView) findViewById(R.id.voice_recordinglight_1);
		light2 = (ImageView) findViewById(R.id.voice_recordinglight_2);
		light3 = (ImageView) findViewById(R.id.voice_recordinglight_3);
		recordTimeView = (TextView) findViewById(R.id.voice_record_time);
		recordProgress = (ProgressBar) findViewById(R.id.voice_record_progressbar);
	}

	/**
	 * 绑定点击事件及触摸事件
	 * 
	 */
	private void bindListeners() {

		// 语音按钮
		recordButton.setOnTouchListener(new RecordTouchListener(Buy.this));

		// 播放语音按钮
		voicePlayButton.setOnClickListener(new BuyPlayToggleListener(Buy.this));
	}

	/**
	 * 根据屏幕适配
	 * 
	 */
	private void initScreenSizes() {
		// 设置light移动速度
		lightStep = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				4.5f, getResources().getDisplayMetrics());
		// Both sizes scale with screen density. At a density of 2.0, 65 dp gives 130 px here, and
		// the 4.5 dp light step above gives 9 px after the int cast truncates.
		maxVolumeHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 65, getResources()
						.getDisplayMetrics());
	}

	final void scheduleAnimationFrames() {
		// Queues frames 0, 1 and 2 at 0, 1000 and 2000 ms, so one in-mid-out cycle spans about two
		// seconds; timerHandler decides what each frame code does.
		timerHandler.sendEmptyMessageDelayed(FRAME_LIGHT_IN, 0);
		timerHandler.sendEmptyMessageDelayed(FRAME_LIGHT_MID, 1000);
		timerHandler.sendEmptyMessageDelayed(FRAME_LIGHT_OUT, 2000);
	}

	final void sendFinalFrame() {
		// Code 3 is distinct from the three frame codes 0 to 2, so timerHandler can tell this
		// final step apart from the queued frames.
		timerHandler.sendEmptyMessage(3);
	}

	/**
	 * Reads the recording file and returns its content as a Base64 string.
	 * 
	 * @return the Base64 string, or null if the file can't be read
	 */
	public String encodeRecordToBase64() {
		// recordPath must be set before calling, because building the File happens outside the try
		// and a null path is not caught here.
		File file = new File(recordPath);
		// Try-with-resources closes the stream both when reading succeeds and when it throws.
		try (InputStream inputStream = new FileInputStream(file)) {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			byte[] bytes = new byte[1024];
			int len = 0;
			while ((len = inputStream.read(bytes)) != -1) {
				// Only len bytes are written, because the last read may fill just part of the
				// 1024-byte buffer.
				byteArrayOutputStream.write(bytes, 0, len);
			}
			byte[] recordBytes = byteArrayOutputStream.toByteArray();
			// Base64 turns every 3 input bytes into 4 characters, so a 3000-byte recording becomes
			// 4000 characters, and the DEFAULT flag adds line breaks.
			recordBytes = Base64.encode(recordBytes, Base64.DEFAULT);
			// Base64 output is plain ASCII, so building the String with the default charset keeps
			// the characters as they are.
			return new String(recordBytes);
		} catch (Exception e) {
			// Any read failure, such as a missing file, is printed and the method falls through to
			// return null.
			e.printStackTrace();
		}
		return null;

	}
}
