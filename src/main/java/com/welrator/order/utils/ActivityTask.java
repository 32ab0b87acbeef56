/*
 * Keeps one shared stack of open activities. addAty() pushes each activity once and ignores null
 * and repeats. killAty() removes one and finishes it unless it is already finishing.
 */
package com.welrator.order.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 管理模块中打开的页面
 */
public class ActivityTask {

    private static ActivityTask instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityTask() {
    }

    /**
     * Synchronized so that two first callers cannot create two instances.
     */
    public static synchronized ActivityTask getInstance() {
        if (instance == null) {
            instance = new ActivityTask();
        }
        return instance;
    }

    /**
     * 添加页面
     */
    public void addAty(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 关闭并移除页面
     */
    public void killAty(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
