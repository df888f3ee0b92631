package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK (a push server; not served by any registry). It keeps the alias
 * the app sets and hands out a registration id per installation; nothing is pushed.
 */
public class JPushInterface {
    private static String alias;

    public static void setAlias(Context context, String alias, Object callback) {
        JPushInterface.alias = alias;
    }

    public static String getAlias() {
        return alias;
    }

    public static String getRegistrationID(Context context) {
        return "jpush-" + context.getPackageName();
    }
}
