/*
 * On click, shows a new loading dialog and runs activity.fetchRunnable on a new thread; the dialog
 * is kept on the activity so the message handler can dismiss it later.
 */
package com.sylaria.weixiu.main;

import android.view.View;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.util.LoadingDialog;

class LoadingClickListener implements View.OnClickListener {
    final MainActivityA activity;

    LoadingClickListener(MainActivityA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingDialog = new LoadingDialog(activity, "正在加载...", R.anim.frame_anim);
        activity.loadingDialog.show();

        new Thread(activity.fetchRunnable).start();


    }
}
