package com.sylaria.weixiu.activity.baidumap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.BigDecimalUtil;
import com.sylaria.weixiu.util.MapDistanceHelper;

/**
 * 地图页：标出路线的起点、终点（以及传来的另一点，如接单人或自己的位置），显示起点到终点的距离
 */
public class BaseMapDemo extends BaseActivity implements View.OnClickListener {
    MapView mapView;
    TextView startText, endText, distanceText;

    /**
     * 打开地图：起点、终点、另一点（为空或 0,0 时不标出）
     */
    public static void launch(Context context, Double startLat, Double startLng, Double endLat, Double endLng,
                              Double otherLat, Double otherLng) {
        Intent intent = new Intent(context, BaseMapDemo.class);
        intent.putExtra("startLat", startLat);
        intent.putExtra("startLng", startLng);
        intent.putExtra("endLat", endLat);
        intent.putExtra("endLng", endLng);
        intent.putExtra("otherLat", otherLat);
        intent.putExtra("otherLng", otherLng);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_basemap);
        mapView = (MapView) findViewById(R.id.bmapView);
        startText = (TextView) findViewById(R.id.tv_beginAddress);
        endText = (TextView) findViewById(R.id.tv_endAddress);
        distanceText = (TextView) findViewById(R.id.tv_sendDistance);
        findViewById(R.id.iv_back).setOnClickListener(this);

        LatLng start = point("startLat", "startLng");
        LatLng end = point("endLat", "endLng");
        LatLng other = point("otherLat", "otherLng");
        BaiduMap map = mapView.getMap();
        map.addOverlay(new MarkerOptions().position(start));
        map.addOverlay(new MarkerOptions().position(end));
        if (other != null && (other.latitude != 0 || other.longitude != 0)) {
            map.addOverlay(new MarkerOptions().position(other));
        }
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(start));

        startText.setText(start.latitude + "," + start.longitude);
        endText.setText(end.latitude + "," + end.longitude);
        distanceText.setText(BigDecimalUtil.divideWithScale(MapDistanceHelper.calculateDistance(start, end), 1000, 2) + " km");
    }

    private LatLng point(String latKey, String lngKey) {
        Double lat = (Double) getIntent().getSerializableExtra(latKey);
        Double lng = (Double) getIntent().getSerializableExtra(lngKey);
        return lat == null || lng == null ? null : new LatLng(lat, lng);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
