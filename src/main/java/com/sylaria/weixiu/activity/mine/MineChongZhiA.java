/*
 * Runs the account top-up screen. It shows the stored user id and balance, takes an amount, and
 * offers an Alipay option. Submit goes ahead only after validateInput passes, then shows
 * loadingDialog and starts submitTask on a new thread. A WebView gets JavaScript and a bridge
 * named "demo", whose onPaySuccess call is forwarded to handler. The runnables and handler are
 * fields built with this activity during construction, so they share its fields such as amount and
 * payType.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.service.session.StatusChecker;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

public class MineChongZhiA extends BaseActivity implements View.OnClickListener {

    HttpHelper helper;
    SharedPreferences prefs;
    /**
     * Stays empty until the Alipay row is tapped, which sets "1"; validateInput rejects a submit
     * while it is still empty.
     */
    String payType = "";
    String amount;
    private ImageView backButton;
    private TextView balanceText;
    private TextView userText;
    private TextView submitText;
    private EditText cashInput;
    private LinearLayout alipayLayout;
    private LinearLayout couponLayout;
    private ImageView alipayImage;
    private String userName;
    private String balance;
    LinearLayout mainLayout;
    WebView webView;
    String payData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_chongzhi);
        initViews();
        loadUserInfo();
        initWebView();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        balanceText = (TextView) findViewById(R.id.tv_accountBalance);
        userText = (TextView) findViewById(R.id.tv_user);
        submitText = (TextView) findViewById(R.id.tv_submit);
        cashInput = (EditText) findViewById(R.id.et_chongZhiCash);
        alipayLayout = (LinearLayout) findViewById(R.id.ll_zhiFuBaoPay);
        couponLayout = (LinearLayout) findViewById(R.id.youhuiquan);
        // The coupon row is set to GONE, which also removes its space from the layout, whenever
        // StatusChecker reports the session as not authorized.
        if (!StatusChecker.isAuthorized()) {
            couponLayout.setVisibility(View.GONE);
        }
        alipayImage = (ImageView) findViewById(R.id.iv_zhiFuBaoPay);
        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        loadingDialog = new LoadingDialog(MineChongZhiA.this, "正在拼命加载中...", R.anim.frame_anim);
        backButton.setOnClickListener(this);
        submitText.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
    }

    ProgressDialog loadingDialog;

    private void loadUserInfo() {
        // Both values are read from stored preferences once, in onCreate, so the labels do not
        // follow later changes to those preferences while the screen is open.
        userName = UserPrefs.getUserId(this);
        balance = UserPrefs.getBalance(this);
        userText.setText(userName);
        balanceText.setText(balance);
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.wv_chongZhi);
        webView.setLongClickable(true);
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        // Password and form-data saving are turned off, while JavaScript and file access are
        // turned on for whatever page this WebView loads.
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(false);
        PayJsBridge pWebView = new PayJsBridge();
        webView.addJavascriptInterface(pWebView, "demo");
        webView.setWebViewClient(new WebPageClient(MineChongZhiA.this));
    }

    final class PayJsBridge {
        final MineChongZhiA activity = MineChongZhiA.this;

        // Exposed to the page script through the "demo" interface
        @JavascriptInterface
        public void onPaySuccess() {
            // JavaScript bridge methods are called on a WebView background thread, not the UI
            // thread, so the work is queued on handler instead of running here.
            handler.post(new WaveScriptRunnable(this));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // exitTask runs on its own thread while finish() is called at once, so the screen
                // closes without waiting for the task.
                new Thread(exitTask).start();
                finish();
                break;
            case R.id.tv_submit:
                amount = cashInput.getText().toString();
                // Validation runs before the dialog, so an invalid entry only shows a toast;
                // whitespace-only text such as " " passes, since only the empty string is
                // rejected.
                if (validateInput()) {
                    loadingDialog.show();
                    new Thread(submitTask).start();
                }
                break;
            case R.id.ll_zhiFuBaoPay:
                payType = "1";
                alipayImage.setImageResource(R.drawable.chongzhi_chcked);
                break;
        }
    }

    private boolean validateInput() {
        boolean result = false;
        // The amount is checked first: with "" as the amount and no method picked, only the amount
        // toast appears.
        if ("".equals(amount)) {
            Toast.makeText(getApplicationContext(), "请输入充值金额！", Toast.LENGTH_LONG).show();
        } else if ("".equals(payType)) {
            Toast.makeText(getApplicationContext(), "请选择充值方式！", Toast.LENGTH_LONG).show();
        } else {
            result = true;
        }
        return result;
    }

    View.OnClickListener clickListener = new CancelDialogListener(MineChongZhiA.this);

    /**
     * The dialog is shown first because AlertDialog builds its own content when it is first shown,
     * which would replace a layout set earlier. Despite the parameter names, title fills the
     * message text and content becomes the button label, whose listener receives the dialog.
     */
    final void showCouponDialog(String title, String content) {
        AlertDialog alertDialog = new AlertDialog.Builder(MineChongZhiA.this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_youhuiquan_chongzhi);

        TextView messageText = (TextView) window.findViewById(R.id.tv_dialog_message);
        messageText.setText(title);
        Button okButton = (Button) window.findViewById(R.id.bt_dialog_status);
        okButton.setText(content);
        okButton.setOnClickListener(new StartRechargeListener(MineChongZhiA.this, alertDialog));
    }

    @Override
    public void onBackPressed() {
        // Only starts exitTask; super.onBackPressed is not called, so the back key does not finish
        // the activity from here.
        new Thread(exitTask).start();
    }

    /**
     * Field initializers run in declaration order during construction, before onCreate, so each
     * runnable and the handler exist by the time clicks or bridge calls use them.
     */
    Runnable rechargeUrlTask = new LoadRechargeUrlTask(this);
    Runnable exitTask = new LoadBalanceTask(this);
    Runnable submitTask = new LoadCouponTask(this);
    Handler handler = new RechargeHandler(this);
}
