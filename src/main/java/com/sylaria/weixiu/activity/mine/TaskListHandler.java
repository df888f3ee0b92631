/*
 * Main-thread handler for the accepted-orders screen, switching on the what values posted by the
 * background loaders.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.BaseMapDemo;

class TaskListHandler extends Handler {
    final MineJieDanA activity;

    TaskListHandler(MineJieDanA activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // What 1 attaches orderAdapter and adds a full-size image to the list's parent as its
        // empty view. The image starts GONE, and the list shows it only while the adapter has no
        // rows.
        if (msg.what == 1) {
            this.activity.progressDialog.dismiss();
            this.activity.orderListView.setAdapter(this.activity.orderAdapter);
            ImageView emptyView = new ImageView(this.activity);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            emptyView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            emptyView.setImageResource(R.drawable.jiedan_kong);
            emptyView.setVisibility(View.GONE);
            ((ViewGroup) this.activity.orderListView.getParent()).addView(emptyView);
            this.activity.orderListView.setEmptyView(emptyView);
        } else if (msg.what == 3) {
            BaseMapDemo.launch(this.activity,
                    this.activity.startLat,
                    this.activity.startLng,
                    this.activity.endLat,
                    this.activity.endLng,
                    this.activity.otherLat,
                    this.activity.otherLng);
            return;
        } else {
            this.activity.progressDialog.dismiss();
            this.activity.orderListView.setAdapter(this.activity.rushAdapter);
        }
    }
}
