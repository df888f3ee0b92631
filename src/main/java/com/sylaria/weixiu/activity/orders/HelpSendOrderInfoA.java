/*
 * Shows a "help me send" order from the launching intent, with voice note playback, an optional
 * map of the route and an accept action. onCreate finds the views and shows a loading dialog while
 * dismissRunnable runs on a thread, then reads the extras and fills the text views. Tapping accept
 * starts acceptRunnable, a LoadUserInfoTask, on a worker thread. acceptRequestRunnable and handler
 * are also built with this activity. The back key finishes the screen in onKeyDown, and
 * onBackPressed returns to MainActivityA with the stack above it cleared.
 */
package com.sylaria.weixiu.activity.orders;

import com.sylaria.weixiu.util.AppConfig;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.BaseMapDemo;
import com.sylaria.weixiu.activity.baidumap.DemoApplication;
import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.main.MainActivityA;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;
import com.sylaria.weixiu.util.VoicePlaybackListener;

import java.io.IOException;

/***
 * 接单“帮我送”类的详细订单展示页面
 * @see {@link BaseActivity}
 * **/
public class HelpSendOrderInfoA extends BaseActivity implements View.OnClickListener {
    private Dialog dialog, secondDialog;
    private TextView finishTimeView;
    private TextView paymentTypeView;
    private TextView shippingCostView;
    private TextView shipperView;
    private TextView deliveryPlaceView;
    private TextView consigneeView;
    private TextView receivingLandView;
    private TextView textExplainView;
    private TextView itemNameView;
    private TextView itemTypeView;
    private TextView itemValueView;
    private TextView itemWeightView;
    private TextView vehicleView;
    private Button playButton, lookMapButton;
    private ImageView backImage;
    private TextView acceptButtonView;
    Handler handler = new SendOrderResultHandler(this);
    HttpHelper orderResult;
    ProgressDialog loadingDialog;
    // 语音说明的播放器，再点播放时先释放上一个
    MediaPlayer player;
    /**
     * A single listener instance serves both the prepared and completion callbacks for every
     * player created on this screen.
     */
    private final VoicePlaybackListener playback = new VoicePlaybackListener();
    private DetailedRecord record;
    String userRole, currentUserId, orderId, finishTime, shippingCost, deliveryPlace, receivingLand,
            textExplain, itemName, itemType, itemWeight, itemValue, vehicle, shipper, consignee,
            paymentType, jingWei, extraUserId, voiceExplain;
    /**
     * All three tasks take this activity. acceptRunnable is the one the accept button starts, and
     * acceptRequestRunnable is not started anywhere in this class.
     */
    Runnable dismissRunnable = new DismissSendDialogTask(this);
    Runnable acceptRunnable = new LoadUserInfoTask(this);
    Runnable acceptRequestRunnable = new AcceptSendOrderTask(this);

