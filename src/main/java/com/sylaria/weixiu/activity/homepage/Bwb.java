/*
 * Collects the first step of a request: typed text in typeEditText and an optional voice
 * recording, and hands both to Bwb2. onCreate binds the recording views, attaches the touch and
 * playback listeners, converts the bubble widths to pixels, binds the form views and then loads
 * the city while a loading dialog covers a FetchCountTask running on its own thread. The three
 * handlers, the listeners and the tasks all receive Bwb.this, so they can reach this activity's
 * package-visible fields such as soundFile, recordFilePath and recordState. The next button goes
 * forward only when hasValidInput finds text or a sound file. encodeRecordToBase64 turns the file
 * at recordFilePath into Base64 text.
 */
package com.sylaria.weixiu.activity.homepage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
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
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class Bwb extends BaseActivity {

    private static final String RECORD_DIR = "/sdcard/KaiXin/Record/";
    /**
     * These values line up with recordState, which starts at 0, the idle value.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int MAX_RECORD_SECONDS = 60;
    private static final int MIN_RECORD_SECONDS = 2;

    TextView peopleNumText;
    int maxLayoutWidth;
    int minLayoutWidth;
    float durationSeconds;
    double volumeLevel;
    String soundFile;
    int playPosition;
    String recordFilePath;
    MediaPlayer mediaPlayer;
    /**
     * -1 sits outside every real count of zero or more, so it marks a total that has not been set
     * yet.
     */
    int peopleTotal = -1;
    /**
     * All three handlers are built during construction, before onCreate runs, and each keeps a
     * reference to this activity.
     */
    Handler countHandler = new CountHandler(Bwb.this);
    Handler timerHandler = new BwbVoiceAnimationHandler(Bwb.this);
    Handler volumeHandler = new RecordingHandler(Bwb.this);

    boolean isPlaying;
    int recordState = 0;

    ProgressDialog progressDialog;
    private Button nextButton;
    private ImageView backButton;
    private EditText typeEditText;
    private EditText remarkEditText;
    private Button actionButton;
    private String description = "";
    int peopleCount = 0;
    String currentAddress;
    String city;
    LinearLayout voiceDisplayLayout;
    ImageView voicePlayButton;
    ProgressBar voiceProgressBar;
    TextView voiceTimeText;
    Button recordButton;
    RelativeLayout recordLayout;
    ImageView volumeImage;
    ImageView lightImage1;
    ImageView lightImage2;
    ImageView lightImage3;
    TextView recordTimeText;
    ProgressBar recordProgressBar;
    Animation lightAnim1;
    Animation lightAnim2;
    Animation lightAnim3;
    VoiceRecorder recorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bwb);
        // Order matters here: the record views must be bound before setupListeners attaches to
        // recordButton and voicePlayButton, and bindViews must run before loadInitialData writes
        // into typeEditText.
        bindRecordViews();
        setupListeners();
        computeLayoutSizes();
        bindViews();
        loadInitialData();
    }

    private void loadInitialData() {
        // The stored city is read first, but whenever an intent is present its "city" extra
        // replaces that value.
        city = UserPrefs.getCity(getApplicationContext());
        currentAddress = UserPrefs.getAddress(getApplicationContext());
        // The dialog is shown and the count thread started before the intent is read; nothing here
        // dismisses the dialog.
        startLoading();
        Intent intent = getIntent();
        if (intent != null) {
            city = intent.getStringExtra("city");
            // A "type" extra pre-fills the description box, so the caller can preset the text.
            typeEditText.setText(intent.getStringExtra("type"));
            Log.d("Main", typeEditText.getText().toString());
        }
    }

    private void bindViews() {
        peopleNumText = (TextView) findViewById(R.id.tv_peopleNum);
        nextButton = (Button) findViewById(R.id.bt_xiayibu);
        backButton = (ImageView) findViewById(R.id.iv_back);
        typeEditText = (EditText) findViewById(R.id.et_editText);
        nextButton.setOnClickListener(new NextStepClickListener());
        backButton.setOnClickListener(new BackClickListener(Bwb.this));
    }

    private void startLoading() {
        progressDialog = new LoadingDialog(this, "正在拼命加载中...", R.anim.frame_anim);
        progressDialog.show();
        new Thread(new FetchCountTask(Bwb.this)).start();
    }

    public boolean hasValidInput() {
        boolean valid = false;
        readDescription();
        // Either source is enough. With empty text and soundFile null, the toast shows and false
        // is returned. With empty text and soundFile set, true is returned. Text made only of
        // spaces counts as filled.
        if (description.equals("") && (soundFile == null || soundFile.equals(""))) {
            Toast.makeText(this, "请填写要办事项！", Toast.LENGTH_SHORT).show();
        } else {
            valid = true;
        }
        return valid;
    }

    private void readDescription() {
        description = typeEditText.getText().toString();
    }

    private void bindRecordViews() {
        voiceDisplayLayout = (LinearLayout) findViewById(R.id.voice_display_voice_layout);
        voicePlayButton = (ImageView) findViewById(R.id.voice_display_voice_play);
        voiceProgressBar = (ProgressBar) findViewById(R.id.voice_display_voice_progressbar);
        voiceTimeText = (TextView) findViewById(R.id.voice_display_voice_time);
        recordButton = (Button) findViewById(R.id.voice_record_btn);
        recordLayout = (RelativeLayout) findViewById(R.id.voice_record_layout);
        volumeImage = (ImageView) findViewById(R.id.voice_recording_volume);
        lightImage1 = (ImageView) findViewById(R.id.voice_recordinglight_1);
        lightImage2 = (ImageView) findViewById(R.id.voice_recordinglight_2);
        lightImage3 = (ImageView) findViewById(R.id.voice_recordinglight_3);
        recordTimeText = (TextView) findViewById(R.id.voice_record_time);
        recordProgressBar = (ProgressBar) findViewById(R.id.voice_record_progressbar);
    }

    private void setupListeners() {
        recordButton.setOnTouchListener(new RecordTouchListener(Bwb.this));
        voicePlayButton.setOnClickListener(new VoicePlayer(Bwb.this));
    }

    private void computeLayoutSizes() {
        // applyDimension multiplies by the screen density and the cast truncates. At density 1.5,
        // 4.5dp gives 6.75, stored as 6, and 65dp gives 97.5, stored as 97.
        minLayoutWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.5f, getResources().getDisplayMetrics());
        maxLayoutWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65f, getResources().getDisplayMetrics());
    }

    final void scheduleLightAnimations() {
        // Messages 0, 1 and 2 reach timerHandler one second apart. Sending 3 later does not remove
        // messages from this set that are still pending.
        timerHandler.sendEmptyMessageDelayed(0, 0);
        timerHandler.sendEmptyMessageDelayed(1, 1000);
        timerHandler.sendEmptyMessageDelayed(2, 2000);
    }

    final void stopLightAnimations() {
        timerHandler.sendEmptyMessage(3);
    }

    /**
     * The extra keys soundFile, shuoming and city are exactly the ones Bwb2.loadIntentData reads,
     * so a key renamed on one side only is lost on the other.
     */
    class NextStepClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (hasValidInput()) {
                Intent intent = new Intent(Bwb.this, Bwb2.class);
                intent.putExtra("soundFile", soundFile);
                intent.putExtra("shuoming", description);
                intent.putExtra("city", city);
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
            }
        }
    }

    /**
     * Returns null if opening or reading the file throws. recordFilePath must be set before
     * calling, because the File is built outside the try.
     */
    public String encodeRecordToBase64() {
        File file = new File(recordFilePath);
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // The whole file is buffered in memory 1024 bytes at a time. A 2500-byte file reads
            // 1024, 1024 and 452 bytes, then -1 ends the loop.
            while (true) {
                int count = in.read(buffer);
                if (count == -1) {
                    break;
                }
                out.write(buffer, 0, count);
            }
            // Base64.DEFAULT wraps the output into lines of at most 76 characters with newlines,
            // so the returned string can contain line breaks.
            byte[] data = Base64.encode(out.toByteArray(), Base64.DEFAULT);
            return new String(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
