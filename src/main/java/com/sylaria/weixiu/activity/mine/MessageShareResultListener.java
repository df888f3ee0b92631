/*
 * Share outcome callbacks for the message screen, each showing a short toast that names the
 * platform and the outcome.
 */
package com.sylaria.weixiu.activity.mine;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.g;

class MessageShareResultListener implements UMShareListener {
    final MineMessageA activity;

    MessageShareResultListener(MineMessageA activity) {
        this.activity = activity;
    }

    public void onResult(SHARE_MEDIA platform) {
        g.c("plat", new StringBuilder().append("platform").append(platform).toString());
        // A platform whose enum name is WEIXIN_FAVORITE gets the collected-success text. Every
        // other platform gets the shared-success text.
        if (platform.name().equals("WEIXIN_FAVORITE")) {
            Toast.makeText(this.activity, new StringBuilder().append(platform).append(" 收藏成功啦").toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.activity, new StringBuilder().append(platform).append(" 分享成功啦").toString(), Toast.LENGTH_SHORT).show();
    }

    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        Toast.makeText(this.activity, new StringBuilder().append(platform).append(" 分享失败啦").toString(), Toast.LENGTH_SHORT).show();
        // The throwable may be null, so its message is only passed on when present.
        if (throwable != null)
            g.c("throw", new StringBuilder().append("throw:").append(throwable.getMessage()).toString());
    }

    /**
     * Cancelling shows its toast without any further handling.
     */
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(this.activity, new StringBuilder().append(platform).append(" 分享取消了").toString(), Toast.LENGTH_SHORT).show();
    }
}
