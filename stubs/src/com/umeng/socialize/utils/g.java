package com.umeng.socialize.utils;

/** Stand-in for the UMeng share SDK's log (obfuscated name g): writes to Android's log. */
public class g {
    public static void c(String message) {
        android.util.Log.d("umeng", message);
    }

    public static void c(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
