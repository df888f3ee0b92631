/*
 * Refills the county spinner each time a city is picked.
 */
package com.sylaria.weixiu.activity.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.sylaria.weixiu.util.AppConfig;

class CitySelectListener implements AdapterView.OnItemSelectedListener {
    final ApplyCourierA activity;

    CitySelectListener(ApplyCourierA applyCourierA) {
        this.activity = applyCourierA;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long arg3) {
        // Counties are indexed first by the province index that ProvinceSelectListener stores
        // statically, then by this city position. For example, province 2 and city 1 read
        // countyNames[2][1]. A new adapter replaces the old list.
        this.activity.countyAdapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_item, AppConfig.countyNames[ApplyCourierA.provincePosition][position]);
        this.activity.countySpinner.setAdapter(this.activity.countyAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
