package com.sylaria.weixiu.activity.baidumap;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址搜索：输入地点，在所在城市中搜索，选中后在地图上标出，确定后把地址和经纬度（"纬度,经度"）返回。
 * 未选地点时返回当前位置（resultCode 1：currentLocation），选了地点返回所选地点（resultCode 2：addressName）。
 */
public class BaiDuSearchA extends BaseActivity implements View.OnClickListener, TextWatcher,
        OnGetPoiSearchResultListener {

    // 搜索到的地点
    List<PoiInfo> poiInfos = new ArrayList<PoiInfo>();
    // 选中地点的地址、经纬度和显示名称
    String addressName;
    double latitude;
    double longitude;
    String selectedAddress;
    // "Location" 当前位置，"Change" 选中了搜索到的地点
    String mode = "Location";

    TextView myLocationText;
    EditText addressInput;
    EditText addressDetailInput;
    ListView mapList;
    MapView mapView;
    private BaiduMap baiduMap;
    private PoiSearch poiSearch;
    private String city;
    private DemoApplication application;

    Runnable refreshRunnable = new SearchDoneNotifier(this);
    Handler handler = new SearchResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_baidusearch);
        application = (DemoApplication) getApplicationContext();
        city = getIntent().getStringExtra("city");
        if (city == null) {
            city = application.city;
        }

        myLocationText = (TextView) findViewById(R.id.tv_myLocation);
        addressInput = (EditText) findViewById(R.id.et_searchAddress);
        addressDetailInput = (EditText) findViewById(R.id.et_addressDetail);
        mapList = (ListView) findViewById(R.id.lv_mapList);
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();

        myLocationText.setText(application.address);
        addressInput.addTextChangedListener(this);
        mapList.setOnItemClickListener(new PoiItemClickListener(this));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bt_confirm).setOnClickListener(this);

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(s.toString()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        poiInfos = result.getAllPoi();
        if (poiInfos == null) {
            poiInfos = new ArrayList<PoiInfo>();
            mapList.setVisibility(View.GONE);
            Toast.makeText(this, "未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> names = new ArrayList<String>();
        for (PoiInfo poi : poiInfos) {
            names.add(poi.name + "\n" + poi.address);
        }
        mapList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        mapView.setVisibility(View.GONE);
        mapList.setVisibility(View.VISIBLE);
    }

    /**
     * 在地图上标出选中的地点
     */
    void showMarker() {
        LatLng latLng = new LatLng(latitude, longitude);
        baiduMap.clear();
        baiduMap.addOverlay(new MarkerOptions().position(latLng));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_back:
            finish();
            break;
        case R.id.bt_confirm:
            Intent intent = new Intent();
            if ("Change".equals(mode)) {
                String district = null;
                for (PoiInfo poi : poiInfos) {
                    if (poi.location.latitude == latitude && poi.location.longitude == longitude) {
                        district = poi.area;
                    }
                }
                intent.putExtra("addressName", selectedAddress + addressDetailInput.getText().toString());
                intent.putExtra("jingwei", latitude + "," + longitude);
                intent.putExtra("district", district);
                setResult(2, intent);
            } else {
                intent.putExtra("currentLocation", application.address);
                intent.putExtra("jingwei", application.coordinates);
                intent.putExtra("district", application.district);
                setResult(1, intent);
            }
            finish();
            break;
        }
    }

    @Override
    protected void onDestroy() {
        poiSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
