/*
 * Holds a process-wide list of live activities that BaseActivity fills and empties, so all of them
 * can be finished at once.
 */
package com.obvatra.commonlibrary.utils.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：Activity 管理
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** 关闭所有已登记的 Activity */
    public void finishAllActivity() {
        // Looping over a copy keeps the loop valid even if finish leads to removeActivity changing
        // the list.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
