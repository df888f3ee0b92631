/*
 * Reacts to a tap on a place in the search result list by copying that place's address and
 * coordinates into the owning search screen, showing its "name(address)" label, and starting the
 * owner's refresh work on a background thread.
 */
package com.sylaria.weixiu.activity.baidumap;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

class PoiItemClickListener implements AdapterView.OnItemClickListener {
    
    final BaiDuSearchA owner;
    
    PoiItemClickListener(BaiDuSearchA owner){
        this.owner = owner;
    }
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1,
            int position, long arg3) {
        // The row position indexes poiInfos directly, so the list must show its entries in the
        // same order as that list.
        PoiInfo poiInfo = owner.poiInfos.get(position);
        owner.addressName = poiInfo.address;
        LatLng latLng = poiInfo.location;
        owner.latitude = latLng.latitude;
        owner.longitude = latLng.longitude;
        owner.selectedAddress = poiInfo.name+"("+ owner.addressName+")";
        owner.myLocationText.setText(owner.selectedAddress);
        owner.addressInput.setVisibility(View.GONE);
        owner.addressDetailInput.setVisibility(View.VISIBLE);
        owner.myLocationText.setVisibility(View.VISIBLE);
        // 开线程获取
        owner.mode="Change";
        Thread thread = new Thread(owner.refreshRunnable);
        thread.start();
    }
}
