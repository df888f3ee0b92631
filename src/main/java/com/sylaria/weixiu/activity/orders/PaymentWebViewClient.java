package com.sylaria.weixiu.activity.orders;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PaymentWebViewClient extends WebViewClient {
    final OnlinePaymentActivity activity;

    PaymentWebViewClient(OnlinePaymentActivity onlinepaymentactivity) {
        activity = onlinepaymentactivity;
    }

    public void onPageFinished(WebView webview, String s) {
        activity.progressDialog.dismiss();
    }

    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        webview.loadUrl(s);
        return true;
    }
}
