package com.sylaria.weixiu.service.share;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 友盟分享：打开分享面板
 */
public class ShareHelper {

    public void share(Context context, Activity activity) {
        shareWithListener(context, activity, null);
    }

    /**
     * 分享，面板上选中的平台交给 boardListener
     */
    public void share(Context context, Activity activity, com.umeng.socialize.utils.ShareBoardlistener boardListener) {
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setShareboardclickCallback(boardListener)
                .open();
    }

    /**
     * 分享，结果回调给 listener
     */
    public void shareWithListener(Context context, Activity activity, UMShareListener listener) {
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .withText("多平台分享")
                .setCallback(listener)
                .open();
    }
}
