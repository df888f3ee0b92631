/*
 * Shows the details of a "help me buy" order passed in through the launching intent and lets the
 * user accept it. onCreate finds the views, shows a loading dialog and starts dismissRunnable on a
 * thread. It then copies the intent extras into fields and puts six of them into text views.
 * Tapping accept checks the stored auth status. Depending on it, the tap starts acceptRunnable
 * directly, fills a DetailedRecord and starts checkRunnable, or shows a toast. The three runnables
 * and resultHandler all take this activity in their constructors, and most fields are
 * package-private so those classes in the same package can reach them.
 */
package com.sylaria.weixiu.activity.orders;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

/***
 * 接单“帮我买”类的详细订单展示页面
 * @see {@link BaseActivity}
 * **/
public class HelpBuyOrdersInfoA extends BaseActivity implements View.OnClickListener {

    private Dialog dialog;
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
    private TextView acceptButtonView;
    /**
     * Shown in initViews before dismissRunnable starts.
     */
    ProgressDialog loadingDialog;
    String currentUserId;
    HttpHelper httpHelper, orderResult;
    /**
     * Built only in the "S" branch of onClick, just before checkRunnable starts; it stays null
     * until then.
     */
    DetailedRecord record;
    /**
     * These are created during instance initialization, before onCreate runs, so no view has been
     * found yet when their constructors run.
     */
    Runnable dismissRunnable = new DismissBuyDialogTask(this);
    Runnable acceptRunnable = new AcceptBuyOrderTask(this);
    Runnable checkRunnable = new CheckRepairmanTask(this);
    Handler resultHandler = new BuyOrderResultHandler(this);

    /**
     * Only orderId, finishTime, shippingCost, deliveryPlace, receivingLand, textExplain, itemName,
     * jingWei and userId are read from the intent. itemType, itemWeight, itemValue, vehicle,
     * shipper, consignee and paymentType are not set in this class and stay null.
     */
    String orderId, finishTime, shippingCost, deliveryPlace, receivingLand, textExplain,
            itemName, itemType, itemWeight, itemValue, vehicle, shipper, consignee,
            paymentType, jingWei, userId;

    private ImageView backImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mine_helpbuyorderinfo);

        // The order matters: initViews must find the views before fillViews uses them, and
        // readIntentExtras must set the fields that fillViews copies.
        initViews();
        readIntentExtras();
        fillViews();

    }

    private void initViews() {

        backImage = (ImageView) findViewById(R.id.iv_back);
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
        acceptButtonView = (TextView) findViewById(R.id.tv_jieDan);
        // 弹框
        loadingDialog = new LoadingDialog(this, "正在拼命加载中...", R.anim.frame_anim);
        loadingDialog.show();
        // Started on its own thread right after the dialog is shown, so onCreate does not wait for
        // it.
        new Thread(dismissRunnable).start();

        backImage.setOnClickListener(this);
        acceptButtonView.setOnClickListener(this);

    }

    /**
     * 初始化 用户信息
     */
    private void readIntentExtras() {

        // The extra keys are case sensitive: the order id comes from "id" and the poster's id from
        // "UserId". A missing extra leaves its field null.
        orderId = this.getIntent().getStringExtra("id");
        finishTime = this.getIntent().getStringExtra(
                "finishTime");
        shippingCost = this.getIntent().getStringExtra(
                "shippingCost");
        deliveryPlace = this.getIntent().getStringExtra(
                "deliveryPlace");
        receivingLand = this.getIntent().getStringExtra(
                "receivingLand");
        textExplain = this.getIntent().getStringExtra(
                "textExplain");
        itemName = this.getIntent().getStringExtra("itemName");
        jingWei = this.getIntent().getStringExtra("jingWei");
        userId = getIntent().getStringExtra("UserId");
        // currentUserId comes from saved preferences, not the intent, so it is the signed-in user,
        // while userId is whoever the intent names.
        currentUserId = UserPrefs.getUserId(getApplicationContext());
    }

    private void fillViews() {
        finishTimeView.setText(finishTime);
        shippingCostView.setText(shippingCost);
        deliveryPlaceView.setText(deliveryPlace);
        receivingLandView.setText(receivingLand);
        textExplainView.setText(textExplain);
        itemNameView.setText(itemName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                HelpBuyOrdersInfoA.this.finish();
                break;
            case R.id.tv_jieDan:
                /**
                 * 检测用户权限，供下面判断使用。
                 */
                String authFlag = UserPrefs.getAuthStatus(this);
                // A status of "T" or "Y" starts acceptRunnable. "S" first builds a record for
                // checkRunnable. Anything else, including null, only shows a toast.
                if ("T".equals(authFlag)) {
                    new Thread(acceptRunnable).start();
                } else if ("S".equals(authFlag)) {
                    // The record carries the stored user id and password. setAddress receives the
                    // stored occupation, and setLocation receives the stored address.
                    record = new DetailedRecord();
                    record.setUserId(UserPrefs.getUserId(this));
                    record.setPassword(UserSession.readPreference(this, "password"));
                    record.setAddress(UserPrefs.getOccupation(this));
                    record.setLocation(UserPrefs.getAddress(this));
                    // 登录在线程中，结果由 resultHandler(what 2) 判断
                    new Thread(checkRunnable).start();
                } else {
                    if ("Y".equals(authFlag)) {
                        new Thread(acceptRunnable).start();
                    } else {
                        Toast.makeText(getApplicationContext(), "由于您目前还不是自由维修人，所以暂时不能接单！", Toast.LENGTH_LONG).show();
                    }

                }
                break;
            default:
                break;
        }

    }

}
