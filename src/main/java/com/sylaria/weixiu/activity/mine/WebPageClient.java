/*
 * Ties a WebView's page callbacks to one activity and one loading dialog. Both are fixed when the
 * client is built and are used only by the finish and error callbacks.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebPageClient extends WebViewClient {
    final Activity activity;
    final Dialog loadingDialog;

    /**
     * These convenience constructors read the activity's loadingDialog field at construction time,
     * so that dialog must already exist when the client is created.
     */
    WebPageClient(CopyOfMineJieDan copyOfMineJieDan) {
        this(copyOfMineJieDan, copyOfMineJieDan.loadingDialog);
    }

    WebPageClient(MineChongZhiA mineChongZhiA) {
        this(mineChongZhiA, mineChongZhiA.loadingDialog);
    }

    /** 网页界面：页内链接在本页打开，加载完关闭加载框，出错时关闭加载框并退出 */
    public WebPageClient(Activity activity, Dialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView the URL was handled here, after it has been loaded into
        // the same view.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.loadingDialog.dismiss();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.loadingDialog.dismiss();
        // Any error this callback receives ends the screen, not just an error on the first page.
        this.activity.finish();
    }
}
