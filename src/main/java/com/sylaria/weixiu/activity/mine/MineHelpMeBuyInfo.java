/*
 * Shows one order's details and drives the actions open to the viewer. onCreate reads the order id
 * and source from the intent and binds views and listeners in initViews. loadOrderInfo then shows
 * a loading dialog and starts loadTask. The three bottom buttons are dispatched by their current
 * label text, so whatever sets those labels decides whether a tap pays, accepts, marks the repair
 * done, rates, cancels or opens the map. Returning from the rating or message screens with
 * RESULT_OK rebinds the views, hides the action areas and reloads.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vendor.sdk.ActivityAgent;
import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.BaseMapDemo;
import com.sylaria.weixiu.activity.homepage.CancelOrderA;
import com.sylaria.weixiu.activity.homepage.OlinePay;
import com.sylaria.weixiu.b.CourierInfo;
import com.sylaria.weixiu.b.HelpMeSend;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

public class MineHelpMeBuyInfo extends BaseActivity implements View.OnClickListener {

    TextView buyCourierNameText;
    TextView buyCourierPhoneText;
    TextView couriermobile;
    TextView timeText;
    String userToken;
    TextView itemNameText;
    TextView itemValueText;
    TextView itemWeightText;
    TextView exceptionText;
    TextView finishTimeText;
    TextView phoneText;
    TextView courierNameText;
    TextView courierPhoneText;
    TextView sendPeopleText;
    TextView noteText;
    TextView pickupAddressText;
    TextView acceptText;
    /**
     * Field initializers run in declaration order during construction, so every runnable and the
     * handler here receive this activity before onCreate runs.
     */
    Runnable refreshTask = new LoadUserInfoTask(this);
    TextView statusText;
    TextView itemTypeText;
    TextView titleText;
    TextView pickupTimeText;
    TextView feeText;
    TextView insuranceText;
    TextView totalFeeText;
    TextView paymentTypeText;
    TextView shippingCostText;
    TextView receiverText;
    TextView receiverPhoneText;
    TextView receiverAddressText;
    TextView explainText;
    LinearLayout contentLayout;
    private AlertDialog confirmDialog;
    private String pendingReason;
    ImageView backButton;
    Button singleButton;
    Button leftButton;
    Button rightButton;
    private LinearLayout bottomLayout;
    LinearLayout personalInfoLayout;
    LinearLayout elderInfoLayout;
    LinearLayout mapLayout;
    LinearLayout faPhoneLayout;
    LinearLayout shouPhoneLayout;
    LinearLayout danranPhoneLayout;
    TextView deliveryText;
    TextView itemTypeText2;
    ImageView insuranceImage;
    String fromActivity;
    String extraValue;
    Double reward;
    Button playButton;
    TextView singleInfoText;
    LinearLayout cardLayout;
    Button actionButton1;
    Button actionButton2;
    Button actionButton3;
    /**
     * Assigned outside this class's own methods; openMap and llWeizhi read its coordinate string,
     * so it has to be loaded before either is tapped.
     */
    HelpMeSend orderModel;
    protected CourierInfo courierInfo;
    HttpHelper helper;
    TextView faShouText;
    TextView myRoleText;
    String leaveMessage;
    String currentUserId;
    ProgressDialog loadingDialog;
    /**
     * Order id used for payment and the exception page, kept apart from orderId, which is the one
     * the cancel screen receives.
     */
    int payOrderId;
    Handler handler = new MineHelpMeBuyInfoHandler(this);
    Runnable loadTask = new LoadOrderDetailsTask(this);
    LinearLayout footerLayout;
    String sessionId;
    String userId;
    String authKey;
    /**
     * Comes from the "Id" extra, and is 0 when the intent carries none.
     */
    int orderId;
    Double destLat;
    Double destLng;
    int status;
    Runnable takeOrderTask = new BuyInfoTakeOrderTask(this);
    Runnable posterRatingTask = new BuyInfoPosterRatingTask(this);
    Runnable takerRatingTask = new SubmitReviewTask(this);
    Runnable checkPermissionTask = new CheckAcceptPermissionTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mine_history_helpsend);
        ActivityAgent.attach(this);

        orderId = getIntent().getIntExtra("Id", 0);
        fromActivity = getIntent().getStringExtra("what_from");
        initViews();
        loadOrderInfo();
    }

    public void initViews() {
        singleButton = (Button) findViewById(R.id.bt_single);
        leftButton = (Button) findViewById(R.id.bt_double_left);
        rightButton = (Button) findViewById(R.id.bt_double_right);
        playButton = (Button) findViewById(R.id.bt_bofang);
        exceptionText = (TextView) findViewById(R.id.tv_exception);
        courierNameText = (TextView) findViewById(R.id.tv_jdr_name);
        courierPhoneText = (TextView) findViewById(R.id.tv_jdr_phone);
        singleInfoText = (TextView) findViewById(R.id.tv_danren_xinxi);
        buyCourierNameText = (TextView) findViewById(R.id.buya_kuaidiren);
        buyCourierPhoneText = (TextView) findViewById(R.id.buya_kuaidiphone);
        mapLayout = (LinearLayout) findViewById(R.id.ll_lookMap);
        faPhoneLayout = (LinearLayout) findViewById(R.id.ll_fa_phone);
        danranPhoneLayout = (LinearLayout) findViewById(R.id.ll_danran_phone);
        shouPhoneLayout = (LinearLayout) findViewById(R.id.ll_shou_phone);
        personalInfoLayout = (LinearLayout) findViewById(R.id.ll_personalInformation);
        cardLayout = (LinearLayout) findViewById(R.id.ll_mingpian);
        elderInfoLayout = (LinearLayout) findViewById(R.id.ll_oldersInformation);
        backButton = (ImageView) findViewById(R.id.iv_back);
        receiverText = (TextView) findViewById(R.id.tv_shouhuoren);
        receiverPhoneText = (TextView) findViewById(R.id.tv_shouhuoren_dianhua);
        receiverAddressText = (TextView) findViewById(R.id.tv_shouhuodi);
        finishTimeText = (TextView) findViewById(R.id.tv_finishTime);
        paymentTypeText = (TextView) findViewById(R.id.tv_paymentType);
        shippingCostText = (TextView) findViewById(R.id.tv_shippingCost);
        sendPeopleText = (TextView) findViewById(R.id.tv_order_sendpeople);
        phoneText = (TextView) findViewById(R.id.tv_order_phoneNumber);
        pickupAddressText = (TextView) findViewById(R.id.tv_order_fahuodi);
        explainText = (TextView) findViewById(R.id.tv_textExplain);
        faShouText = (TextView) findViewById(R.id.tv_fa_shou);
        myRoleText = (TextView) findViewById(R.id.tv_wo_fa);
        itemNameText = (TextView) findViewById(R.id.tv_order_itemname);
        insuranceImage = (ImageView) findViewById(R.id.iv_jiajia);
        // Read again each time initViews runs, including the rebinds in onActivityResult.
        userToken = UserPrefs.getUserId(getApplicationContext());
        itemValueText = (TextView) findViewById(R.id.tv_order_jiazhi);
        itemWeightText = (TextView) findViewById(R.id.tv_order_itemzhongliang);
        deliveryText = (TextView) findViewById(R.id.tv_order_itempeisong);
        itemTypeText = (TextView) findViewById(R.id.tv_itemType);
        pickupTimeText = (TextView) findViewById(R.id.tv_qujianshijian);
        feeText = (TextView) findViewById(R.id.tv_feiyong);
        insuranceText = (TextView) findViewById(R.id.tv_jiajia);
        totalFeeText = (TextView) findViewById(R.id.tv_zongfeiyong);
        acceptText = (TextView) findViewById(R.id.tv_jieDan);
        singleButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        mapLayout.setOnClickListener(this);
        faPhoneLayout.setOnClickListener(this);
        shouPhoneLayout.setOnClickListener(this);
        danranPhoneLayout.setOnClickListener(this);
        exceptionText.setOnClickListener(this);
        faShouText.setOnClickListener(this);
        // The card and the play button get their own listener objects rather than this activity's
        // onClick.
        cardLayout.setOnClickListener(new OpenCourierInfoListener(this));
        playButton.setOnClickListener(new PlayVoiceClickListener(this));
    }

    /**
     * Static, so its value is shared by every instance of this activity in the process and
     * outlives a recreated activity.
     */
    static boolean isFirst = true;

    private void openMap() {
        // Coordinates come as "lat,lng|lat,lng"
        String zuobiao = this.orderModel.getJingwei();
        // The bar is escaped because split takes a regular expression, where a bare | matches the
        // empty string. For "30.5,114.3|30.6,114.4" the call becomes launch(this, 30.5, 114.3,
        // 30.6, 114.4, destLat, destLng). A string without "|" leaves strArr with one element, so
        // strArr[1] throws ArrayIndexOutOfBoundsException, and a non-numeric part makes
        // Double.valueOf throw NumberFormatException.
        String[] strArr = zuobiao.split("\\|");
        String[] strang = strArr[0].split("\\,");
        String[] endang = strArr[1].split("\\,");
        BaseMapDemo.launch(MineHelpMeBuyInfo.this, Double.valueOf(strang[0]), Double.valueOf(strang[1]), Double.valueOf(endang[0]), Double.valueOf(endang[1]), destLat, destLng);
    }

    String userToken2;
    String buyerId2;

    public void loadOrderInfo() {
        // The "userId" extra becomes both buyerId2 and currentUserId; a missing extra leaves both
        // null.
        buyerId2 = getIntent().getStringExtra("userId");
        System.out.println("接单人id:" + buyerId2);
        currentUserId = buyerId2;
        // A new dialog is created on every call, so each reload from onActivityResult replaces the
        // earlier instance held in loadingDialog.
        loadingDialog = new LoadingDialog(this, "正在载入...", R.anim.frame_anim);
        loadingDialog.show();
        new Thread(loadTask).start();
    }

    public void callPhone(String mobile) {
        // ACTION_CALL dials straight away instead of opening the dialer, which requires the
        // CALL_PHONE permission; the number is used as given with "tel:" in front.
        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + mobile));
        startActivity(phoneIntent);
        overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
    }

    public void back(View v) {
        finish();
        overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
    }

    /**
     * Takes a View so it can be wired as a layout onClick handler; it dials whatever number
     * buyCourierPhoneText currently shows.
     */
    public void call(View v) {
        String phones = buyCourierPhoneText.getText().toString();
        Intent mobile = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phones));
        startActivity(mobile);
    }

    /**
     * Same parsing and launch as openMap, in a View-taking form that a layout onClick attribute
     * can call.
     */
    public void llWeizhi(View v) {
        String zuobiao = this.orderModel.getJingwei();
        String[] strArr = zuobiao.split("\\|");
        String[] strang = strArr[0].split("\\,");
        String[] endang = strArr[1].split("\\,");
        BaseMapDemo.launch(MineHelpMeBuyInfo.this, Double.valueOf(strang[0]), Double.valueOf(strang[1]), Double.valueOf(endang[0]), Double.valueOf(endang[1]), destLat, destLng);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_lookMap:
                openMap();
                break;
            case R.id.ll_fa_phone:
                callPhone(phoneText.getText().toString());
                break;
            case R.id.ll_shou_phone:
                callPhone(receiverPhoneText.getText().toString());
                break;
            case R.id.ll_danran_phone:
                callPhone(courierPhoneText.getText().toString());
                break;
            case R.id.bt_single:
                // The label text picks the action, so these strings must match exactly what is
                // written into the button; a label matching none of them makes the tap do nothing.
                if (singleButton.getText().toString().equals("去付款")) {
                    Intent intentZfu = new Intent(this, OlinePay.class);
                    intentZfu.putExtra("biaoji", "R");
                    intentZfu.putExtra("id", payOrderId);
                    intentZfu.putExtra("reward", reward);
                    startActivity(intentZfu);
                    overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                } else if (singleButton.getText().toString().equals("接单")) {
                    showAcceptDialog();
                } else if (singleButton.getText().toString().equals("完成维修")) {
                    showDeliveredDialog();
                } else if (singleButton.getText().toString().equals("确认付款且评价") || singleButton.getText().toString().equals("评价发单人")) {
                    new Thread(takerRatingTask).start();
                }
                break;
            case R.id.bt_double_left:
                if (leftButton.getText().toString().equals("确认付款且评价") || leftButton.getText().toString().equals("评价发单人")) {
                    new Thread(posterRatingTask).start();
                }
                break;
            case R.id.bt_double_right:
                if (rightButton.getText().toString().equals("取消订单")) {
                    Intent intentCancel = new Intent(this, CancelOrderA.class);
                    intentCancel.putExtra("id", orderId);
                    intentCancel.putExtra("what_from", "MineHelpMeBuyInfo");
                    startActivity(intentCancel);
                    overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                } else {
                    openMap();
                }
                break;
            case R.id.tv_exception:
                // Only the exact text "null" opens the exception page with request code 13. Any
                // other leaveMessage shows the toast saying a message is already submitted.
                if (leaveMessage.equals("null")) {
                    openExceptionPage();
                } else {
                    Toast.makeText(MineHelpMeBuyInfo.this, "您的留言已提交，请耐心等待客服处理！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void showDeliveredDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示!");
        dialog.setMessage("请您确认是否已经送达!");
        // Not cancelable, so back or an outside tap cannot dismiss it; one of the two buttons has
        // to be pressed.
        dialog.setCancelable(false);
        dialog.setPositiveButton("确定", new OrderActionListener(MineHelpMeBuyInfo.this));
        dialog.setNegativeButton("取消", new BuyInfoDeliveredCancelListener(this));
        dialog.show();
    }

    /**
     * Package-visible and final, so other classes in this package can call it; it shows the
     * loading dialog before starting SendOrderThread.
     */
    final void reloadData() {
        loadingDialog.show();
        new SendOrderThread(this).start();
    }

    private void showAcceptDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("接单提示!");
        dialog.setMessage("确认接单？");
        dialog.setCancelable(false);
        dialog.setPositiveButton("确定", new StartThreadListener(this));
        dialog.setNegativeButton("取消", new DismissListener(this));
        dialog.show();
    }

    private void openExceptionPage() {
        Intent intent = new Intent(MineHelpMeBuyInfo.this, OrdersException.class);
        intent.putExtra("biaoji", "R");
        // Passes payOrderId, not orderId, together with "R" as the biaoji extra, the same pair the
        // payment screen receives.
        intent.putExtra("id", payOrderId);
        startActivityForResult(intent, 13);
        overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes get the same refresh. initViews rebinds views and listeners, the
        // action buttons, exception text and personal info block are hidden, then loadOrderInfo
        // shows a fresh dialog and reloads. Any other code, or a result other than RESULT_OK,
        // leaves the screen as it is.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            System.out.println("评论返回时刷新数据");
            initViews();
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
            exceptionText.setVisibility(View.GONE);
            singleButton.setVisibility(View.GONE);
            personalInfoLayout.setVisibility(View.GONE);
            loadOrderInfo();
        }
        if (requestCode == 13 && resultCode == RESULT_OK) {
            System.out.println("留言返回时刷新数据");
            initViews();
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
            exceptionText.setVisibility(View.GONE);
            singleButton.setVisibility(View.GONE);
            personalInfoLayout.setVisibility(View.GONE);
            loadOrderInfo();
        }
    }

    String posterRating;
    String takerRating;
    // 评价时传给评价页面的发单人编号、接单人编号
    String fadanren;
    String jiedanren;
}
