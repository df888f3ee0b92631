/*
 * Pager adapter over a fixed list of banner views. Each time a page is created, it attaches click
 * handlers to the first three pages, then adds the requested view to the pager. destroyItem
 * removes that view again.
 */
package com.sylaria.weixiu.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

    private ArrayList<View> pages;
    Context context;
    String label;

    public BannerPagerAdapter(ArrayList<View> pages, Context context) {
        this.pages = pages;
        this.context = context;
    }

    @Override public int getCount() {
        return pages != null ? pages.size() : 0;
    }

    @Override public Object instantiateItem(View container, final int position) {
        // Every call reassigns the listeners on pages 0 to 2, so the list needs at least three
        // views or get(2) throws. Page 0 ends up with the first-banner listener.
        pages.get(0).setOnClickListener(new BannerNoOpListener(this));
        /*点击广告事件判断中，加入判断用户身份来显示不同的广告-----------------------------------------------
        * */
        pages.get(0).setOnClickListener(new BannerFirstClickListener(this));

        pages.get(1).setOnClickListener(new BannerSecondClickListener(this));

        pages.get(2).setOnClickListener(new BannerThirdClickListener(this));
        ((ViewPager) container).addView(pages.get(position), 0);
        return pages.get(position);
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override public void destroyItem(View container, int position, Object o) {
        ((ViewPager) container).removeView(pages.get(position));
    }

}
