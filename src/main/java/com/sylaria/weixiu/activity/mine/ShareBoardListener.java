package com.sylaria.weixiu.activity.mine;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.c.c;
import com.umeng.socialize.shareboard.a_2;
import com.umeng.socialize.utils.ShareBoardlistener;

class ShareBoardListener implements ShareBoardlistener {
    final MineA activity;

    ShareBoardListener(MineA activity) {
        this.activity = activity;
    }

    public void a(a_2 boardItem, c platform) {
        (new ShareAction(this.activity)).setPlatform(platform).setCallback(this.activity.shareListener).withText("多平台分享").share();
    }
}
