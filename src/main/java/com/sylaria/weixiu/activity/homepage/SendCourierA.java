/*
 * Courier-sending form. The user sets goods type, item name, value, transport, city and the send
 * and receive addresses, then "calculate" validates them and hands them to ReleaseA. Address and
 * city picks come back through onActivityResult with request codes 1 (send), 2 (receive) and 3
 * (city). On creation, city starts as the application's located city and is overridden by a saved
 * one, and saved field texts are restored. Choice lists open in an AlertDialog handled by
 * SpinnerChoiceListener.
 */
package com.sylaria.weixiu.activity.homepage;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.BaiDuSearchA;
import com.sylaria.weixiu.activity.baidumap.DemoApplication;
import com.sylaria.weixiu.activity.switchcity.SwitchCityA;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.test.webview.shuoming;
import com.sylaria.weixiu.util.AppConfig;

public class SendCourierA extends BaseActivity implements OnClickListener{
	private static final String TAG = "LifeCycleActivity";  

	/** 小时Spinner所选的位置 */
	static int hourPosition = 3;
	int currentHour;
	
	TextView goodsTypeText,trafficText; 
	private TextView currentCityText,calculateText,sendAddressText,getAddressText;
	EditText pickUpEdit,goodsValueEdit;
	private EditText unusedEdit;
	private LinearLayout spareLayout;
	private TextView requirementLabel,budgetLabel;
	TextView statusText;
	private LinearLayout publishInfoLayout;
	private LinearLayout goodsTypeLayout,trafficLayout,currentCityLayout,sendAddressButton,getAddressButton;
	private ImageView backButton;	/*返回按钮*/
	AlertDialog dialog;
	/**
	 * city starts null, and openAddressSearch refuses to open the search until it is set.
	 * sendJingWei and getJingWei hold coordinates from the address search or preferences, and
	 * district comes only from a send-address result.
	 */
	private String goodsValue,goodsType,traffic,extraNote,reward,payType,itemName,timeText,currentCity,city=null, district,serviceMode,sendAddress,sendJingWei,getAddress,getJingWei;
	String tempRemark,timeLimited,tempSubject;
	/**
	 * Rebuilt on each showChoiceDialog call, so it holds the list of the dialog last opened.
	 */
	String[] items = null;
	
	//////////////////////时间选择器///////////////////////////////////
	/** 时间对话框视图 */
	private View timeDialogView = null;
	/** 小时Spinner */
	Spinner hourSpinner = null;
	/** 分钟Spinner */
	Spinner minuteSpinner = null;
	/** 秒Spinner */
	Spinner secondSpinner = null;
	
	/** 小时适配器 */
	ArrayAdapter<String> hourAdapter = null;
	
	/** 分钟适配器 */
	ArrayAdapter<String> minuteAdapter = null;
	
	/** 秒适配器 */
	ArrayAdapter<String> secondAdapter = null;

