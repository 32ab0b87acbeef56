// Stand-in for the com.intcreator util library (not public; an AndroidUtilCode-style library): only the
// members this app calls, each doing its plain Android work. Holds the application and tracks its live activities
// (for ActivityUtils); the APP class calls Utils.init(this) in onCreate.
package com.intcreator.commmon.android.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class Utils {

    private static Application app;
    /** Live activities, the one in front last. */
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            toFront(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            toFront(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (ACTIVITIES) {
                ACTIVITIES.remove(activity);
            }
        }
    };

    private Utils() {
    }

    public static void init(Application application) {
        if (application == null || application == app) {
            return;
        }
        if (app != null) {
            app.unregisterActivityLifecycleCallbacks(CALLBACKS);
        }
        synchronized (ACTIVITIES) {
            ACTIVITIES.clear();
        }
        app = application;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    public static Application getApp() {
        if (app == null) {
            throw new IllegalStateException("Utils.init(Application) has not been called");
        }
        return app;
    }

    private static void toFront(Activity activity) {
        synchronized (ACTIVITIES) {
            ACTIVITIES.remove(activity);
            ACTIVITIES.addLast(activity);
        }
    }

    /** The live activities, bottom first (a copy). */
    static List<Activity> activities() {
        synchronized (ACTIVITIES) {
            return new ArrayList<>(ACTIVITIES);
        }
    }
}
