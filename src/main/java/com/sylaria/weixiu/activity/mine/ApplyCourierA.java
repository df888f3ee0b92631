/*
 * Collects a courier application: photos, identity and contact fields, and an address chosen from
 * three linked spinners, then sends it as one record. Loading starts in onCreate, where a
 * background thread fetches the express-company list and signals the handler. Each photo tap sets
 * the static photoType code ("4" work photo, "1" half-body, "2" ID front, "3" ID back). The
 * capture or pick result goes to the crop screen, and the crop result is stored as a Bitmap plus a
 * Base64 JPEG. Submission validates the form on the main thread, then runs submitTask on a new
 * thread.
 */
package com.sylaria.weixiu.activity.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.sylaria.weixiu.activity.baidumap.DemoApplication;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.service.api.WeixiuApi;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.StreamAndPhoneUtil;
import com.sylaria.weixiu.util.UserPrefs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//快递员报名提交
public class ApplyCourierA extends BaseActivity implements OnClickListener {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws; initViews must
		// run before startLoading so the views exist when results arrive.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mine_applycourier);
		initViews();
		startLoading();
	}
		
	ProgressDialog progressDialog;
	String submitResult;
	
	private void startLoading(){
		// Replaces the dialog built in initViews; the dialog shown here stays open while
		// ApplyCourierInitThread runs.
		progressDialog = new LoadingDialog(this, "正在拼命加载中...", R.anim.frame_anim);
		progressDialog.show();
		new ApplyCourierInitThread(this).start();//开启多线程来避免主界面卡死
	}
	
	private String expressJson;
	
	//获取快递公司列表
	protected void loadExpressList() {
		// Does blocking network I/O, so it must run off the main thread; Android rejects network
		// calls on it.
		String url=AppConfig.SERVER + "/weixiu/findExpress.action?type=K";
		HttpClient client=new DefaultHttpClient();
		HttpGet get=new HttpGet(url);
		try {
			HttpResponse response=client.execute(get);
			// Only an HTTP 200 body is read. Any other status, or an I/O or protocol exception,
			// sends no message, so expressJson keeps its earlier value.
			if(response.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
				HttpEntity entity=response.getEntity();
				InputStream  is=entity.getContent();
				//解析流
				expressJson=StreamAndPhoneUtil.readStream(is);
				System.out.println("快递公司："+expressJson);
				
				if(expressJson!=null){
					// The handler is only signalled when the stream produced a non-null string;
					// parseExpressList relies on that, because it parses expressJson without a
					// null check.
					handler.sendEmptyMessage(7);//拿到快递公司的数据
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	static int startIndex;
	static int endIndex;
	/**
	 * Index of the province the address spinners start on; initAddressSpinners hard-codes the same
	 * index 3.
	 */
	static int provincePosition = 3;

	private ImageView faceImage;//工作照
	private ImageView halfBodyImage;//半身照
	private ImageView idCardFrontImage;//身份证正面照
	private ImageView idCardBackImage;//身份证反面照
	private ImageView backButton;//回退 返回
	
	TextView addressText;//地址
	private EditText nameEdit;//真实姓名
	private EditText idCardEdit;//身份证号
	private EditText phoneEdit;//联络人电话
	private EditText selfPhoneEdit;//本人电话
	private EditText invitationEdit;//邀请码
	private EditText areaEdit;//小区名称
	
	private LinearLayout addressLayout;//选择地址的布局
	private LinearLayout timeLayout;//选择时间的布局
	private LinearLayout occupationLayout;//职业选项
	private LinearLayout educationLayout;//选择学历的布局
	private LinearLayout trafficLayout;//选择交通工具的布局
	private LinearLayout agreementLayout;//注册协议的布局
	TextView timeText;//时间 到 时间
	TextView educationText;//学历
	private TextView occupationText;//职业

	TextView trafficText;//交通工具
	private TextView submitButton;//提交按钮

	private String addressValue;//地址
	private String nameValue;//姓名
	private String idCardValue;
	private String extraValue;
	private String phoneValue;
	private String selfPhoneValue;
	private String invitationValue;
	private String areaValue;
	private String timeValue;
	private String spareValue;
	private String educationValue;
	private String occupationValue;
	private String trafficValue;
	
	private File tempPhotoFile;//暂存照片的SD卡路径
	private Bitmap cachedBitmap;
	/**
	 * Static, so the code is shared by every instance and kept across a recreated activity in the
	 * same process. onActivityResult reads it to decide which slot a returned photo fills, so it
	 * must be set before the camera or picker starts.
	 */
	private static String photoType;
	
	private Bitmap faceBitmap;
	private Bitmap halfBodyBitmap;
	private Bitmap idCardFrontBitmap;
	private Bitmap idCardBackBitmap;
	/**
	 * The Base64 photo strings are static too; a value from an earlier visit stays until a new
	 * crop result replaces it.
	 */
	private static String faceImageBase64;
	private static String halfBodyBase64;
	private static String idCardFrontBase64;
	private static String idCardBackBase64;
	
	//当前显示的对话框
    AlertDialog dialog;
    private View addressView = null;//引入包含三个spinner的views
    Spinner provinceSpinner = null;//省
    Spinner citySpinner = null;//市
    Spinner countySpinner = null;//县区
    ArrayAdapter<String> provinceAdapter = null;
    ArrayAdapter<String> cityAdapter = null;
    ArrayAdapter<String> countyAdapter = null;
    static String startTime = null;
    static String endTime = null;
    String selectedProvince;//选择的省份
    String selectedCity;
    String selectedCounty;
    
    /**
     * Sent as the work-time type on submit; it stays 0 unless a listener sets it.
     */
    int workTimeType;//点击选项的状态标志 
	
	Map<String, Integer> expressCompanies;//快递公司s
	
	//拍照获取图片
	final void capturePhoto(){
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");//调用系统相机获取图片
		// Without mounted storage no EXTRA_OUTPUT is set. The camera then writes no file here, and
		// the request-code-1 branch of onActivityResult shows a toast instead of cropping.
		if (isSdCardMounted()) {
			Log.e("", "有SD卡，进来了");
			// Each file name must match the one onActivityResult builds for the same photoType,
			// because that method reopens the file by name to crop it.
			if ("4".equals(photoType)) {
				Log.e("", "有SD卡，---》也进来了");
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
								"temp_photo.jpg")));//将拍取得的图片存零时的SD卡中
			}else if ("1".equals(photoType)) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
								"halfbody.jpg")));//将拍取得的图片存零时的SD卡中
			}else if ("2".equals(photoType)) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
								"idcardpositive.jpg")));//将拍取得的图片存零时的SD卡中
			}else if ("3".equals(photoType)) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
								"idcardnegative.jpg")));//将拍取得的图片存零时的SD卡中
			}
		}
		// Request code 1 sends the camera result to the capture branch of onActivityResult; 2 is
		// the gallery and 3 the crop.
		startActivityForResult(intent, 1);

	}
	//从相册添加
	final void pickFromGallery(){
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");//相片类型
		startActivityForResult(intent, 2);
	}

	private void initViews(){
		faceImage = (ImageView)findViewById(R.id.iv_face);
		halfBodyImage = (ImageView)findViewById(R.id.iv_halfBody);
		idCardFrontImage = (ImageView)findViewById(R.id.iv_idCardPositive);
		idCardBackImage = (ImageView)findViewById(R.id.iv_idCardNegative);
		backButton = (ImageView)findViewById(R.id.iv_back);
		addressText = (TextView)findViewById(R.id.tv_address);
		nameEdit = (EditText)findViewById(R.id.et_name);
		idCardEdit = (EditText)findViewById(R.id.et_idcard);
		phoneEdit = (EditText)findViewById(R.id.et_phone);
		selfPhoneEdit = (EditText)findViewById(R.id.et_phone_self);
		// Unless channelCode is "FL", the self-phone field is prefilled from the stored "userid"
		// preference.
		if(!AppConfig.channelCode.equals("FL")){//读缓存
			selfPhoneEdit.setText(UserSession.readPreference(getApplicationContext(), "userid"));//自动填写手机号
		}
		invitationEdit = (EditText)findViewById(R.id.et_invitationCode);
		areaEdit = (EditText)findViewById(R.id.et_area);
		
		addressLayout = (LinearLayout)findViewById(R.id.ll_adress);
		
		timeLayout = (LinearLayout)findViewById(R.id.ll_time);
		educationLayout = (LinearLayout)findViewById(R.id.ll_education);
		trafficLayout = (LinearLayout)findViewById(R.id.ll_traffic);
		agreementLayout = (LinearLayout)findViewById(R.id.ll_agreement);
		
		timeText = (TextView)findViewById(R.id.tv_time);
		educationText = (TextView)findViewById(R.id.tv_education);
		occupationText = (TextView)findViewById(R.id.tv_occupation);
		occupationText.setText("自由接单人");
		
		trafficText = (TextView)findViewById(R.id.tv_traffic);
		submitButton = (TextView)findViewById(R.id.tv_submit);
		
		progressDialog = new LoadingDialog(this, "正在拼命加载中...", R.anim.frame_anim);
		
		faceImage.setOnClickListener(this);
		halfBodyImage.setOnClickListener(this);
		idCardFrontImage.setOnClickListener(this);
		idCardBackImage.setOnClickListener(this);
		backButton.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		educationLayout.setOnClickListener(this);
		trafficLayout.setOnClickListener(this);
		agreementLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
	
	@SuppressLint("InflateParams")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.iv_face:
			// The work photo always goes straight to the camera; the other three photos first show
			// a source dialog handled by ChoiceDialogListener.
			photoType = "4";//带过去拍照的类型
			capturePhoto();
			break;
		case R.id.iv_idCardPositive:
			photoType ="2";
			showPhotoSourceDialog();//显示照片来源选择列表对话框
			break;
		case R.id.iv_idCardNegative:
			photoType ="3";
			showPhotoSourceDialog();//显示照片来源选择列表对话框
			break;	
		case R.id.iv_halfBody:
			photoType ="1";
			showPhotoSourceDialog();//显示照片来源选择列表对话框
			break;	

		case R.id.ll_adress:
			LayoutInflater factory = (LayoutInflater) this.getSystemService(
					Service.LAYOUT_INFLATER_SERVICE);//布局组装工厂；
			// A new address view is inflated on each tap, so the spinners are rebuilt and reset to
			// province 3 every time the dialog opens.
			addressView = factory.inflate(R.layout.mine_apply_address, null);
			initAddressSpinners();
			showAddressDialog(addressView);//选择省市县
			break;	
			
		case R.id.ll_time:
			// The "1" passed here is the selectType that TimeSelectListener receives for this
			// first time choice.
			showTimeDialog("请选择开始时间", "1");
			break;	
		case R.id.ll_occupation:
			showOptionDialog("occupation");
			break;	
		case R.id.ll_education:
			showOptionDialog("education");
			break;	
		case R.id.ll_traffic:
			showOptionDialog("traffic");
			break;	

		case R.id.ll_agreement:
			startActivity(new Intent(this, MineAgreementA.class));
			break;
		case R.id.tv_submit:			
			// All fields are read again on each submit; submitApplication uses these copies, not
			// the live views.
			addressValue = addressText.getText().toString();
			nameValue = nameEdit.getText().toString();
			idCardValue = idCardEdit.getText().toString();
			phoneValue = phoneEdit.getText().toString();
			selfPhoneValue = selfPhoneEdit.getText().toString();
			invitationValue = invitationEdit.getText().toString();
			areaValue = areaEdit.getText().toString();
			timeValue = timeText.getText().toString();
			
			educationValue = educationText.getText().toString();
			occupationValue = occupationText.getText().toString();
			trafficValue = trafficText.getText().toString();
			// Checks run in order, and the first failure shows a toast and stops. Address,
			// invitation code, area, time, education and traffic are read but not checked. The
			// work photo is checked first, before any text field.
			if (faceBitmap == null) {
				Toast.makeText(this, "请上传工作照！", Toast.LENGTH_SHORT).show();
			}else if ("".equals(nameValue)) {
				Toast.makeText(this, "真实姓名不能为空！", Toast.LENGTH_SHORT).show();									
			}else if ("".equals(idCardValue)) {
				Toast.makeText(this, "身份证号不能为空！", Toast.LENGTH_SHORT).show();									
			}else if ("".equals(phoneValue)) {
				Toast.makeText(this, "联络人电话不能为空！", Toast.LENGTH_SHORT).show();									
			}else if (!StreamAndPhoneUtil.isPhoneNumber(phoneValue)) {
				Toast.makeText(this, "联络人手机号码不符合规范，请认真填写", Toast.LENGTH_SHORT).show();									

				
			}else if (!StreamAndPhoneUtil.isPhoneNumber(selfPhoneValue)) {
				Toast.makeText(this, "本人手机号码不符合规范，请确认无误", Toast.LENGTH_SHORT).show();									

			}else if ("".equals(selfPhoneValue)) {
				Toast.makeText(this, "本人不能为空！", Toast.LENGTH_SHORT).show();									

			}else if ("".equals(occupationValue)) {
				Toast.makeText(this, "职业不能为空！", Toast.LENGTH_SHORT).show();									
			}else if (halfBodyBitmap == null) {
				Toast.makeText(this, "请上传身份半身照！", Toast.LENGTH_SHORT).show();
			}else if (idCardFrontBitmap == null) {
				Toast.makeText(this, "请上传身份证正面照！", Toast.LENGTH_SHORT).show();
			}else if (idCardBackBitmap == null) {
				Toast.makeText(this, "请上传身份证反面照！", Toast.LENGTH_SHORT).show();
			} else {
				// Only reached when every check passed; the new dialog replaces the field, so the
				// one from startLoading is no longer referenced here.
				progressDialog = new LoadingDialog(this, "正在提交中...", R.anim.frame_anim);
				progressDialog.show();
				new Thread(submitTask).start();//多线程处理，避免主界面卡死	
			}
			break;	
		default:
			break;
		}		
	}
	
	//提交报名信息
	Runnable submitTask=new CourierRequestTask(this);//发布线程
	
	//处理子线程发来的消息
	Handler handler=new ApplyCourierHandler(this);
	
	/**
	 * Builds one DetailedRecord from the copied field values and the static Base64 photos, then
	 * submits it through WeixiuApi and stores the result string in submitResult. If anything
	 * throws, the exception is printed and the previous submitResult is returned, which is null if
	 * no submission has succeeded.
	 */
	public String submitApplication() {
		try {
			
			DetailedRecord detailedRecord=new DetailedRecord();
			detailedRecord.setUserId(//用户id
					UserPrefs.getUserId(this));
			detailedRecord.setWorkPhoto(faceImageBase64);//工作照
			detailedRecord.setApplicantCity(addressValue);//地址
			detailedRecord.setRealName(nameValue);//姓名
			detailedRecord.setIdCard(idCardValue);//身份证号
			detailedRecord.setContactPhone(phoneValue);//联络人电话

			detailedRecord.setPositivePhoto(halfBodyBase64);//半身照
			detailedRecord.setPositiveCard(idCardFrontBase64);//身份证正面照
			detailedRecord.setConCard(idCardBackBase64);//反面照
			detailedRecord.setApplicantInviteCode(invitationValue);//邀请码
			// Service area and single-time come from the application object's unit and street
			// fields, not from the area and time text read on submit.
			detailedRecord.setServiceArea(((DemoApplication) getApplicationContext()).unit);
			detailedRecord.setSingleTime(((DemoApplication) getApplicationContext()).street);
			detailedRecord.setEducation(educationValue);//学历

			detailedRecord.setApplicantOccupation(occupationValue);//职业
			detailedRecord.setVehicle(trafficValue);//选择交通工具
			detailedRecord.setWorkTimeType(workTimeType);//选择接单时间
			detailedRecord.setPhone(selfPhoneValue);//本人电话
			
			// Blocking network call; the method must not be invoked on the main thread.
			HttpHelper api=WeixiuApi.submitSelfDelivery(detailedRecord);//提交报名
			
			String statusCode=api.getResult();
			submitResult=statusCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return submitResult;
	}
	
	/**
	 * Expects JSON shaped like {"messageHelper":{"list":[{"name":"A","id":5},...]}} and maps each
	 * name to its id. A repeated name keeps the last id. A missing key or wrong type stops the
	 * loop at that entry, and earlier entries stay in the map.
	 */
	final void parseExpressList() {	
		//解析快递公司的列表
		try {
			
			JSONObject jsonChildObject=new JSONObject(expressJson).getJSONObject("messageHelper");
			JSONArray jsonArray=jsonChildObject.getJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				
				JSONObject company=jsonArray.getJSONObject(i);
				String name=company.getString("name");
				int id=company.getInt("id");
				
				expressCompanies.put(name, id);
			}
		
		} catch (JSONException e) {
			e.printStackTrace();
		}	
	}
	
	//初始化spinner并设置
	private void initAddressSpinners() {
		// The spinners are looked up in the freshly inflated addressView, not in the activity
		// layout.
		provinceSpinner = (Spinner) addressView.findViewById(R.id.sp_province);
		citySpinner = (Spinner) addressView.findViewById(R.id.sp_city);
		countySpinner = (Spinner) addressView.findViewById(R.id.sp_county);
		
		// 将可选内容与ArrayAdapter连接起来
		provinceAdapter = new ArrayAdapter<String>(this, 
			android.R.layout.simple_spinner_item, AppConfig.provinceNames);
		provinceSpinner.setAdapter(provinceAdapter);
		// Passing true animates the jump. The city list is taken from cityNames[3] and the county
		// list from countyNames[3][0], so the three spinners start on a consistent province, city
		// and county.
		provinceSpinner.setSelection(3,true);
		cityAdapter = new ArrayAdapter<String>(this, 
				android.R.layout.simple_spinner_item, AppConfig.cityNames[3]);
		citySpinner.setAdapter(cityAdapter);
		citySpinner.setSelection(0,true);
		countyAdapter = new ArrayAdapter<String>(this, 
				android.R.layout.simple_spinner_item, AppConfig.countyNames[3][0]);
		countySpinner.setAdapter(countyAdapter);
		countySpinner.setSelection(0,true);
		
		// 设置下拉列表框的下拉选项样式
		provinceAdapter.setDropDownViewResource(
		android.R.layout.select_dialog_singlechoice);
		cityAdapter.setDropDownViewResource(
		android.R.layout.select_dialog_singlechoice);
		countyAdapter.setDropDownViewResource(
		android.R.layout.select_dialog_singlechoice);
		
		// 为省份下拉列表框选项改变绑定事件
		provinceSpinner.setOnItemSelectedListener(
		new ProvinceSelectListener(this));
		// 为地级市下拉列表框选项改变绑定事件
		citySpinner.setOnItemSelectedListener(
		new CitySelectListener(this));
		
	}
	
	//显示选择地址的对话框
	private void showAddressDialog(View view){
		// The dialog field holds the latest dialog so listeners can reach it; opening another
		// dialog overwrites the reference.
		dialog = new AlertDialog.Builder(this)
		.setView(view)
		.setPositiveButton("确定",
			new AddressConfirmListener(this))
		.setNegativeButton("取消", new NoOpClickListener(this)).show();			
	}
	
	//选图片上传方式
	private void showPhotoSourceDialog(){
		// Option 0 is preselected; ChoiceDialogListener receives the chosen index.
		dialog = new AlertDialog.Builder(this).setTitle("上传照片")
				.setSingleChoiceItems(AppConfig.photoSourceOptions, 0, new ChoiceDialogListener(this))
				.setNegativeButton("取消", new EmptyClickListener(this)).show();
	}
	
	//选择选项
	private void showOptionDialog(String type){
		String [] optionChoices = null;
		// Any type other than "education" gets the transport list, so "occupation" would show the
		// transport options too.
		if ("education".equals(type)) {
			optionChoices =new String [] {"初中","高中/中专技校","大专","本科及以上"};
		}else {
			optionChoices =new String [] {"自行车","电瓶车","摩托车","驾车","地铁","公交","步行"};
		}
		
		dialog = new AlertDialog.Builder(this).setSingleChoiceItems(optionChoices, 0,
				new CourierChoiceListener(this,type))
				.setNegativeButton("取消", new ApplyCourierDialogListener(this)).show();
	}
	
	//显示时间选择窗
	final void showTimeDialog(final String title, String selectType){
		dialog = new AlertDialog.Builder(this).setTitle(title)
				.setSingleChoiceItems(AppConfig.timeOptions, 0, new TimeSelectListener(this,selectType))
				.setNegativeButton("取消", new TimeDialogCancelListener(this)).show();
	}
	
	private boolean isSdCardMounted(){
		// Compares the storage state string with MEDIA_MOUNTED; any other state, including
		// read-only, counts as no card.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {//判断SD卡是否存在
			return true;
		}
		return false;
	}
	
	/**
	 * 处理拍照、相册和裁剪的返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {

			switch (requestCode) {
			case 2:// 相册
				// A cancelled pick usually returns null data, and then nothing is cropped.
				if (data != null) {
					cropPhoto(data.getData());
				}
				break;
			case 1:// 拍照
				// The camera branch checks resultCode, while the gallery and crop branches only
				// check data or nothing.
				if (resultCode != RESULT_OK) {//取消了拍照：没有照片可裁剪
					break;
				}
				if(isSdCardMounted()){//判断SDcard是否存在
					
					//拿到了照片对应的SD卡路径
					if ("4".equals(photoType)) {
						Log.e("", "照片来了");
						tempPhotoFile = new File(Environment.getExternalStorageDirectory(),
								"temp_photo.jpg");
					}else if ("1".equals(photoType)) {
						tempPhotoFile = new File(Environment.getExternalStorageDirectory(),
								"halfbody.jpg");
					}else if ("2".equals(photoType)) {
						tempPhotoFile = new File(Environment.getExternalStorageDirectory(),
								"idcardpositive.jpg");
					}else if ("3".equals(photoType)) {
						tempPhotoFile = new File(Environment.getExternalStorageDirectory(),
								"idcardnegative.jpg");
					}
					Log.e("", "照片来了2");
					cropPhoto(Uri.fromFile(tempPhotoFile));//拿到sdCard中缓存image
				}else{
					Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
				}
				break;
			// The crop result carries the bitmap as the "data" extra because cropPhoto asked for
			// return-data; photoType picks the slot and the preview view.
			case 3:// 裁剪
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				if ("4".equals(photoType)) {
					faceBitmap = data.getParcelableExtra("data");//Bitmap可系列化的对象
					faceImage.setImageBitmap(faceBitmap);//显示在按钮上
					faceBitmap.compress(CompressFormat.JPEG, 100, baos);//将Bitmap转为baos
				}else if ("1".equals(photoType)) {
					halfBodyBitmap = data.getParcelableExtra("data");//Bitmap可系列化的对象
					halfBodyImage.setImageBitmap(halfBodyBitmap);//显示在按钮上
					halfBodyBitmap.compress(CompressFormat.JPEG, 100, baos);//将Bitmap转为baos
				}else if ("2".equals(photoType)) {
					idCardFrontBitmap = data.getParcelableExtra("data");//Bitmap可系列化的对象
					idCardFrontImage.setImageBitmap(idCardFrontBitmap);//显示在按钮上
					idCardFrontBitmap.compress(CompressFormat.JPEG, 100, baos);//将Bitmap转为baos
				}else if ("3".equals(photoType)) {
					idCardBackBitmap = data.getParcelableExtra("data");//Bitmap可系列化的对象
					idCardBackImage.setImageBitmap(idCardBackBitmap);//显示在按钮上
					idCardBackBitmap.compress(CompressFormat.JPEG, 100, baos);//将Bitmap转为baos
				}
				// tempPhotoFile is only set by the camera branch and is not cleared after
				// deletion, so a later gallery crop retries deleting a file that is gone, and
				// delete returns false.
				if (tempPhotoFile != null) {//删除临时照片
					boolean photoDeleted_isSuccess = tempPhotoFile.delete();
					System.out.println("delete = " + photoDeleted_isSuccess);
				}
				
				baos.flush();
				baos.close();
	            byte[] bt = baos.toByteArray();//转换成了二进制文件
	            // Base64.DEFAULT inserts line breaks in the output. Any photoType other than "1",
	            // "2" or "3" is stored as the work photo.
	            byte[] encode = Base64.encode(bt, Base64.DEFAULT);
	            if ("1".equals(photoType)) {
					halfBodyBase64 = new String(encode);
				}else if ("2".equals(photoType)) {
					idCardFrontBase64 = new String(encode);
				}else if ("3".equals(photoType)) {
					idCardBackBase64 = new String(encode);
				}else {
					faceImageBase64 = new String(encode);
				}
				
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 设置剪切
	 * @param uri
	 */
	private void cropPhoto(Uri uri) {
		Log.e("","照片来了3");
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");//已经选择的图片Uri
		intent.putExtra("crop", "true");
		// Aspect 1 to 1.7 matches the output size: 250 × 1.7 = 425 pixels high.
		intent.putExtra("aspectX", 1);// 裁剪框比例
		intent.putExtra("aspectY", 1.7);
		intent.putExtra("outputX", 250);// 输出图片大小
		intent.putExtra("outputY", 425);
		intent.putExtra("outputFormat", "JPEG");// 图片格式
		intent.putExtra("noFaceDetection", true);// 取消人脸识别
		// Without return-data the bitmap is not put in the result Intent, and the crop branch of
		// onActivityResult would get no "data" extra.
		intent.putExtra("return-data", true);//否则返回不了Intent的对象
		startActivityForResult(intent, 3);
	}
	
}
