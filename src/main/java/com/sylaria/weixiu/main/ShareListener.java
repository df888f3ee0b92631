/*
 * Share callbacks for MainActivityA. On success it starts the activity's claimRunnable on a new
 * thread and toasts; on error or cancel it only toasts with the platform name.
 */
package com.sylaria.weixiu.main;

import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;

class ShareListener implements UMShareListener {

    ShareListener(MainActivityA activity){
        this.activity = activity;
    }
    @Override
    public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        // The try keeps an exception from starting the thread or showing the toast inside this
        // callback and logs it instead.
        try {
            Log.d("plat", "platform" + platform);
            new Thread(activity.claimRunnable).start();
            Toast.makeText(activity.getApplicationContext(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.d("友盟分享2", "分享失败" + e.getMessage());
        }
    }

    @Override
    public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
        try {
            Toast.makeText(activity.getApplicationContext(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            // The throwable may be null, so its message is logged only when one is present.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        } catch (Exception e) {
            Log.d("友盟分享3", "分享失败" + e.getMessage());
        }
    }

    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        Toast.makeText(activity.getApplicationContext(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
    }
    final MainActivityA activity;
}
