package com.a.a;

import android.app.Activity;

/**
 * Stand-in for an obfuscated outside agent (com.a.a, not served by any registry) that the app hands its
 * order-detail screen to in onCreate; it does nothing here.
 */
public class f_2 {
    public static void a(Activity activity) {
    }
}
