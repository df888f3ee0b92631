/*
 * On a province pick, loads that province's cities into the city spinner and records the province
 * index.
 */
package com.sylaria.weixiu.activity.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.sylaria.weixiu.util.AppConfig;

class ProvinceSelectListener implements AdapterView.OnItemSelectedListener {
    final ApplyCourierA activity;

    ProvinceSelectListener(ApplyCourierA applyCourierA) {
        this.activity = applyCourierA;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long arg3) {
        this.activity.cityAdapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_item, AppConfig.cityNames[position]);
        this.activity.citySpinner.setAdapter(this.activity.cityAdapter);
        // The index is static so that CitySelectListener can read it when indexing countyNames.
        // The new city adapter raises a city selection, and that selection needs this value to
        // point at the current province.
        ApplyCourierA.provincePosition = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
