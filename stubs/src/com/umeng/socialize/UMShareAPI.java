package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the UMeng share SDK's entry point: there is no platform app to come back from. */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
