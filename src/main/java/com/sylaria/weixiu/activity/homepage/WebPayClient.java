/*
 * Keeps payment navigation inside the same web view by loading each requested URL there and
 * returning true. Whenever a page finishes, it dismisses the pay screen's loading dialog.
 */
package com.sylaria.weixiu.activity.homepage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPayClient extends WebViewClient {
    final OnlinePayActivity webActivity;

    WebPayClient(OnlinePayActivity activity) {
        this.webActivity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webActivity.loadingDialog.dismiss();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
