/*
 * Opens a payment page in a WebView from the "payUrl" extra. When the user leaves by the back key
 * or the back view, it opens MineHelpMeBuyInfo for the same order and finishes. A progress dialog
 * is shown as loading starts, and PaymentWebViewClient is built with this activity.
 */
package com.sylaria.weixiu.activity.orders;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.mine.MineHelpMeBuyInfo;
import com.sylaria.weixiu.baseactivity.BaseActivity;

public class OnlinePaymentActivity extends BaseActivity {

    private WebView webView;
    private Intent intent;
    private String payUrl;

    ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_payment);
        webView = (WebView) findViewById(R.id.wv_onlinePay);
        initWebView();
    }

    private void initWebView() {
        intent = getIntent();
        payUrl = intent.getStringExtra("payUrl");
        Log.e("", payUrl);
        progressDialog = ProgressDialog.show(OnlinePaymentActivity.this, null, "页面加载中，请稍后..");
        webView.loadUrl(payUrl);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PaymentWebViewClient(OnlinePaymentActivity.this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press, with repeat count 0, navigates. The method
        // returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            returnToMineOrders();
        }
        return false;
    }

    public void back(android.view.View v) { returnToMineOrders(); }

    /**
     * 返回到我的发单界面
     */
    void returnToMineOrders() {
        // Id defaults to 0 when the extra is absent. The local Intent declared below shadows the
        // intent field, which still holds the launching intent read here.
        int id = intent.getIntExtra("Id", 0);
        String userId = intent.getStringExtra("userId");
        Intent intent = new Intent(OnlinePaymentActivity.this, MineHelpMeBuyInfo.class);
        intent.putExtra("Id", id);
        // The order id and userId from the launching intent are forwarded, with both what_from and
        // type_what set to "minaFadan".
        intent.putExtra("what_from", "minaFadan");
        intent.putExtra("type_what", "minaFadan");
        intent.putExtra("userId", userId);
        System.out.println("返回事件:" + id + "+" + userId + "+" + payUrl);
        this.startActivity(intent);
        OnlinePaymentActivity.this.finish();
    }

}
