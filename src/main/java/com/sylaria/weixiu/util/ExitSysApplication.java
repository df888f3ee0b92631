package com.sylaria.weixiu.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * 记录打开过的 activity，退出程序时全部关闭
 */
public class ExitSysApplication {
    private static ExitSysApplication instance;
    private final List<WeakReference<Activity>> activities = new LinkedList<WeakReference<Activity>>();

    public static synchronized ExitSysApplication getInstance() {
        if (instance == null) {
            instance = new ExitSysApplication();
        }
        return instance;
    }

    /** 添加 activity 到堆中 */
    public void registerActivity(Activity activity) {
        activities.add(new WeakReference<Activity>(activity));
    }

    /** 关闭堆中所有 activity */
    public void finishAllActivities() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
