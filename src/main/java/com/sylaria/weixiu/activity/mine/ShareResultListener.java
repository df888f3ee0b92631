/*
 * Reports the outcome of a MineA share as a short toast that names the platform. The share library
 * picks the callback, so the message depends on which of the three it invokes.
 */
package com.sylaria.weixiu.activity.mine;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.g;

class ShareResultListener implements UMShareListener {
    final MineA activity;

    ShareResultListener(MineA activity) {
        this.activity = activity;
    }

    public void onResult(SHARE_MEDIA platform) {
        g.c("plat", (new StringBuilder("platform")).append(platform).toString());
        String s = platform.name();
        // The enum name is compared, so only WEIXIN_FAVORITE gets the 收藏成功啦 text, and every other
        // platform gets the 分享成功啦 text.
        if (s.equals("WEIXIN_FAVORITE")) {
            Toast.makeText(this.activity, (new StringBuilder(String.valueOf(platform))).append(" 收藏成功啦").toString(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity, (new StringBuilder(String.valueOf(platform))).append(" 分享成功啦").toString(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        Toast.makeText(this.activity, (new StringBuilder(String.valueOf(platform))).append(" 分享失败啦").toString(), Toast.LENGTH_SHORT).show();
        // The throwable may be null, so its message is recorded only when one is supplied; the
        // toast shows either way.
        if (throwable != null) {
            g.c("throw", (new StringBuilder("throw:")).append(throwable.getMessage()).toString());
        }
    }

    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(this.activity, (new StringBuilder(String.valueOf(platform))).append(" 分享取消了").toString(), Toast.LENGTH_SHORT).show();
    }
}
