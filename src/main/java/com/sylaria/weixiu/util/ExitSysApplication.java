package com.sylaria.weixiu.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 记录打开过的 activity，退出程序时全部关闭
 */
public class ExitSysApplication {
    private static ExitSysApplication instance;
    private final List<Activity> activities = new LinkedList<Activity>();

    public static synchronized ExitSysApplication getInstance() {
        if (instance == null) {
            instance = new ExitSysApplication();
        }
        return instance;
    }

    /** 添加 activity 到堆中 */
    public void registerActivity(Activity activity) {
        activities.add(activity);
    }

    /** 关闭堆中所有 activity */
    public void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