	/**
	 * The two address buttons are bound before initViews. restoreSavedFields must run after
	 * initViews, because it writes into the views initViews looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_homepage_sendcourier);
		sendAddressButton = (LinearLayout)findViewById(R.id.buya_imagebutton);
		getAddressButton = (LinearLayout)findViewById(R.id.buya_imagebutton2);
		sendAddressButton.setOnClickListener(this);
		getAddressButton.setOnClickListener(this);
		initViews();
		restoreSavedFields();
	}
	
	/**
	 * Looks up the form views and registers this activity as the click listener for every tappable
	 * field. It also takes the starting city from the application.
	 */
	private void initViews(){
		backButton=(ImageView) findViewById(R.id.iv_back);
		goodsTypeLayout=(LinearLayout) findViewById(R.id.ll_goodsType);
		trafficLayout=(LinearLayout) findViewById(R.id.ll_traffic);
		currentCityLayout=(LinearLayout) findViewById(R.id.ll_currentCity);
		publishInfoLayout=(LinearLayout) findViewById(R.id.ll_fabushixiang);
		goodsTypeText=(TextView) findViewById(R.id.tv_goodsType);
		trafficText=(TextView) findViewById(R.id.tv_traffic);
		currentCityText=(TextView) findViewById(R.id.tv_currentCity);
		calculateText=(TextView) findViewById(R.id.tv_calculate);
		sendAddressText=(TextView) findViewById(R.id.tv_sendAddress);
		// Address fields start non-focusable, so a tap fires onClick and opens the address search
		// instead of the keyboard. onActivityResult makes a field focusable once an address has
		// been chosen for it.
		sendAddressText.setFocusableInTouchMode(false);
		getAddressText=(TextView) findViewById(R.id.tv_getAddress);
		getAddressText.setFocusableInTouchMode(false);
		pickUpEdit=(EditText) findViewById(R.id.et_pickUp);
		goodsValueEdit=(EditText) findViewById(R.id.et_goodsValue);

	  
		// The located city may be null. city is only replaced when it is present, so a null
		// location leaves city null and address search blocked.
		String locCity = ((DemoApplication) getApplicationContext()).city;
	    if (locCity != null) {
	        this.city = locCity;
	    }
		currentCityText.setText(((DemoApplication) getApplicationContext()).city);
		
		backButton.setOnClickListener(this);
		goodsTypeLayout.setOnClickListener(this);
		trafficLayout.setOnClickListener(this);
		currentCityLayout.setOnClickListener(this);
		sendAddressText.setOnClickListener(this);
		getAddressText.setOnClickListener(this);
		calculateText.setOnClickListener(this);
		publishInfoLayout.setOnClickListener(this);
		
		
		//自定义监听器
		GoodsValueFocusClearListener mClearListener=new GoodsValueFocusClearListener(this);
        goodsValueEdit.setOnFocusChangeListener(mClearListener);
        
		// Each tap on the item-name field clears it; see onClick.
		pickUpEdit.setOnClickListener(this);
	}
	
	/**
	 * Each saved preference is applied only when readPreference returns non-null, so a missing key
	 * keeps the layout's default text.
	 */
	private void restoreSavedFields(){
	    serviceMode = "1";
	    
		if(UserSession.readPreference(this, "tv_goodsType")!=null){
			goodsTypeText.setText(UserSession.readPreference(this, "tv_goodsType"));
		}
		if(UserSession.readPreference(this, "et_pickUp")!=null){
			pickUpEdit.setText(UserSession.readPreference(this, "et_pickUp"));
		}
		if(UserSession.readPreference(this, "et_goodsValue")!=null){
			goodsValueEdit.setText(UserSession.readPreference(this, "et_goodsValue"));
		}
		if(UserSession.readPreference(this, "tv_traffic")!=null){
			trafficText.setText(UserSession.readPreference(this, "tv_traffic"));
		}
		if(UserSession.readPreference(this, "tv_currentCity")!=null){
			// A saved city replaces the located one from initViews, both in the label and in city,
			// which address searches use.
			city = UserSession.readPreference(this, "tv_currentCity");
			currentCityText.setText(city);
		}
		if(UserSession.readPreference(this, "tv_sendAddress")!=null){
			sendAddressText.setText(UserSession.readPreference(this, "tv_sendAddress"));
		}
		if(UserSession.readPreference(this, "tv_getAddress")!=null){
			getAddressText.setText(UserSession.readPreference(this, "tv_getAddress"));
		}
	}
	
