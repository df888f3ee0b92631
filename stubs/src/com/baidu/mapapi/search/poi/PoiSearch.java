package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's PoiSearch (Baidu's place search is a server; not served by any
 * registry). It answers from places.txt beside it (one place a line: name|address|city|area|lat|lng):
 * the places of the city whose name or address holds the keyword, handed to the listener.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        try (InputStream in = PoiSearch.class.getResourceAsStream("places.txt")) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.split("\\|");
                if (f.length < 6) {
                    continue;
                }
                boolean inCity = option.mCity == null || option.mCity.isEmpty()
                        || f[2].startsWith(option.mCity) || option.mCity.startsWith(f[2]);
                if (inCity && (f[0].contains(option.mKeyword) || f[1].contains(option.mKeyword))) {
                    PoiInfo poi = new PoiInfo();
                    poi.name = f[0];
                    poi.address = f[1];
                    poi.city = f[2];
                    poi.area = f[3];
                    poi.location = new LatLng(Double.parseDouble(f[4]), Double.parseDouble(f[5]));
                    found.add(poi);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        listener.onGetPoiResult(new PoiResult(found.isEmpty() ? null : found));
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
