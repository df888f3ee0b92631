/*
 * Runs the settings screen. On creation it reads the stored sound and notification settings and
 * uses them to set the toggle images. Each toggle keeps its on/off state in its view tag as "open"
 * or "close", and some toggles also write "Y" or "S" into the "loading" preferences file. The
 * screen also opens the password and about screens and shows a dialog with the count of cached
 * records. Log-off removes the login keys and goes to LoginA. Exit needs two taps within two
 * seconds, then stops two services, clears login data and finishes every registered activity.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.main.LoginA;
import com.sylaria.weixiu.service.monitorOrder.SendRTS;
import com.sylaria.weixiu.service.updatalocation.LongRunningService;
import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.ExitSysApplication;
import com.sylaria.weixiu.util.UserPrefs;

import java.io.File;

public class MineSetUpA extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	/**
	 * Switch images whose state lives only in their tag string: onClick reads the tag to choose
	 * the direction, then swaps the drawable and the tag together.
	 */
	private ImageView soundSwitch, vibrationSwitch, receiverModeSwitch, messagePushSwitch;
	private LinearLayout resetPasswordLayout, txPasswordLayout, changePhoneLayout, clearCacheLayout, aboutLayout;
	private TextView logOffView, exitView;

	/**
	 * Time of the last exit tap, in epoch milliseconds; starting at 0 makes the first tap always
	 * count as a first tap.
	 */
	private long lastBackPressTime = 0;

	/**
	 * Kept as fields but filled only inside clearLoginInfo, each time it runs.
	 */
	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because findViewById looks up views in this
		// content.
		this.setContentView(R.layout.activity_mine_setup);

		// Views are found and listeners attached first; the activity is then registered with the
		// same ExitSysApplication instance whose finishAllActivities exitApp calls.
		initViews();

		// 添加当前activity到activity堆中
		ExitSysApplication.getInstance().registerActivity(this);

	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		soundSwitch = (ImageView) findViewById(R.id.iv_soundReminder);
		vibrationSwitch = (ImageView) findViewById(R.id.iv_vibrationReminder);
		receiverModeSwitch = (ImageView) findViewById(R.id.iv_receiverMode);
		messagePushSwitch = (ImageView) findViewById(R.id.iv_receiveMessagePush);
		resetPasswordLayout = (LinearLayout) findViewById(R.id.ll_resetPassword);
		txPasswordLayout = (LinearLayout) findViewById(R.id.ll_setTiXianPassword);
		changePhoneLayout = (LinearLayout) findViewById(R.id.ll_changePhone);
		clearCacheLayout = (LinearLayout) findViewById(R.id.ll_clearCache);
		aboutLayout = (LinearLayout) findViewById(R.id.ll_about);
		logOffView = (TextView) findViewById(R.id.ll_logOff);
		exitView = (TextView) findViewById(R.id.ll_exit);

		backButton.setOnClickListener(this);
		soundSwitch.setOnClickListener(this);
		// Default tags are set before the stored settings are read: sound and push start "open",
		// vibration and receiver mode start "close".
		soundSwitch.setTag("open");
		vibrationSwitch.setOnClickListener(this);
		vibrationSwitch.setTag("close");
		receiverModeSwitch.setOnClickListener(this);
		receiverModeSwitch.setTag("close");
		messagePushSwitch.setOnClickListener(this);
		messagePushSwitch.setTag("open");
		resetPasswordLayout.setOnClickListener(this);
		txPasswordLayout.setOnClickListener(this);
		changePhoneLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		logOffView.setOnClickListener(this);
		exitView.setOnClickListener(this);

		// In the sound setting, "S" means off and "Y" means on, matching what onClick writes under
		// the "Sound" key.
		String y = UserPrefs.getSoundSetting(this);
		String n = UserPrefs.getNotifySetting(this);
		System.out.println("y+:" + y);
		// The null check comes first so a stored "S" turns the switch off; any value other than
		// "S" or "Y" leaves the default image and tag.
		if (y != null && y.equals("S")) {
			System.out.println("y--:" + y);
			soundSwitch.setImageResource(R.drawable.swicher_close);
			soundSwitch.setTag("close");
		} else if (y.equals("Y")) {
			soundSwitch.setImageResource(R.drawable.swicher_open);
			soundSwitch.setTag("open");
		}
		// Only "S" changes the push switch; any other value, including null, keeps the "open"
		// default set above.
		if (n != null && n.equals("S")) {
			messagePushSwitch.setImageResource(R.drawable.swicher_close);
			messagePushSwitch.setTag("close");
		} 
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_soundReminder:
			// Turning on writes "Y" and turning off writes "S" under "Sound"; commit writes
			// synchronously, and AppConfig.soundSetting is updated so code reading that field sees
			// the change without reading preferences again.
			if (soundSwitch.getTag().equals("close")) {
				this.getSharedPreferences("loading", MODE_PRIVATE).edit().putString("Sound", "Y").commit();
				soundSwitch.setImageResource(R.drawable.swicher_open);
				soundSwitch.setTag("open");
				AppConfig.soundSetting = "Y";
			} else {
				this.getSharedPreferences("loading", MODE_PRIVATE).edit().putString("Sound", "S").commit();
				soundSwitch.setImageResource(R.drawable.swicher_close);
				soundSwitch.setTag("close");
				AppConfig.soundSetting = "S";
			}
			break;
		// The vibration toggle only changes its image and tag; nothing is stored, so initViews
		// resets it to "close" each time the screen is created.
		case R.id.iv_vibrationReminder:
			if (vibrationSwitch.getTag().equals("close")) {
				vibrationSwitch.setImageResource(R.drawable.swicher_close);
				vibrationSwitch.setTag("open");
			} else {
				vibrationSwitch.setImageResource(R.drawable.swicher_open);
				vibrationSwitch.setTag("close");
			}
			break;
		// Receiver mode is also view-only, with no preference or AppConfig write.
		case R.id.iv_receiverMode:
			if (receiverModeSwitch.getTag().equals("close")) {
				receiverModeSwitch.setImageResource(R.drawable.swicher_open);
				receiverModeSwitch.setTag("open");
			} else {
				receiverModeSwitch.setImageResource(R.drawable.swicher_close);
				receiverModeSwitch.setTag("close");
			}
			break;
		// Writes "S" or "Y" under the "Notification" key with commit; unlike the sound switch, no
		// AppConfig field is updated.
		case R.id.iv_receiveMessagePush:
			if (messagePushSwitch.getTag().equals("close")) {
				this.getSharedPreferences("loading", MODE_PRIVATE).edit().putString("Notification", "S").commit();
				messagePushSwitch.setImageResource(R.drawable.swicher_close);
				messagePushSwitch.setTag("open");
			} else {
				messagePushSwitch.setImageResource(R.drawable.swicher_open);
				this.getSharedPreferences("loading", MODE_PRIVATE).edit().putString("Notification", "Y").commit();
				messagePushSwitch.setTag("close");
			}
			break;
		case R.id.ll_resetPassword:
			startActivity(new Intent(MineSetUpA.this, MineSetPasswordA.class));
			break;
		case R.id.ll_setTiXianPassword:
			startActivity(new Intent(MineSetUpA.this, MineSetTXPasswordA.class));
			break;
		case R.id.ll_clearCache:
			showClearCacheDialog();
			break;
		case R.id.ll_about:
			startActivity(new Intent(MineSetUpA.this, MineAboutA.class));
			break;
		case R.id.ll_logOff:
			logOff();
			break;
		case R.id.ll_exit:
			exitApp();
			break;
		}
	}

	/**
	 * 显示自定义提示框
	 * 
	 */
	private void showClearCacheDialog() {
		// Built without builder buttons; the inflated custom layout fills the dialog with zero
		// padding on all four sides.
		final AlertDialog dialog = new AlertDialog.Builder(MineSetUpA.this).create();
		View view = View.inflate(MineSetUpA.this, R.layout.dailog_cache_layout, null);
		dialog.setView(view, 0, 0, 0, 0);
		final LinearLayout wanchengLayout = (LinearLayout) view.findViewById(R.id.ll_wancheng);
		final LinearLayout qingliLayout = (LinearLayout) view.findViewById(R.id.ll_qingli);
		Button okButton = (Button) view.findViewById(R.id.btn_ok);
		Button clearButton = (Button) view.findViewById(R.id.btn_qingli);
		final TextView mCacheDes = (TextView) view.findViewById(R.id.tv_xianshi);
		// Fixed record directory on external storage; it is created when missing, so listFiles
		// below runs on an existing directory.
		File qingli = new File("/sdcard/KaiXin/Record/");
		// True only when the path does not exist at all, since a missing path is also not a
		// directory.
		if (!qingli.exists() && !qingli.isDirectory()) {
			System.out.println("//不存在");
			qingli.mkdirs();
		} else {
			System.out.println("//目录存在");
		}
		// listFiles returns null if the path is not a directory or cannot be read, which the count
		// treats as 0; subdirectories count as entries too.
		File[] recodelist = qingli.listFiles();
		// append adds the count sentence after any text the layout already gives tv_xianshi.
		mCacheDes.append("应用程序共有(" + (recodelist == null ? 0 : recodelist.length) + ")条缓存等待您清理!");

		// The clear listener gets the count text view and both layouts; the OK listener gets the
		// dialog itself.
		clearButton.setOnClickListener(new ClearCacheClickListener(MineSetUpA.this, mCacheDes, qingliLayout, wanchengLayout));
		okButton.setOnClickListener(new CacheDialogDismissListener(MineSetUpA.this, dialog));

		// Not cancelable, so the back key and outside touches do not close the dialog.
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Removes only the login flag, user id and password; the "Sound" and "Notification" keys in
	 * the same file stay.
	 */
	private void clearLoginInfo() {
		preferences = getSharedPreferences("loading", MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		preferencesEditor.remove("logstate_flag");
		preferencesEditor.remove("userid");
		preferencesEditor.remove("password");

		preferencesEditor.commit();
	}

	private void logOff() {
		clearLoginInfo();
		Intent intent = new Intent();
		// CLEAR_TOP finishes any activities above an existing LoginA in the task; finish() then
		// ends this screen in either case.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(MineSetUpA.this, LoginA.class);
		startActivity(intent);
		finish();
	}

	private void exitApp() {
		// Example: a tap at 10000 ms shows the toast and stores 10000; a tap at 11500 is 1500 ms
		// later, not over 2000, so the app exits; a tap at 12500 instead would be 2500 ms later
		// and show the toast again with a new timestamp.
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			// 停止服务

			stopService(new Intent(this, LongRunningService.class));
			stopService(new Intent(this, SendRTS.class));
			// Login keys are cleared as in log-off before every registered activity is finished.
			clearLoginInfo();
			// 退出程序
			ExitSysApplication.getInstance().finishAllActivities();
		}
	}

	@Override
	protected void onDestroy() {
		// Only delegates to the base class; no extra cleanup is done here.
		super.onDestroy();
	}

}
