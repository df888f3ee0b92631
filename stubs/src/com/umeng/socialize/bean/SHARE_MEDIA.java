package com.umeng.socialize.bean;

/** Stand-in for the UMeng share SDK (a sign-in/share service, not served by any registry): the share platforms. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SINA, SMS
}
