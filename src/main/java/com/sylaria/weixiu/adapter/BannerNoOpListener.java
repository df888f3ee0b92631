/*
 * Click listener that does nothing; the pager adapter sets it on page 0 and replaces it at once.
 */
package com.sylaria.weixiu.adapter;

import android.view.View;

class BannerNoOpListener implements View.OnClickListener {
    final BannerPagerAdapter owner;

    BannerNoOpListener(BannerPagerAdapter bannerPagerAdapter) {
        this.owner = bannerPagerAdapter;
    }

    @Override public void onClick(View v) {

    }
}
