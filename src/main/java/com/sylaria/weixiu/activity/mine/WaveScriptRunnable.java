/*
 * Runs the page's JavaScript wave() function in the recharge web view; it must run on the UI
 * thread, since WebView calls belong there.
 */
package com.sylaria.weixiu.activity.mine;

class WaveScriptRunnable implements Runnable{

    WaveScriptRunnable(MineChongZhiA.PayJsBridge target) {
        this.target = target;
    }

    public void run() {
        target.activity.webView.loadUrl("javascript:wave()");
    }   //注意调用的JS方法名要对应上

    final MineChongZhiA.PayJsBridge target;
}
