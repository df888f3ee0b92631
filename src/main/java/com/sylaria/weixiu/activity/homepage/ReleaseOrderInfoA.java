/*
 * Shows one order's details taken from intent extras, plays the order's voice note from the
 * server, and can open CancelOrderA. onCreate runs initViews, readIntent and fillViews in that
 * order: readIntent needs playButton already found, and fillViews needs the strings that
 * readIntent sets. initViews also shows a LoadingDialog and starts orderLoader on a new thread.
 * Both the back icon and the system back key start MainActivityA with FLAG_ACTIVITY_CLEAR_TOP and
 * then finish this activity.
 */
package com.sylaria.weixiu.activity.homepage;

import com.sylaria.weixiu.util.AppConfig;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.main.MainActivityA;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.VoicePlaybackListener;

import java.io.IOException;

public class ReleaseOrderInfoA extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView cancelButton;
	private TextView finishTimeView;
	private Button playButton;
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

	ProgressDialog progressDialog;

	String id;
	String finishTime;
	String paymentType;
	String shippingCost;
	String shipper;
	String deliveryPlace;
	String consignee;
	String receivingLand;
	String textExplain;
	String itemName;
	String itemType;
	String itemValue;
	String itemWeight;
	String vehicle;
	String voiceExplain;
	MediaPlayer mediaPlayer;
	/**
	 * One listener instance serves every MediaPlayer this screen creates, for both the prepared
	 * and the completion events.
	 */
	final VoicePlaybackListener playback = new VoicePlaybackListener();

	/**
	 * Built with this activity; initViews runs it on a background thread after showing the loading
	 * dialog.
	 */
	Runnable orderLoader = new DismissDelayRunnable(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_orderinfo);
		initViews();
		readIntent();
		fillViews();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);
		finishTimeView = (TextView) findViewById(R.id.tv_finishTime);
		playButton = (Button) findViewById(R.id.bt_bofang);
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

		progressDialog = new LoadingDialog(this, "正在拼命加载中...", R.anim.frame_anim);
		progressDialog.show();
		// The runnable runs off the main thread, so the dialog stays on screen while it works.
		new Thread(orderLoader).start();

		backButton.setOnClickListener(this);
		playButton.setOnClickListener(this);

		// 当前页面由ReleaseA跳转而来时，不显示“撤单”，由ReleaseA是发布任务，则不需要“撤单”
		if (null != getIntent().getStringExtra("what_from")
				&& getIntent().getStringExtra("what_from").equals("ReleaseA")) {
			// An empty label marks the cancel action as disabled; the tv_cancel branch of onClick
			// checks for this empty text and does nothing.
			cancelButton.setText("");
		}
		cancelButton.setOnClickListener(this);
	}

	private void readIntent() {
		id = getIntent().getStringExtra("id");
		finishTime = getIntent().getStringExtra("finishTime");
		paymentType = getIntent().getStringExtra("paymentType");
		shippingCost = getIntent().getStringExtra("shippingCost");
		shipper = getIntent().getStringExtra("shipper");
		deliveryPlace = getIntent().getStringExtra("deliveryPlace");
		consignee = getIntent().getStringExtra("consignee");
		receivingLand = getIntent().getStringExtra("receivingLand");
		textExplain = getIntent().getStringExtra("textExplain");
		itemName = getIntent().getStringExtra("itemName");
		itemType = getIntent().getStringExtra("itemType");
		itemValue = getIntent().getStringExtra("itemValue");
		itemWeight = getIntent().getStringExtra("itemWeight");
		vehicle = getIntent().getStringExtra("vehicle");
		voiceExplain = getIntent().getStringExtra("VoiceExplain");

		// The literal text "null" marks an order with no voice note, so the play button gets
		// another background and is disabled.
		if (voiceExplain.equals("null")) {
			playButton.setBackgroundResource(R.drawable.bofang_no);
			playButton.setEnabled(false);
		}
	}

	private void fillViews() {
		finishTimeView.setText(finishTime);
		paymentTypeView.setText(paymentType);
		// Only "Z" is replaced by a fixed label; any other payment type is shown as received.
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
			Intent intent = new Intent(this, MainActivityA.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;
		case R.id.bt_bofang:
			// The address is built from the extra. Example: a voiceExplain of "a.amr" gives SERVER
			// + "/weixiu/a.amr".
			Uri uri = Uri.parse(AppConfig.SERVER + "/weixiu/" + voiceExplain);
			// The previous player is released before a new one is made, so repeated taps do not
			// leave several players holding audio resources.
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.setDataSource(this, uri);
				mediaPlayer.setOnPreparedListener(playback);
				mediaPlayer.setOnCompletionListener(playback);
				// prepareAsync returns at once; the shared playback listener receives the prepared
				// and completion callbacks later.
				mediaPlayer.prepareAsync();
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
		case R.id.tv_cancel:
			// Empty text is the state initViews sets when the screen is opened from ReleaseA.
			if (!cancelButton.getText().equals("")) {
				Intent cancelIntent = new Intent(this,
						CancelOrderA.class);
				// The id arrives as a string extra and is passed on as an int.
				cancelIntent.putExtra("id", Integer.parseInt(id));
				cancelIntent.putExtra("what_from", "MineHelpMeBuyInfo");// 撤销的是发货单（removeReceipt）
				startActivity(cancelIntent);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The system back key does what the back icon does, instead of simply returning to the
	 * previous screen.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, MainActivityA.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

}
