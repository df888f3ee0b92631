/*
 * Applies background load results to the MineFaDanA list on the UI thread, keyed on msg.what.
 * Message 1 installs the adapter built by LoadHistoryTask together with an empty-state image.
 * Message 3 opens the map screen with coordinates the activity already holds. Any other value
 * installs historyAdapter, which the send-task loaders build and announce with 2.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.BaseMapDemo;

class FaDanHandler extends Handler {
    FaDanHandler(MineFaDanA activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 1) {
            activity.loadingDialog.dismiss();
            activity.listView.setAdapter(activity.adapter);

            //此处设置空数据
            ImageView imageView = new ImageView(activity);
            LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.drawable.kong);
            // The image starts hidden; once it is set as the list's empty view, it shows only
            // while the adapter has no rows.
            imageView.setVisibility(View.GONE);
            ((ViewGroup)activity.listView.getParent()).addView(imageView);
            activity.listView.setEmptyView(imageView);
        } else if(msg.what == 3) {
            BaseMapDemo.launch(activity,activity.startLat, activity. startLng,activity. endLat,activity. endLng,activity. otherLat, activity.otherLng);
        } else {
            activity.loadingDialog.dismiss();
            activity.listView.setAdapter(activity.historyAdapter);
        }
    }
    final MineFaDanA activity;
}
