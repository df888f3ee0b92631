/*
 * Share-board callback: when the user picks a platform, it starts sharing a fixed text to that
 * platform. The activity's shareListener receives the outcome.
 */
package com.sylaria.weixiu.activity.mine;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

class MessageShareBoardListener implements ShareBoardlistener {
    final MineMessageA activity;

    MessageShareBoardListener(MineMessageA activity) {
        this.activity = activity;
    }

    @Override
    public void onclick(SnsPlatform shareBoard, SHARE_MEDIA platform) {
        new ShareAction(this.activity)
                .setPlatform(platform)
                .setCallback(this.activity.shareListener)
                .withText("多平台分享")
                .share();
    }
}
