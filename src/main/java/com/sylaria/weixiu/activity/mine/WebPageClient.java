package com.sylaria.weixiu.activity.mine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
    final CopyOfMineJieDan activity;

    WebPageClient(CopyOfMineJieDan copyOfMineJieDan) {
        this.activity = copyOfMineJieDan;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.activity.loadingDialog.dismiss();
        this.activity.finish();
    }
}
