package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu search SDK's PoiInfo (not served by any registry): one place of a search result.
 */
public class PoiInfo {
    public String name;
    public String address;
    public String city;
    /** 区／县 */
    public String area;
    public LatLng location;
}
