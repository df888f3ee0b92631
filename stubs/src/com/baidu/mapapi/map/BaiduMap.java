package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap (not served by any registry): keeps the markers put on the map
 * and the point it is centred on; nothing is drawn.
 */
public class BaiduMap {
    final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    LatLng center;

    public void clear() {
        markers.clear();
    }

    public void addOverlay(MarkerOptions options) {
        markers.add(options);
    }

    public void setMapStatus(MapStatusUpdate update) {
        center = update.target;
    }
}
