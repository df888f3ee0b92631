/*
 * Second step of the request: it shows the description and city handed over by Bwb and gathers the
 * address, visit time, phone, payment type and money amount before publishing. onCreate fixes
 * orderType to "O", binds views, loads the intent extras plus the stored phone and user id, builds
 * the date picker, and then routes the listed views to the single onClick dispatcher. City and
 * address come back through onActivityResult, from SwitchCityA under request 1 and from
 * BaiDuSearchA under request 2, which also supplies "jingwei" and "district". On commit,
 * readFormFields copies the views into fields, validateForm checks them in a fixed order, and only
 * then does submitTask start on a new thread behind a loading dialog.
 */
package com.sylaria.weixiu.activity.homepage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.BaiDuSearchA;
import com.sylaria.weixiu.activity.baidumap.DemoApplication;
import com.sylaria.weixiu.activity.switchcity.SwitchCityA;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.main.MainActivityA;
import com.sylaria.weixiu.util.DateUtil;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Bwb2 extends BaseActivity implements View.OnClickListener {

    private static final int MIN_PHONE_LENGTH = 8;
    private static final int MAX_ADDRESS_LENGTH = 200;


    ProgressDialog progressDialog;
    String orderType;
    String soundFilePath;
    private MediaPlayer player;
    private Button commitButton;
    private LinearLayout mapLayout;
    private TextView addressText;
    TextView payMethodText;
    TextView homeTimeText;
    private ImageView backImageView;
    private ImageView voicePlayImage;
    private Button payButton;
    private Button cancelButton;
    private EditText moneyEdit;
    private EditText phoneEdit;
    private TextView timeText;
    private TextView cityText;
    private TextView itemText;
    private RelativeLayout cityLayout;
    private RelativeLayout payMethodLayout;

    com.sylaria.weixiu.util.HttpHelper httpHelper;
    com.sylaria.weixiu.b.HelpMeSendRecord dataSource = new com.sylaria.weixiu.b.HelpMeSendRecord();
    /**
     * submitTask and submitHandler are created at construction with Bwb2.this, so both exist
     * before onCreate.
     */
    Runnable submitTask = new PublishTaskRunnable(Bwb2.this);
    Handler submitHandler = new PublishResultHandler(Bwb2.this);
    com.sylaria.weixiu.util.timepicker.DatePicker datePicker;
    String longitudeLatitude;
    private String selectedCity;
    String district;
    private String currentAddress;
    private String defaultCity;
    String city;
    String description;
    String address;
    String phoneNumber;

    String homeTime;
    private String payMethodName;
    private String selectedPayType;
    /**
     * 0 stands for "not entered": validateForm rejects it, and readFormFields resets it to 0 for
     * an empty box.
     */
    int moneyAmount = 0;
    String userId;

    private int maxLength = 8;
    private TextView hintText;
    private LinearLayout layoutHolder;
    private ProgressBar progressBar;
    private float recordVolume;
    private boolean isPlaying;
    private int playDuration;
    private String recordFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bwb2);
        orderType = "O";
        // bindViews must come first, because loadIntentData writes into cityText, itemText and
        // phoneEdit, and initListeners attaches to the bound views.
        bindViews();
        loadIntentData();
        initListeners();
    }
    private void initListeners() {
        backImageView.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        payMethodLayout.setOnClickListener(this);
        mapLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        addressText.setOnClickListener(this);
        homeTimeText.setOnClickListener(this);
    }

    private void loadIntentData() {
        // The cast only works when the application class is DemoApplication or a subclass of it;
        // otherwise it throws ClassCastException.
        DemoApplication baiDuApp = (DemoApplication) getApplicationContext();
        String presetCity = baiDuApp.city;
        // If the application has no city, defaultCity stays null, and openMapSearch will then show
        // a toast instead of opening the map.
        if (presetCity != null) {
            defaultCity = presetCity;
        }
        if (getIntent() != null) {
            soundFilePath = getIntent().getStringExtra("soundFile");
            description = getIntent().getStringExtra("shuoming");
            city = getIntent().getStringExtra("city");
        }
        cityText.setText(city);
        itemText.setText(description);
        phoneEdit.setText(UserPrefs.getPhone(getApplicationContext()));
        userId = UserPrefs.getUserId(getApplicationContext());
        // The picker is built last and is shown only when tv_hometime is tapped.
        initDatePicker();
    }

    private void bindViews() {
        commitButton = (Button) findViewById(R.id.bt_commit);
        mapLayout = (LinearLayout) findViewById(R.id.ll_lookMap);
        addressText = (TextView) findViewById(R.id.tv_mAdderss);
        payMethodText = (TextView) findViewById(R.id.tv_payMethod);
        cityLayout = (RelativeLayout) findViewById(R.id.rl_city);
        payMethodLayout = (RelativeLayout) findViewById(R.id.rl_pay);
        cityText = (TextView) findViewById(R.id.tv_mCity);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        moneyEdit = (EditText) findViewById(R.id.et_money);
        homeTimeText = (TextView) findViewById(R.id.tv_hometime);
        backImageView = (ImageView) findViewById(R.id.iv_back);
        itemText = (TextView) findViewById(R.id.tv_shixiang);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.tran_previous_in,
                        R.anim.tran_previous_out);
                break;
            case R.id.rl_city:
                Intent intent;
                try {
                    intent = new Intent(Bwb2.this, SwitchCityA.class);
                    // Request code 1 is matched in onActivityResult only when the result code is
                    // also 1.
                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.tv_mAdderss:
                // This path and ll_lookMap both use request code 2, but they pass different
                // cities. This one uses defaultCity from the application, while ll_lookMap uses
                // city from the intent or from SwitchCityA.
                openMapSearch(2);
                break;
            case R.id.ll_lookMap:
                intent = new Intent();
                intent.setClass(Bwb2.this, BaiDuSearchA.class);
                intent.putExtra("city", city);
                startActivityForResult(intent, 2);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.rl_pay:
                // The pay-type dialog opens only when isAuthorized returns false; otherwise the
                // tap does nothing.
                if (!com.sylaria.weixiu.service.session.StatusChecker.isAuthorized()) {
                    showPayMethodDialog();
                }
                break;
            case R.id.bt_commit:
                submitOrder();
                break;
            case R.id.tv_hometime:
                datePicker.show();
                break;
            default:
                break;
        }
    }

    private void initDatePicker() {
        datePicker = new com.sylaria.weixiu.util.timepicker.DatePicker(
                Bwb2.this,
                com.sylaria.weixiu.util.timepicker.DatePicker.DatePickerType.ALL);
        // The picker starts at the current moment, and with cyclic set its wheels wrap around at
        // both ends.
        datePicker.setTime(new Date());
        datePicker.setCyclic(true);
        datePicker.setOnTimeSelectListener(new DateSetListener(Bwb2.this));
    }

    public static String formatDateTime(Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe to
        // share. The pattern gives 24-hour time to the minute, with zero padding.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    private void openMapSearch(int requestCode) {
        Intent intent = new Intent();
        intent.setClass(Bwb2.this, BaiDuSearchA.class);
        // There are three cases. With a null defaultCity only a toast appears. With an empty one
        // the map opens without a city extra. Otherwise the city is passed along.
        if (defaultCity == null) {
            Toast.makeText(getApplicationContext(), "请输入所在城市！", Toast.LENGTH_SHORT)
                    .show();
        } else {
            if (!defaultCity.equals("")) {
                intent.putExtra("city", defaultCity);
            }
            startActivityForResult(intent, requestCode);
            overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
        }
    }

    /**
     * nextIntent stays null until the first valid commit, and it is assigned before the submit
     * thread starts.
     */
    Intent nextIntent;

    private void submitOrder() {
        if (validateForm()) {
            progressDialog = new LoadingDialog(Bwb2.this,
                    "正在发布...！", R.anim.frame_anim);
            progressDialog.show();
            nextIntent = new Intent(Bwb2.this, MainActivityA.class);
            // Each valid commit starts a new Thread around the same submitTask instance, so a
            // second tap runs it again.
            new Thread(submitTask).start();
        }
    }

    private boolean validateForm() {
        boolean valid = false;
        readFormFields();
        // The checks stop at the first failure, in this order: city, address, phone, money. For
        // example, an empty address with an empty phone shows only the address toast.
        if ("".equals(selectedCity)) {
            Toast.makeText(Bwb2.this, "城市不能为空！", Toast.LENGTH_SHORT)
                    .show();
        } else if ("".equals(address)) {
            Toast.makeText(Bwb2.this, "地址不能为空！", Toast.LENGTH_SHORT)
                    .show();
        } else if ("".equals(phoneNumber)) {
            Toast.makeText(Bwb2.this, "电话号码不能为空！", Toast.LENGTH_SHORT)
                    .show();
        } else if (moneyAmount == 0) {
            Toast.makeText(Bwb2.this, "愿付报酬不能为空！", Toast.LENGTH_SHORT)
                    .show();
        } else {
            valid = true;
        }
        return valid;
    }

    private void readFormFields() {
        selectedCity = cityText.getText().toString();
        address = addressText.getText().toString();
        homeTime = homeTimeText.getText().toString();
        // An empty visit time falls back to DateUtil.getNowDateTime(), so a missing time never
        // fails validation.
        if ("".equals(homeTime)) {
            homeTime = DateUtil.getNowDateTime();
        }
        phoneNumber = phoneEdit.getText().toString();
        if (!"".equals(moneyEdit.getText().toString())) {
            // parseInt throws NumberFormatException for non-digit text or values above 2147483647.
            // Nothing here catches it.
            moneyAmount = Integer.parseInt(moneyEdit.getText().toString());
        } else {
            moneyAmount = 0;
        }
    }

    private void showPayMethodDialog() {
        final String[] choiceItems = {"在线支付", "现金支付(货物到时支付现金给快递员)"};
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("请选择付款方式");
        // Item 0 starts checked when the dialog opens.
        alertDialogBuilder.setSingleChoiceItems(choiceItems, 0,
                new PayTypeClickListener(Bwb2.this, choiceItems));
        alertDialogBuilder.setNegativeButton("取消",
                new NoPayTypeListener(Bwb2.this));
        alertDialogBuilder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these request and result code pairs read data. Any other result code is ignored, so
        // data is never touched for the other codes.
        if (requestCode == 1 && resultCode == 1) {
            city = data.getStringExtra("listItemValue");
            cityText.setText(city);
        }
        if (requestCode == 2 && resultCode == 1) {
            currentAddress = data.getStringExtra("currentLocation");
            addressText.setText(currentAddress);
            longitudeLatitude = data.getStringExtra("jingwei");
            district = data.getStringExtra("district");
        } else if (requestCode == 2 && resultCode == 2) {
            currentAddress = data.getStringExtra("addressName");
            addressText.setText(currentAddress);
            longitudeLatitude = data.getStringExtra("jingwei");
            district = data.getStringExtra("district");
        }
    }
}
