package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu search SDK's PoiCitySearchOption (not served by any registry): a keyword in a city.
 */
public class PoiCitySearchOption {
    String mCity;
    String mKeyword;

    public PoiCitySearchOption city(String city) {
        mCity = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }
}
