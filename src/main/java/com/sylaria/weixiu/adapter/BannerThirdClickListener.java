/*
 * Opens the third banner's web page on tap. Authorized users get the configured third-banner path
 * and others a fixed page, passed as "payUrl" to the web view activity with a slide transition.
 */
package com.sylaria.weixiu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.service.session.StatusChecker;
import com.sylaria.weixiu.test.webview.WebViews;
import com.sylaria.weixiu.util.AppConfig;

class BannerThirdClickListener implements View.OnClickListener {
    final BannerPagerAdapter owner;

    BannerThirdClickListener(BannerPagerAdapter bannerPagerAdapter) {
        this.owner = bannerPagerAdapter;
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent(owner.context, WebViews.class);
        if (StatusChecker.isAuthorized()) {
            intent.putExtra("payUrl", AppConfig.SERVER + "/weixiu/" + AppConfig.BannerConfig.getBannerUrl3());
        } else {
            intent.putExtra("payUrl", AppConfig.SERVER + "/weixiu/web/lunbo3.jsp");
        }
        System.out.println(owner.label + "----");
        // The owner's context must be an Activity for the cast below. overridePendingTransition
        // has to follow startActivity to apply to this launch.
        owner.context.startActivity(intent);
        ((Activity) owner.context).overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
    }

}
