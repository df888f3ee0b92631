package com.umeng.socialize.media;

import android.app.Activity;

/** Stand-in for the UMeng share SDK's Weibo callback screen. */
public class WBShareCallBackActivity extends Activity {
}
