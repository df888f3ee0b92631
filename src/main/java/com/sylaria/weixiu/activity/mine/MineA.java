package com.sylaria.weixiu.activity.mine;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.homepage.OlinePayYearFee;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.service.share.ShareHelper;
import com.sylaria.weixiu.service.updatalocation.LongRunningService;
import com.sylaria.weixiu.util.BitmapLoader;
import com.sylaria.weixiu.util.ExitSysApplication;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.utils.ShareBoardlistener;

public class MineA extends BaseActivity implements View.OnClickListener{
	
	TextView nickNameText,integralText;
	TextView balanceText;
	String balance,integral;
	String faceUrl, userId;
	
	ProgressDialog loadingDialog;
	HttpHelper dataLoader;
	HttpHelper dataSubmitter;
	HttpHelper dataSaver;
	
	
	DetailedRecord userInfo;
	Bitmap faceBitmap;
	
	/** Time of the last back press, used for the press-twice-to-exit check */
	private long lastBackPressTime = 0;

	private LinearLayout applyCourierLayout;

	ImageView commonImage;
	ImageView vipImage;

	private ImageView messageImage;
	ImageView faceImage;
	private ImageView levelImage;
	private LinearLayout applyCourierVipLayout;
	private LinearLayout jieDanLayout;
	private LinearLayout cuoGuoDanLayout;
	private LinearLayout integralLayout;
	private LinearLayout youHuiQuanLayout;
	private LinearLayout bindPhoneLayout;
	private LinearLayout balanceLayout;
	private LinearLayout faDanLayout;
	private LinearLayout adviceLayout;
	private LinearLayout problemLayout;
	private LinearLayout setUpLayout;
	private LinearLayout shareLayout;
	private LinearLayout vipDividerLayout;
	private LinearLayout jieDanDividerLayout;
	private LinearLayout youHuiQuanDividerLayout;
	private LinearLayout extraLayout;

    EditText phoneEditText;
    String nickName,signature,result,faceImageUrl,phone;
    Intent intent;
    


