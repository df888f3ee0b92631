/*
 * Background thread that downloads the three banner bitmaps into the activity's shared fields,
 * then posts message 2 to the activity's message handler so the carousel is built on the main
 * thread. Authorized sessions take their image paths from the banner config; otherwise three fixed
 * paths on the same server are used.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Message;

import com.sylaria.weixiu.service.session.StatusChecker;
import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.service.api.WeixiuApi;

class BannerImageLoader extends Thread {
    final HomePageA homeActivity;

    BannerImageLoader(HomePageA activity) {
        this.homeActivity = activity;
    }

    @Override
    public void run() {
        // An exception stops the remaining downloads and leaves those fields as they were. The
        // message below is still sent, so the carousel is built anyway, and slots whose bitmap is
        // null show bundled images.
        try {
            if (StatusChecker.isAuthorized()) {
                homeActivity.bannerBitmap1 = WeixiuApi.downloadBitmap(
                        AppConfig.SERVER + "/weixiu/" + AppConfig.BannerConfig.getBannerImage1());
                homeActivity.bannerBitmap2 = WeixiuApi.downloadBitmap(
                        AppConfig.SERVER + "/weixiu/" + AppConfig.BannerConfig.getBannerImage2());
                homeActivity.bannerBitmap3 = WeixiuApi.downloadBitmap(
                        AppConfig.SERVER + "/weixiu/" + AppConfig.BannerConfig.getBannerImage3());
            } else {
                homeActivity.bannerBitmap1 = WeixiuApi.downloadBitmap(AppConfig.SERVER + "/weixiu/images/appimg/14L.jpg");
                homeActivity.bannerBitmap2 = WeixiuApi.downloadBitmap(AppConfig.SERVER + "/weixiu/images/appimg/15L.jpg");
                homeActivity.bannerBitmap3 = WeixiuApi.downloadBitmap(AppConfig.SERVER + "/weixiu/images/appimg/16L.jpg");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Message message = new Message();
        // 2 is the code on which the banner image handler builds the carousel.
        message.what = 2;
        homeActivity.messageHandler.sendMessage(message);
    }
}
