/*
 * Shows the signed-in user's profile and lets the user replace the avatar. The id and phone are
 * read from stored preferences when the page is created, while nickname, signature and occupation
 * are re-read on every onResume, with fallback text when the stored value is "null". Tapping a
 * text row opens MineInforUpdateA with the field type. Tapping the avatar opens a source dialog,
 * and the captured or picked image goes through the system crop before it is JPEG-compressed,
 * Base64-encoded into encodedImage and passed to uploadTask on a background thread. The courier
 * info fetch runs on its own thread and sends message 2 to faceHandler when it is done.
 */
package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.service.upload.WeixiuApi;
import com.sylaria.weixiu.util.BitmapLoader;
import com.sylaria.weixiu.util.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class MineInfomationA extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	ImageView faceImage;
	private TextView nicknameLabel, signatureLabel, jobLabel, phoneLabel,userIdLabel;
	private LinearLayout nicknameLayout, signatureLayout, jobLayout;
	private ProgressDialog loadingDialog;
	private String userId;
	private Dialog photoDialog;
	/**
	 * Camera capture file on external storage, set only in the camera branch and deleted after a
	 * successful crop.
	 */
	private File tempPhotoFile;
	private Bitmap pickedBitmap;
	/**
	 * Base64 text of the cropped avatar JPEG, written before uploadTask is started.
	 */
	String encodedImage;
    private String phoneNumber;
    private String faceUrlExtra;//头像url
    private Bitmap faceBitmap;
	TextView integralLabel;
	Bitmap faceBitmapCache;
	com.sylaria.weixiu.util.HttpHelper helper;
	com.sylaria.weixiu.b.CourierInfo userInfo;//用户信息

	/**
	 * Default avatar URL, set only when no usable "face" extra was passed.
	 */
	String defaultFaceUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//无标题写法
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mine_information);
		initViews();
		loadUser();
	}

	@Override
	protected void onResume() {
		String nickname, signature, job;
		nickname = com.sylaria.weixiu.util.UserPrefs.getNickname(this);
		signature = com.sylaria.weixiu.util.UserPrefs.getSignature(this);
		job = com.sylaria.weixiu.util.UserPrefs.getOccupation(this);
		// 缓存
		if (!"null".equals(nickname)) {
			nicknameLabel.setText(nickname);
		} else {
			nicknameLabel.setText("");
		}
		if (!"null".equals(signature)) {
			signatureLabel.setText(signature);
		} else {
			signatureLabel.setText("这个家伙很懒,什么都没有留下！");
		}
		if (!"null".equals(job)) {
			jobLabel.setText(job);
		} else {
			jobLabel.setText("无职业");
		}

		super.onResume();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		// 2.1 用户信息
		faceImage = (ImageView) findViewById(R.id.iv_face);
		nicknameLabel = (TextView) findViewById(R.id.tv_nickName);
		signatureLabel = (TextView) findViewById(R.id.tv_qianMing);
		jobLabel = (TextView) findViewById(R.id.tv_zhiYe);
		// 2.2 联系信息
		phoneLabel = (TextView) findViewById(R.id.tv_phoneNumber);
		userIdLabel = (TextView) findViewById(R.id.tv_userid);
		// 2.3 可编辑信息块
		nicknameLayout = (LinearLayout) findViewById(R.id.ll_nickName);
		signatureLayout = (LinearLayout) findViewById(R.id.ll_qianMing);
		jobLayout = (LinearLayout) findViewById(R.id.ll_zhiYe);
		// 2.4 积分
		integralLabel = (TextView) findViewById(R.id.tv_integral);
		loadingDialog = new LoadingDialog(this, "正在拼命加载中...",
				R.anim.frame_anim);

		backButton.setOnClickListener(this);
		faceImage.setOnClickListener(this);
		nicknameLayout.setOnClickListener(this);
		signatureLayout.setOnClickListener(this);
		jobLayout.setOnClickListener(this);
	}

	/**
	 * All steps share one try block, so an exception in any step skips the remaining ones and is
	 * only printed.
	 */
	private void loadUser() {
		try {
			userId = com.sylaria.weixiu.util.UserPrefs.getUserId(this);
			// 用户id
			userIdLabel.setText(userId);//用户id
			// 电话号码
			phoneNumber = UserSession.readPreference(this, "user_phone");
			phoneLabel.setText(phoneNumber);
			// 用户信息
			Thread faceThread = new Thread(new UserInfoLoader());
			faceThread.start();
			// 获取传递过来的头像
			faceUrlExtra = getIntent().getStringExtra("face");
			// A missing extra and the text "null" both mean there is no avatar URL, and then
			// defaultFaceTask loads the default image under AppConfig.SERVER on a separate thread.
			// Otherwise BitmapLoader fetches the bitmap right here and it is shown at once.
			if("null".equals(faceUrlExtra) || faceUrlExtra==null) {
				defaultFaceUrl = AppConfig.SERVER + "/weixiu/images/moren.jpg";
				new Thread(defaultFaceTask).start();
			}else{
				faceBitmap = BitmapLoader.getBitmap(faceUrlExtra);
				faceImage.setImageBitmap(faceBitmap);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_face:
			showPhotoDialog();
			break;
		// Each text row opens the same editor page with a different inforType value: nickname,
		// qianming or zhiye.
		case R.id.ll_nickName: {
			Intent aboutIntent = new Intent(MineInfomationA.this,
					MineInforUpdateA.class);
			aboutIntent.putExtra("inforType", "nickname");
			MineInfomationA.this.startActivity(aboutIntent);
			break;
		}
		case R.id.ll_qianMing: {
			Intent aboutIntent = new Intent(MineInfomationA.this,
					MineInforUpdateA.class);
			aboutIntent.putExtra("inforType", "qianming");
			MineInfomationA.this.startActivity(aboutIntent);
			break;
		}
		case R.id.ll_zhiYe: {
			Intent aboutIntent = new Intent(MineInfomationA.this,
					MineInforUpdateA.class);
			aboutIntent.putExtra("inforType", "zhiye");
			MineInfomationA.this.startActivity(aboutIntent);
			break;
		}
		}
	}

	private void showPhotoDialog() {
		final String[] items = new String[] { "选择本地图片", "拍照" };
		// A single-choice list with the first item preselected; picking an item and cancelling are
		// handled by the two listener objects.
		photoDialog = new AlertDialog.Builder(MineInfomationA.this).setTitle(
				"上传照片").setSingleChoiceItems(items, 0,
				new AvatarSourceDialogListener(this)).setNegativeButton("取消",
				new DismissInfoDialogListener(this)).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			switch (requestCode) {
			case 1: // 当选择拍照时调用
				if (resultCode != RESULT_OK) { // 取消了拍照：没有照片可裁剪
					break;
				}
				// The temp photo is only cropped when external storage is mounted; otherwise a
				// toast is shown and nothing else happens.
				if (com.sylaria.weixiu.service.api.WeixiuApi.isExternalStorageMounted()) {
					// 设置文件保存路径这里放在跟目录下
					tempPhotoFile = new File(Environment
							.getExternalStorageDirectory(), "temp_photo.jpg");
					startCrop(Uri.fromFile(tempPhotoFile));
				} else {
					Toast.makeText(MineInfomationA.this, "未找到存储卡，无法存储照片！",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 2: // 当选择从本地获取图片时
				// 做非空判断
				if (data != null) {
					startCrop(data.getData());
				}
				break;
			case 3:// 裁剪返回的结果
				if (resultCode != RESULT_OK) { // 取消了裁剪
					break;
				}
				// Because startCrop asks for return-data, the cropped 250 by 250 bitmap arrives in
				// the "data" extra rather than in a file.
				pickedBitmap = data.getParcelableExtra("data");
				
				faceImage.setImageBitmap(pickedBitmap);
				// 删除临时照片
				if (tempPhotoFile != null) {
					boolean result = tempPhotoFile.delete();
					System.out.println("delete = " + result);
				}
				// The bitmap is compressed to JPEG at quality 100 and then encoded with
				// Base64.DEFAULT, which splits the output into lines; the result is the string
				// kept for the upload.
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				pickedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				baos.flush();
				baos.close();
				// 转换成字节数组后 再进行base64编码
				final byte[] imgbit = Base64.encode(baos.toByteArray(),
						Base64.DEFAULT);
				encodedImage = new String(imgbit);
				new Thread(uploadTask).start();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// super runs after the try block, so it is reached even when a branch throws.
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 裁剪照片
	private void startCrop(Uri uri) {
		// Starts the system crop action for a square 1:1 crop scaled to 250 by 250 pixels,
		// returned as data under request code 3, which onActivityResult handles.
		Intent intent = new Intent("com.android.camera.action.CROP");// 调用系统的图像裁剪
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");

		intent.putExtra("aspectX", 1);// 输出图片正方形
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPEG");// 设置图片格式
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);

		// 返回到原来的 Activity上
		startActivityForResult(intent, 3);
	}

	/**
	 * Field initialisers run when the activity is constructed, before onCreate, so these runnables
	 * and faceHandler exist before loadUser starts any thread.
	 */
	Runnable uploadTask = new ModifyAvatarTask(this);

	// 加载默认头像
	Runnable defaultFaceTask = new LoadAvatarTask(this);

	// 界面更新
	Handler faceHandler = new MineInfoHandler(this);

	// 加载用户信息
	class UserInfoLoader implements Runnable {
		@Override
		public void run() {
			// As an inner class it writes straight into the activity's userInfo field, so the
			// field is already set when message 2 is sent.
			MineInfomationA.this.userInfo = WeixiuApi.getCourierInfo(MineInfomationA.this.userId);
			MineInfomationA.this.faceHandler.sendEmptyMessage(2);
		}
	}
}
