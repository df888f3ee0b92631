package com.sylaria.weixiu.activity.baidumap;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.List;
import java.util.Locale;

/**
 * 应用：保存设备当前的位置（"纬度,经度"）与所在的城市、区县、街道、地址
 */
public class DemoApplication extends Application implements LocationListener {
    public String coordinates = "";
    public String address = "";
    public String city = "";
    public String district = "";
    public String street = "";
    public String unit = "";

    @Override
    public void onCreate() {
        super.onCreate();
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                }
                manager.requestLocationUpdates(provider, 60000, 10, this, getMainLooper());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        coordinates = location.getLatitude() + "," + location.getLongitude();
        try {
            List<Address> found = new Geocoder(this, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                city = a.getLocality() == null ? "" : a.getLocality();
                district = a.getSubLocality() == null ? "" : a.getSubLocality();
                street = a.getThoroughfare() == null ? "" : a.getThoroughfare();
                unit = a.getFeatureName() == null ? "" : a.getFeatureName();
                address = a.getAddressLine(0) == null ? city + district + street : a.getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