    /**
     * Current position, filled by readDemoLocation from the application's coordinates. Both stay
     * null if those cannot be parsed and are then passed to the map as null.
     */
    Double latitude;
    Double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mine_helpsendorderinfo);

        // initViews must run first, because readIntentExtras disables playButton and shows
        // lookMapButton. readIntentExtras must come before fillViews, which displays the fields it
        // sets.
        initViews();
        readIntentExtras();
        fillViews();

    }

    private void initViews() {
        playButton = (Button) findViewById(R.id.bt_bofang);
        backImage = (ImageView) findViewById(R.id.iv_back);
        acceptButtonView = (TextView) findViewById(R.id.tv_jiedan);
        finishTimeView = (TextView) findViewById(R.id.tv_finishTime);
        paymentTypeView = (TextView) findViewById(R.id.tv_paymentType);
        shippingCostView = (TextView) findViewById(R.id.tv_shippingCost);
        shipperView = (TextView) findViewById(R.id.tv_shipper);
        deliveryPlaceView = (TextView) findViewById(R.id.tv_deliveryPlace);
        consigneeView = (TextView) findViewById(R.id.tv_consignee);
        receivingLandView = (TextView) findViewById(R.id.tv_receivingLand);
        textExplainView = (TextView) findViewById(R.id.tv_textExplain);
        itemNameView = (TextView) findViewById(R.id.tv_itemName);
        itemTypeView = (TextView) findViewById(R.id.tv_itemType);
        itemValueView = (TextView) findViewById(R.id.tv_itemValue);
        itemWeightView = (TextView) findViewById(R.id.tv_itemWeight);
        vehicleView = (TextView) findViewById(R.id.tv_vehicle);
        lookMapButton = (Button) findViewById(R.id.bt_lookmap);
        // 弹框
        loadingDialog = new LoadingDialog(this, "正在拼命加载中...",
                R.anim.frame_anim);
        loadingDialog.show();
        // Runs on a separate thread started right after the dialog is shown, so onCreate does not
        // block.
        new Thread(dismissRunnable).start();

        backImage.setOnClickListener(this);
        acceptButtonView.setOnClickListener(this);
        playButton.setOnClickListener(this);
    }

    /**
     * 初始化 用户信息
     */
    private void readIntentExtras() {
        // 只有 flag 为 "jiePaiSong" 时才显示查看地图按钮
        String flag = this.getIntent().getStringExtra("flag");
        orderId = this.getIntent().getStringExtra("id");
        finishTime = this.getIntent().getStringExtra("finishTime");
        paymentType = this.getIntent().getStringExtra("paymentType");
        shippingCost = this.getIntent().getStringExtra("shippingCost");
        shipper = this.getIntent().getStringExtra("shipper");
        deliveryPlace = this.getIntent().getStringExtra("deliveryPlace");
        consignee = this.getIntent().getStringExtra("consignee");
        receivingLand = this.getIntent().getStringExtra("receivingLand");
        textExplain = this.getIntent().getStringExtra("textExplain");
        itemName = this.getIntent().getStringExtra("itemName");
        itemType = this.getIntent().getStringExtra("itemType");
        itemValue = this.getIntent().getStringExtra("itemValue");
        itemWeight = this.getIntent().getStringExtra("itemWeight");
        vehicle = this.getIntent().getStringExtra("vehicle");
        jingWei = this.getIntent().getStringExtra("jingWei");
        extraUserId = this.getIntent().getStringExtra("UserId");
        voiceExplain = this.getIntent().getStringExtra("VoiceExplain");
        // The text "null" marks an order with no voice note, so the play button is greyed out and
        // disabled. The extra must be present, because equals is called on it.
        if (voiceExplain.equals("null")) {
            playButton.setBackgroundResource(R.drawable.bofang_no);
            playButton.setEnabled(false);
        }
        currentUserId = UserPrefs.getUserId(getApplicationContext());
        if (flag != null && flag.equals("jiePaiSong")) {
            lookMapButton.setVisibility(View.VISIBLE);
        }

    }

    private void fillViews() {
        finishTimeView.setText(finishTime);
        paymentTypeView.setText(paymentType);
        // Payment code "Z" is shown as 立即付款, and any other code is shown raw. paymentType must not
        // be null at this point.
        if (paymentType.equals("Z")) {
            paymentTypeView.setText("立即付款");
        }
        shippingCostView.setText(shippingCost);
        shipperView.setText(shipper);
        deliveryPlaceView.setText(deliveryPlace);
        consigneeView.setText(consignee);
        receivingLandView.setText(receivingLand);
        textExplainView.setText(textExplain);
        itemNameView.setText(itemName);
        itemTypeView.setText(itemType);
        itemValueView.setText(itemValue);
        itemWeightView.setText(itemWeight);
        vehicleView.setText(vehicle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                HelpSendOrderInfoA.this.finish();
                break;
            case R.id.bt_bofang:
                // The voice file is fetched from the server path /weixiu/ plus the stored name.
                // For example, the name a.amr gives AppConfig.SERVER + "/weixiu/a.amr".
                Uri uri = Uri.parse(AppConfig.SERVER + "/weixiu/" + voiceExplain);
                if (player != null) {
                    player.release();
                }
                player = new MediaPlayer();
                try {
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.setDataSource(HelpSendOrderInfoA.this, uri);
                    player.setOnPreparedListener(playback);
                    player.setOnCompletionListener(playback);
                    // prepareAsync returns at once, and the outcome arrives through the prepared
                    // and completion callbacks on playback.
                    player.prepareAsync();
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

                break;
            case R.id.tv_jiedan:
                // Accept always goes to acceptRunnable on a worker thread, with no auth check on
                // this screen.
                new Thread(acceptRunnable).start();
                break;
            default:
                break;
        }
    }

    /**
     * 返回事件
     */
    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing MainActivityA in the
        // task, and then this screen finishes.
        Intent mainIntent = new Intent(HelpSendOrderInfoA.this,
                MainActivityA.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
        HelpSendOrderInfoA.this.finish();
    }

    /**
     * Public one-argument View form, as used by android:onClick in layout files. It ignores the
     * view it is given.
     */
    public void lookmap(View view) {
        lookmap();
    }

    private void lookmap() {
        readDemoLocation();
        // jingWei holds two points separated by "|", each written "first,second". For example,
        // "30.1,120.2|30.3,120.4" gives start (30.1, 120.2) and end (30.3, 120.4), which go to
        // BaseMapDemo.launch with the current position. Fewer than two parts, or a part that is
        // not a number, throws.
        String[] jingweis = jingWei.split("\\|");
        String[] start = jingweis[0].split("\\,");
        String[] end = jingweis[1].split("\\,");
        BaseMapDemo.launch(HelpSendOrderInfoA.this,
                Double.valueOf(start[0]), Double.valueOf(start[1]),
                Double.valueOf(end[0]), Double.valueOf(end[1]),
                latitude, longitude);
    }

    /**
     * 获取经纬度
     */
    private void readDemoLocation() {
        // The application's coordinates are split on a comma, so "30.5,114.3" gives latitude 30.5
        // and longitude 114.3. A short or non-numeric string is swallowed by the empty catch. If
        // only the first part parses, only latitude changes.
        String mLocation = ((DemoApplication) getApplicationContext()).coordinates;
        String[] location = mLocation.split("\\,");
        if (location != null) {
            try {
                latitude = Double.valueOf(location[0]);
                longitude = Double.valueOf(location[1]);

            } catch (Exception e) {

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes this screen directly, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            HelpSendOrderInfoA.this.finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("onDestroy");
        this.setResult(RESULT_CANCELED, new Intent());
    }

}
