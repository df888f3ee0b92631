/*
 * Keeps link navigation inside the payment WebView and dismisses the activity's progress dialog
 * each time a page finishes loading.
 */
package com.sylaria.weixiu.activity.orders;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PaymentWebViewClient extends WebViewClient {
    final OnlinePaymentActivity activity;

    PaymentWebViewClient(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    public void onPageFinished(WebView view, String url) {
        activity.progressDialog.dismiss();
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps the link inside this WebView instead of
        // passing it to another app.
        view.loadUrl(url);
        return true;
    }
}
