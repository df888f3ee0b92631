package com.sylaria.weixiu.activity.homepage;

import android.os.Message;

import com.sylaria.weixiu.service.session.StatusChecker;
import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.NetworkUtil;

class BannerImageLoader extends Thread {
    final HomePageA homeActivity;

    BannerImageLoader(HomePageA activity) {
        this.homeActivity = activity;
    }

    @Override
    public void run() {
        try {
            if (StatusChecker.isAuthorized()) {
                homeActivity.bannerBitmap1 = NetworkUtil.downloadBitmap(
                        "http://203.0.113.10:80/weixiu/" + AppConfig.bannerConfig.getBannerImage1());
                homeActivity.bannerBitmap2 = NetworkUtil.downloadBitmap(
                        "http://203.0.113.10:80/weixiu/" + AppConfig.bannerConfig.getBannerImage2());
                homeActivity.bannerBitmap3 = NetworkUtil.downloadBitmap(
                        "http://203.0.113.10:80/weixiu/" + AppConfig.bannerConfig.getBannerImage3());
            } else {
                homeActivity.bannerBitmap1 = NetworkUtil.downloadBitmap("http://203.0.113.10:80/weixiu/images/appimg/14L.jpg");
                homeActivity.bannerBitmap2 = NetworkUtil.downloadBitmap("http://203.0.113.10:80/weixiu/images/appimg/15L.jpg");
                homeActivity.bannerBitmap3 = NetworkUtil.downloadBitmap("http://203.0.113.10:80/weixiu/images/appimg/16L.jpg");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Message message = new Message();
        message.what = 2;
        homeActivity.messageHandler.sendMessage(message);
    }
}
