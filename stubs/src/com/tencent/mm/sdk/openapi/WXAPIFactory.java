package com.tencent.mm.sdk.openapi;

import android.content.Context;

/** Stand-in for the WeChat SDK's factory: its API answers every pay request unpaid. */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return req -> false;
    }
}