	Runnable loadFaceTask = new MineFetchRunnable(this);
	Runnable fetchUserTask =new MineInitRunnable(this);
	Runnable bindPhoneTask=new BindPhoneTask(this);
	UMShareListener shareListener = new ShareResultListener(this);
	private ShareBoardlistener shareBoardListener = new ShareBoardListener(this);
	Runnable syncTask=new MineDataLoadTask(this);
	Handler uiHandler = new MineHandler(this);
	
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine);
		
		this.initViews();
		
		ExitSysApplication.getInstance().registerActivity(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		this.loadUserData();
	}
	
	/**
	 * Looks up the views and registers the click listeners.
	 */
	private void initViews() {
		userId = UserPrefs.getUserId(this);
		
		commonImage=findViewById(R.id.iv_putong);
		vipImage=findViewById(R.id.iv_vippao);
		messageImage=findViewById(R.id.iv_message);
		applyCourierLayout=findViewById(R.id.ll_mine_applycourier);

		applyCourierVipLayout=findViewById(R.id.ll_mine_applycourierVIP);

		jieDanLayout=findViewById(R.id.ll_mineJieDan);
		vipDividerLayout=findViewById(R.id.ll_viphengxian);
		jieDanDividerLayout=findViewById(R.id.ll_jiedanhengxian);
		cuoGuoDanLayout=findViewById(R.id.ll_cuoguodan);

		if(!"Y".equals(UserSession.userStatus) ){
			applyCourierVipLayout.setVisibility(View.GONE);
			applyCourierLayout.setVisibility(View.VISIBLE);
			
		}else if("Y".equals(UserSession.userStatus)){
			applyCourierLayout.setVisibility(View.GONE);
			applyCourierVipLayout.setVisibility(View.VISIBLE);
			jieDanLayout.setVisibility(View.VISIBLE);
			jieDanDividerLayout.setVisibility(View.VISIBLE);
			if(com.sylaria.weixiu.service.session.StatusChecker.isAuthorized()){
				applyCourierVipLayout.setVisibility(View.GONE);
				vipDividerLayout.setVisibility(View.GONE);
			}
		}
		levelImage=findViewById(R.id.iv_mineLevel);
		faceImage=findViewById(R.id.iv_face);
		balanceText=(TextView)findViewById(R.id.tv_balance);
		nickNameText=(TextView)findViewById(R.id.tv_nickName);
		integralText=(TextView)findViewById(R.id.tv_mineIntegral);
		integralLayout=(LinearLayout)findViewById(R.id.ll_integral);
		youHuiQuanLayout=(LinearLayout)findViewById(R.id.ll_myyouhuiquan);
		youHuiQuanDividerLayout=(LinearLayout)findViewById(R.id.ll_youhuiquan_hengxian);
		
		if(com.sylaria.weixiu.service.session.StatusChecker.isAuthorized()){
			youHuiQuanLayout.setVisibility(View.VISIBLE);
			youHuiQuanDividerLayout.setVisibility(View.VISIBLE);
		}
		
		bindPhoneLayout=(LinearLayout)findViewById(R.id.ll_bangdinshouji);
		balanceLayout=(LinearLayout)findViewById(R.id.ll_balance);
		faDanLayout=(LinearLayout)findViewById(R.id.ll_mineFaDan);
		adviceLayout=(LinearLayout)findViewById(R.id.ll_adviceAndFeedBack);
		problemLayout=(LinearLayout)findViewById(R.id.ll_commonProblem);
		setUpLayout=(LinearLayout)findViewById(R.id.ll_setUp);
		shareLayout=(LinearLayout)findViewById(R.id.ll_fenxiang);
		
		loadingDialog = new LoadingDialog(this,"\u6b63\u5728\u62fc\u547d\u52a0\u8f7d\u4e2d...", R.anim.frame_anim);
	
		
		messageImage.setOnClickListener(this);
		faceImage.setOnClickListener(this);
		
		
		levelImage.setOnClickListener(this);
		integralLayout.setOnClickListener(this);
		youHuiQuanLayout.setOnClickListener(this);
		bindPhoneLayout.setOnClickListener(this);
		balanceLayout.setOnClickListener(this);
		
		applyCourierLayout.setOnClickListener(this);
		applyCourierVipLayout.setOnClickListener(this);
		faDanLayout.setOnClickListener(this);
		jieDanLayout.setOnClickListener(this);
		cuoGuoDanLayout.setOnClickListener(this);
		
		problemLayout.setOnClickListener(this);
		adviceLayout.setOnClickListener(this);
		setUpLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);

	}


	private void loadUserData() {
		
		userInfo=new DetailedRecord();
		
		userInfo.setUserId(UserPrefs.getUserId(this));
		userInfo.setPassword(UserSession.readPreference(this, "password"));
		userInfo.setAddress(UserPrefs.getAddress(this));
		userInfo.setLocation(UserPrefs.getLocation(this));
		new Thread(fetchUserTask).start();
	}



	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.iv_message:
			intent = new Intent(this, MineMessageA.class);
			startActivity(intent);
			getParent().overridePendingTransition(R.anim.tran_in,R.anim.tran_out);
			break;
			
		case R.id.ll_mine_applycourier:
			intent =new Intent(this, ApplyCourierA1.class);
			startActivity(intent);
			
			
			break;
		case R.id.iv_face:
			intent = new Intent(this, MineInfomationA.class);
			if(faceUrl!=null&&!"null".equals(faceUrl)&&faceBitmap!=null){
				BitmapLoader.bitmapToString(faceBitmap);
				intent.putExtra("face",BitmapLoader.bitmapToString(faceBitmap));
			}else{
				intent.putExtra("face",faceUrl);
			}
			startActivity(intent);
			getParent().overridePendingTransition(R.anim.tran_in,R.anim.tran_out);
			break;
			
		case R.id.iv_mineLevel:
			intent = new Intent(this, MineInfomationA.class);
			startActivity(intent);
			getParent().overridePendingTransition(R.anim.tran_in,R.anim.tran_out);
			break;
			
		case R.id.ll_mine_applycourierVIP:
			if(UserSession.readPreference(this,"vip").equals("Y")){
				Toast.makeText(this,"\u60a8\u5df2\u7ecf\u662f\u5c0a\u8d35\u7684VIP\u81ea\u7531\u7ef4\u4fee\u4eba", Toast.LENGTH_SHORT).show();
			}else{
				intent =new Intent(this, OlinePayYearFee.class);
				startActivity(intent);
			}
			break;
		case R.id.ll_balance:
			intent = new Intent(this, MineBalanceA.class);
			intent.putExtra("balance", this.balance);
			startActivity(intent);
			getParent().overridePendingTransition(R.anim.tran_in,R.anim.tran_out);
			break;
			
		case R.id.ll_bangdinshouji:
			this.showBindPhoneDialog();
			break;
			
		case R.id.ll_mineFaDan:
			intent =new Intent(this,MineFaDanA.class);
			intent.putExtra("what_from", "MineFadan");
			startActivity(intent);
			getParent().overridePendingTransition(R.anim.tran_in,R.anim.tran_out);
			break;
			
		case R.id.ll_mineJieDan:
			intent =new Intent(this,MineJieDanA.class);
			intent.putExtra("what_from", "MineJiedan");
			startActivity(intent);
			getParent().overridePendingTransition(R.anim.tran_in,R.anim.tran_out);
			break;
			
		case  R.id.ll_cuoguodan:
			intent =new Intent(this, JinQiCuoGuoDeDanA.class);
			startActivity(intent);
			getParent().overridePendingTransition(R.anim.tran_in,R.anim.tran_out);
			break;
			
			
			
			
		case R.id.ll_adviceAndFeedBack:
			intent = new Intent(this, MineAdviceA.class);
			startActivity(intent);
			getParent().overridePendingTransition(R.anim.tran_in,R.anim.tran_out);
			break;
		case R.id.ll_fenxiang:
			new ShareHelper().share(getApplicationContext(),this,shareBoardListener);
			break;
		case R.id.ll_commonProblem:
			intent = new Intent(this, MineProblemA.class);
			startActivity(intent);
			getParent().overridePendingTransition(R.anim.tran_in,R.anim.tran_out);
			break;
		case R.id.ll_integral:
			intent = new Intent(this, MineIntegralA.class);
			intent.putExtra("mineIntegral", integral);
			startActivity(intent);
			getParent().overridePendingTransition(R.anim.tran_in,R.anim.tran_out);
			break;
			
		case R.id.ll_myyouhuiquan:
			userId=userInfo.getUserId();
			intent = new Intent(this, MineYouHuiQuanA.class);
			intent.putExtra("userid",userId);
			startActivity(intent);
			getParent().overridePendingTransition(R.anim.tran_in,R.anim.tran_out);
			break;
			
		case R.id.ll_setUp:
			intent = new Intent(this, MineSetUpA.class);
			startActivity(intent);
			getParent().overridePendingTransition(R.anim.tran_in,R.anim.tran_out);
			break;
		default:
			break;
		}
	}
	

	private void showBindPhoneDialog() {
		LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout loginView = (LinearLayout) factory.inflate(
				R.layout.dialog_bangdinshouji, null);
		phoneEditText = (EditText) loginView.findViewById(R.id.et_dialog_bangdinshouji);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("\u7ed1\u5b9a\u624b\u673a\u53f7");
		builder.setView(loginView);
		builder.setCancelable(false);
		builder.setPositiveButton("\u7ed1\u5b9a", new ConfirmDialogListener(this));
		builder.setNegativeButton("\u53d6\u6d88", new DismissDialogListener(this));
		builder.show();
	}

	/**
	 * Forwards activity results to the share SDK.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
	

	
	
	/**
	 * Exits the app when back is pressed twice within two seconds.
	 */
	private void handleBackPress() {
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			Toast.makeText(getApplicationContext(), "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			Intent deInt = new Intent(this, LongRunningService.class);
			stopService(deInt);
			this.finish();
			System.exit(0);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			handleBackPress();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
    
    
    	/**
	 * Clips the bitmap to a circle whose diameter is its shorter side.
	 */
	public Bitmap circleBitmap(Bitmap map) {
		final int width = map.getWidth();
		final int height = map.getHeight();

		final int map1width = width > height ? height : width;
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0, 0, map1width, map1width);
		canvas.drawRoundRect(rectF, map1width / 2, map1width / 2, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(map, null, rectF, paint);
		return output;

	}
}
