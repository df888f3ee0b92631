/*
 * Holds a single permission name string, grouped under a nested PushPermission class.
 */
package com.sylaria.weixiu;

public final class Constants {

    public static final class PushPermission {
        public static final String JPUSH_MESSAGE_PERMISSION = "com.sylaria.weixiu.permission.JPUSH_MESSAGE";
    }
}
