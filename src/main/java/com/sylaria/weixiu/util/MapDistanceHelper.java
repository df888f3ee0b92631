package com.sylaria.weixiu.util;

import com.baidu.mapapi.model.LatLng;

/**
 * 两个经纬度之间的球面距离（米）
 */
public class MapDistanceHelper {
    private static final double EARTH_RADIUS = 6378137.0;

    public static double calculateDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }
}
