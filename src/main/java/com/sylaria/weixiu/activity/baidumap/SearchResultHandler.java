/*
 * Receives message code 1, as sent by SearchDoneNotifier, and switches the owner's screen from the
 * result list to the map after placing markers; other codes are ignored.
 */
package com.sylaria.weixiu.activity.baidumap;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SearchResultHandler extends Handler {
    
    final BaiDuSearchA owner;
    
    SearchResultHandler(BaiDuSearchA owner){
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 1){
            owner.mapList.setVisibility(View.GONE);
            owner.showMarker();
            owner.mapView.setVisibility(View.VISIBLE);
        }
    }     
}
