package com.sylaria.weixiu.adapter;

import com.sylaria.weixiu.util.AppConfig;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.sylaria.weixiu.b.RepairRequest;

import java.io.IOException;

class OrderListAudioListener implements View.OnClickListener {
    private final RepairRequest order;
    final OrderListAdapter outerAdapter;

    OrderListAudioListener(OrderListAdapter orderListAdapter, RepairRequest orderListData) {
        this.outerAdapter = orderListAdapter;
        this.order = orderListData;
    }

    @Override public void onClick(View v) {
        String url = AppConfig.SERVER + "/weixiu/" + order.getPhoto();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.v("AUDIOHTTPPLAYER", e.getMessage());
        }
    }

}
