package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu map SDK's MapView (a map renderer; not served by any registry): a plain view
 * holding its BaiduMap.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** the activity's lifecycle, which the SDK's view follows (the stand-in holds nothing to pause or free) */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
