package com.sylaria.weixiu.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 读取登录时保存在 "loading" 配置中的用户信息
 */
public class UserPrefs {

    private static String read(Context context, String key) {
        return context.getSharedPreferences("loading", Context.MODE_PRIVATE).getString(key, "");
    }

    public static String getUserId(Context context) {
        return read(context, "userid");
    }

    public static String getNickname(Context context) {
        return read(context, "nickname");
    }

    public static String getIntegral(Context context) {
        return read(context, "integral");
    }

    public static String getBalance(Context context) {
        return read(context, "balance");
    }

    public static String getFaceUrl(Context context) {
        return read(context, "face");
    }

    public static String getAddress(Context context) {
        return read(context, "localDiZhi");
    }

    public static String getLocation(Context context) {
        return read(context, "localJingWei");
    }

    public static String getAuthStatus(Context context) {
        return read(context, "status");
    }

    public static String getSignature(Context context) {
        return read(context, "qianMing");
    }

    public static String getOccupation(Context context) {
        return read(context, "zhiYe");
    }

    public static String getPhone(Context context) {
        return read(context, "user_phone");
    }

    public static String getCity(Context context) {
        return read(context, "City");
    }

    public static String getSoundSetting(Context context) {
        return read(context, "Sound");
    }

    public static String getNotifySetting(Context context) {
        return read(context, "Notification");
    }

    /** 推送的注册 ID */
    public static String getChannelId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    /** 订单推送连接时发送的用户信息：用户ID|城市|经纬度 */
    public static String getUserInfo(Context context) {
        return getUserId(context) + "|" + getCity(context) + "|" + getLocation(context);
    }
}
