/*
 * Main-thread handler for the recent-orders list screen. It dismisses the loading dialog and
 * attaches one of two adapters to the list, chosen by msg.what.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.sylaria.weixiu.R;

class MineListHandler extends Handler {

    final JinQiCuoGuoDeDanA activity;

    MineListHandler(JinQiCuoGuoDeDanA activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.what == 1) {
            activity.loadingDialog.dismiss();

            activity.listView.setAdapter(activity.itemAdapter);
            // For what 1, an image view that fills its parent is built hidden, added to the list's
            // parent and set as the list's empty view. The list then shows it whenever the adapter
            // has no rows.
            ImageView empty_image = new ImageView(activity);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            empty_image.setLayoutParams(layoutParams);
            empty_image.setScaleType(ScaleType.CENTER_CROP);
            empty_image.setImageResource(R.drawable.wudingdan);
            empty_image.setVisibility(View.GONE);
            ((ViewGroup) activity.listView.getParent()).addView(empty_image);
            activity.listView.setEmptyView(empty_image);
        } else {
            activity.loadingDialog.dismiss();
            activity.listView.setAdapter(activity.helpAdapter);
        }

    }
}
