package com.sylaria.weixiu.activity.switchcity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 切换城市：选中的城市以 "listItemValue" 返回（resultCode 1）
 */
public class SwitchCityA extends BaseActivity implements AdapterView.OnItemClickListener {

    private ArrayList<String> cities = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switchcity);

        for (String[] provinceCities : AppConfig.cityNames) {
            cities.addAll(Arrays.asList(provinceCities));
        }
        ListView cityList = (ListView) findViewById(R.id.lv_city);
        cityList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cities));
        cityList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        data.putExtra("listItemValue", cities.get(position));
        setResult(1, data);
        finish();
    }
}
