/*
 * Keeps payment navigation inside the same web view by loading each requested URL there and
 * returning true. Whenever a page finishes loading, it dismisses the year-fee screen's progress
 * dialog.
 */
package com.sylaria.weixiu.activity.homepage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayWebViewClient extends WebViewClient {
    final OnlinePayActivityYearFee yearFeeWebActivity;

    PayWebViewClient(OnlinePayActivityYearFee activity) {
        this.yearFeeWebActivity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        yearFeeWebActivity.progressDialog.dismiss();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