	/**
	 * Dispatches by view id, and several ids share an action: the send-address button and text
	 * both call openAddressSearch(1), and the receive ones both call openAddressSearch(2).
	 */
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		 case R.id.iv_back://返回 
			 finish();
	         //设置退出动画
	         overridePendingTransition(0,R.anim.activity_close);
			break;
		 case R.id.buya_imagebutton://发货地址查询
			 openAddressSearch(1);
			 break;
		 case R.id.tv_calculate://立即计算
			goodsType = goodsTypeText.getText().toString();
			itemName = pickUpEdit.getText().toString();
			goodsValue = goodsValueEdit.getText().toString();
			traffic = trafficText.getText().toString();
			currentCity = currentCityText.getText().toString();
			sendAddress = sendAddressText.getText().toString();
			getAddress = getAddressText.getText().toString();
			// Saved coordinates are used only while no address has been picked in this session. A
			// fresh pick has already set the field through onActivityResult and takes precedence.
			if(UserSession.readPreference(this, "t_sendJingWei")!=null&&sendJingWei==null){
				sendJingWei=UserSession.readPreference(this, "t_sendJingWei");
		    }
			if(UserSession.readPreference(this, "t_getJingWei")!=null&&getJingWei==null){
				getJingWei=UserSession.readPreference(this, "t_getJingWei");
		    }
			// Checks run in a fixed order and stop at the first empty field, so only one toast
			// shows. For example, with value and type both empty, only the value message appears.
			// Transport and city are not checked.
			if("".equals(goodsValue)) {
				Toast.makeText(getApplicationContext(), "请填写物品价值！", Toast.LENGTH_SHORT).show();
				return;
			}else if("".equals(goodsType)){
				Toast.makeText(getApplicationContext(), "请选择物品类型！", Toast.LENGTH_SHORT).show();
				return;
			}else if("".equals(itemName)){
				Toast.makeText(getApplicationContext(), "请填写取货名称！", Toast.LENGTH_SHORT).show();
				return;
			}else if("".equals(sendAddress)){
				Toast.makeText(getApplicationContext(), "请填写发货地！", Toast.LENGTH_SHORT).show();
				return;
			}else if("".equals(getAddress)){
				Toast.makeText(getApplicationContext(), "请填写收货地！", Toast.LENGTH_SHORT).show();
				return;
			}
			   // district is sent as area, but it is only set by a send-address result, so it is
			   // null when the send address came from preferences.
			   intent=new Intent(this,ReleaseA.class);//进入发布页面
			   intent.putExtra("itemType", goodsType);
			   intent.putExtra("itemName", itemName);
			   intent.putExtra("itemValue", goodsValue);
			   intent.putExtra("vehicle", traffic);
			   intent.putExtra("currentCity", currentCity);
			   intent.putExtra("area", district);
			   intent.putExtra("deliveryPlace", sendAddress);
			   intent.putExtra("receivingLand", getAddress);
			   intent.putExtra("sendJingWei", sendJingWei);
			   intent.putExtra("getJingWei", getJingWei);
			   startActivity(intent);
			   overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
			break;
		 case R.id.ll_goodsType:
			 showChoiceDialog("goodsType");
			 break;
		case R.id.et_pickUp:
			 // This wipes the text even when it was restored from preferences.
			 pickUpEdit.setText("");
			 break;
		 case R.id.ll_traffic:
			 showChoiceDialog("traffic");
			 break;
		 case R.id.ll_currentCity://当前城市选择
			 intent =new Intent(this, SwitchCityA.class);
			 // Request code 3 marks the city picker; onActivityResult reads listItemValue for it.
			 startActivityForResult(intent,3);
				overridePendingTransition(R.anim.tran_in, R.anim.tran_out);	 
		     	break;	 
		 case R.id.tv_sendAddress://发货地
			 openAddressSearch(1);
			 break;
		 case R.id.tv_getAddress://收货地
			 openAddressSearch(2);
			 break;
		 case R.id.buya_imagebutton2://地址查询
			 openAddressSearch(2);
		 	 break;
		 case R.id.ll_fabushixiang:
			 Intent intent1 =new Intent(this, shuoming.class);//进入发布说明
			 startActivity(intent1); 
			    overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
		    break;
		}
	}
	
	/**
	 * requestCode 1 means the send address and 2 the receive address, and onActivityResult routes
	 * results by it. With city null only a toast shows. An empty city still opens the search, just
	 * without a city extra.
	 */
	public void openAddressSearch(int requestCode){
		Intent intent=new Intent();
		intent.setClass(this, BaiDuSearchA.class);
		if(city==null){
			Toast.makeText(getApplicationContext(), "请输入所在城市！", Toast.LENGTH_SHORT).show();
		}else {
			if (!city.equals("")) {
		        intent.putExtra("city", city);
		    }
			startActivityForResult(intent, requestCode);
          	overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
		}
	}

	
	/**
	 * Any type other than "goodsType" gets the transport list. Item 0 is only pre-checked, and a
	 * pick takes effect through SpinnerChoiceListener, which receives type.
	 */
	private void showChoiceDialog(final String type) {
		if ("goodsType".equals(type)) {
			items = new String[]{"鲜花", "蛋糕", "生鲜果蔬", "办公用品", "电子数码", "家居生活", "食品小吃","其它"}; 
		}else{
			items = new String[]{"自行车", "电瓶车","摩托车","驾车","地铁","公交","步行"}; 
		}
		// The dialog is stored in the shared dialog field, replacing any earlier reference.
		dialog = new AlertDialog.Builder(SendCourierA.this)
				.setSingleChoiceItems(items, 0, new SpinnerChoiceListener(this,type))
				.setNegativeButton("取消", new NoOpDialogListener(this))
				.show();
	}

	
	/**
	 * Codes 1 and 2 come from openAddressSearch and 3 from the city picker. Result code 1 carries
	 * the address under currentLocation and 2 under addressName, each with coordinates under
	 * jingwei. Only send-address results update district. Any other combination, such as a
	 * cancelled search, is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    if(requestCode==1&&resultCode==1){
	    	sendAddress=data.getStringExtra("currentLocation");
	    	sendJingWei=data.getStringExtra("jingwei");
	    	district = data.getStringExtra("district");
    		sendAddressText.setText(sendAddress);
   			sendAddressText.setFocusableInTouchMode(true);
	    }else if(requestCode==1&&resultCode==2){
	    	sendAddress=data.getStringExtra("addressName");
	    	district = data.getStringExtra("district");
    		sendAddressText.setText(sendAddress);
   			sendAddressText.setFocusableInTouchMode(true);
	    	sendJingWei=data.getStringExtra("jingwei");
	    }else if(requestCode==2&&resultCode==1){
	    	getAddress=data.getStringExtra("currentLocation");
    		getAddressText.setText(getAddress);
   			getAddressText.setFocusableInTouchMode(true);
	    	getJingWei=data.getStringExtra("jingwei");
	    }else if(requestCode==2&&resultCode==2){
	    	getAddress=data.getStringExtra("addressName");
    		getAddressText.setText(getAddress);
   			getAddressText.setFocusableInTouchMode(true);
	    	getJingWei=data.getStringExtra("jingwei");
	    }else if(requestCode==3 && resultCode==1){
	    	// The city chosen here is used by later address searches but is not saved to
	    	// preferences by this method.
	    	city=data.getStringExtra("listItemValue");
	    	currentCityText.setText(city);
	    }
	}
	
	
	//初始化时间Spinner
	private void initTimeSpinners()
	{
		// timeDialogView must already hold an inflated view containing these spinners, since it
		// starts null.
		hourSpinner = (Spinner)this.timeDialogView.findViewById(R.id.sp_hour);
		minuteSpinner = (Spinner)this.timeDialogView.findViewById(R.id.sp_minute);
		secondSpinner = (Spinner)this.timeDialogView.findViewById(R.id.sp_second);
		
		// The entries come from AppConfig.HOURS, MINUTES and SECONDS, and each spinner starts at
		// index 0.
		hourAdapter = new ArrayAdapter<String>(this , android.R.layout.simple_spinner_item, AppConfig.HOURS);
		hourSpinner.setAdapter(hourAdapter);
		hourSpinner.setSelection(0,true);  //设置默认选择项，此处为默认选择第0个值
		
		minuteAdapter = new ArrayAdapter<String>(this , android.R.layout.simple_spinner_item, AppConfig.MINUTES);
		minuteSpinner.setAdapter(minuteAdapter);
		minuteSpinner.setSelection(0, true);
		
		secondAdapter = new ArrayAdapter<String>(this , android.R.layout.simple_spinner_item, AppConfig.SECONDS);
		secondSpinner.setAdapter(secondAdapter);
		secondSpinner.setSelection(0, true);
		
		// Open drop-downs use the platform single-choice dialog row layout.
		hourAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
		minuteAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
		secondAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
		
		//小时变化时监听器
		hourSpinner.setOnItemSelectedListener(new FirstSpinnerSelectListener(this));
		//小时变化时监听器（覆盖上一个）
		hourSpinner.setOnItemSelectedListener(new SecondSpinnerSelectListener(this));
		//分钟变化时监听器
		minuteSpinner.setOnItemSelectedListener(new TimeSpinnerSelectListener(this));
	
		
		
	}
	
	
	/**
	 * Shows the given view with confirm and cancel buttons, and confirm is handled by
	 * ConfirmSelectionListener. It reuses the dialog field that showChoiceDialog also writes.
	 */
	private void showViewDialog(View viewDialog){
		dialog = new AlertDialog.Builder(SendCourierA.this)
    	.setView(viewDialog)
		.setPositiveButton("确定",new ConfirmSelectionListener(this))
		.setNegativeButton("取消", new SendCourierNoOpDialogListener(this))
		.show();
	}
	
}
