package com.vendor.sdk;

import android.app.Activity;

/**
 * Stand-in for an outside vendor SDK's activity agent (not served by any registry). The app attaches
 * its order-detail screen to it in onCreate; nothing is sent anywhere.
 */
public class ActivityAgent {
    public static void attach(Activity activity) {
    }
}
