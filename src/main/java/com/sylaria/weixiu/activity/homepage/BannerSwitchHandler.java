/*
 * Cycles the banner pager through pages 0, 1 and 2 with a 5-second delay between switches. Each
 * message shows the current index, advances it, schedules the next message and wraps 3 back to 0,
 * so the loop never ends once started.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Handler;
import android.os.Message;

class BannerSwitchHandler extends Handler {
    final HomePageA homeActivity;

    BannerSwitchHandler(HomePageA activity) {
        this.homeActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        homeActivity.pager.setCurrentItem(homeActivity.bannerIndex);
        homeActivity.bannerIndex++;
        homeActivity.pageHandler.sendEmptyMessageDelayed(0, 5000L);
        if (homeActivity.bannerIndex == 3) {
            homeActivity.bannerIndex = 0;
        }
    }
}
