/*
 * On click, deletes files ending in .amr from a fixed folder on external storage and reports each
 * deletion in a status text view. It then swaps the loading layout for the result layout. The work
 * runs synchronously inside onClick. The closing summary message replaces every per-file line.
 */
package com.sylaria.weixiu.activity.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

class ClearCacheClickListener implements View.OnClickListener {

    final MineSetUpA activity;
    private final TextView statusView;
    private final LinearLayout loadingLayout;
    private final LinearLayout resultLayout;

    ClearCacheClickListener(MineSetUpA activity, TextView statusView,
                            LinearLayout loadingLayout, LinearLayout resultLayout) {
        this.activity = activity;
        this.statusView = statusView;
        this.loadingLayout = loadingLayout;
        this.resultLayout = resultLayout;
    }

    @Override
    public void onClick(View arg0) {
        clearCache();
    }

    /**
     * Files without the .amr ending are left in place. An empty or missing folder goes straight to
     * the summary.
     */
    private void clearCache() {
        File cacheDir = new File("/sdcard/KaiXin/Record/");
        File[] files = cacheDir.listFiles();
        // listFiles() returns null when the folder does not exist
        for (int i = 0; files != null && i < files.length; i++) {
            if ((files[i].toString().endsWith(".amr"))
                    || (files[i].toString().endsWith(".amr")))
                if (files[i].delete()) {
                    statusView.setTextSize(10.0F);
                    statusView.setText(files[i].toString() + " 清除完毕");
                } else {
                    statusView.setTextSize(10.0F);
                    // Once any delete fails, the red colour stays set for later messages too,
                    // including the summary.
                    statusView.setTextColor(Color.RED);
                    statusView.setText(files[i].toString() + "--- Failed");
                }
        }
        statusView.setText("恭喜您,缓存清理完毕！");
        // The loading layout is hidden and the result layout shown even when the folder was absent
        // or some deletions failed.
        loadingLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
    }
}
