package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Stand-in for the UMeng share SDK (a share service that can't be had here): nothing leaves the device.
 * open() picks the first platform of the board; share() reports the share as done to the callback.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = {};
    private UMShareListener callback;
    private ShareBoardlistener boardListener;
    private String text;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public void open() {
        if (displayList.length == 0) {
            return;
        }
        if (boardListener != null) {
            boardListener.onclick(new SnsPlatform(displayList[0]), displayList[0]);
        } else {
            setPlatform(displayList[0]).share();
        }
    }

    public void share() {
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
