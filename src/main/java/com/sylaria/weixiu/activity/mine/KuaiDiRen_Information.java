/*
 * Shows one courier's profile for the userId passed in the Intent. LoadCourierTask fetches a
 * CourierInfo through WeixiuApi off the UI thread, keeps its head photo path in imageUrl, sends
 * message 2 to the handler and dismisses the loading dialog. LoadFaceTask downloads that photo
 * into faceBitmap and sends message 1. The tasks and the handler share data through the activity's
 * fields.
 */
package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.b.CourierInfo;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.service.upload.WeixiuApi;
import com.sylaria.weixiu.util.LoadingDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class KuaiDiRen_Information extends BaseActivity{
	CourierInfo courier;
	private String userId;
	ImageView faceImage;
	Bitmap faceBitmap;
	private Bitmap cachedBitmap;
	String imageUrl;

	private ProgressDialog loadingDialog;

	TextView nickNameText, signatureText, jobText, phoneText, integralText;
	Handler handler = new KuaiDiRenInfoHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		setContentView(R.layout.kuaidirn_information);
		initViews();
		loadData();
	}

	private void initViews() {
		loadingDialog = new LoadingDialog(this, "正在拼命加载中...", R.anim.frame_anim);
		loadingDialog.show();

		faceImage = (ImageView)findViewById(R.id.iv_face);
		nickNameText = (TextView)findViewById(R.id.tv_nickName);
		signatureText = (TextView)findViewById(R.id.tv_qianMing);
		jobText = (TextView)findViewById(R.id.tv_zhiYe);
		phoneText = (TextView)findViewById(R.id.tv_phoneNumber);
		integralText = (TextView)findViewById(R.id.tv_integral);
	}

	private void loadData() {
		userId = getIntent().getStringExtra("userId");
		new Thread(new LoadCourierTask()).start();
	}

	class LoadCourierTask implements Runnable{

		@Override
		public void run() {
			courier = WeixiuApi.getCourierInfo(userId);
			System.out.println(courier.toString());
			imageUrl = courier.getHeadphoto();
			// imageUrl is set before message 2 is sent, so whatever handles that message can
			// already read the photo path.
			handler.sendEmptyMessage(2);
			loadingDialog.dismiss();
		}
	}

	public Bitmap downloadFace(String url) {
		try {  
			// Joins the server base, "/weixiu/" and the path; for example, "img/a.png" becomes
			// SERVER + "/weixiu/img/a.png".
			InputStream is = new URL(AppConfig.SERVER + "/weixiu/"+url).openStream();
			faceBitmap = BitmapFactory.decodeStream(is);  
			is.close();  
		} catch (MalformedURLException e) {  
			e.printStackTrace();  
		} catch (IOException e) {  
			e.printStackTrace();  
		}  

		// Returns the faceBitmap field. On an exception the field keeps its previous value, which
		// is null if no download ever succeeded. decodeStream also gives null for data it cannot
		// decode.
		return faceBitmap;
	}

	class LoadFaceTask implements Runnable{

		@Override
		public void run() {
			downloadFace(imageUrl);
			// Message 1 is sent even if the download failed, so the handler may find faceBitmap
			// null.
			handler.sendEmptyMessage(1);
		}

	}
	public void back(View v) {
		this.finish();
	}
}
