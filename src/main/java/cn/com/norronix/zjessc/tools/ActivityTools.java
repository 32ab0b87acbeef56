/*
 * Tracks open activities in a static list of weak references, oldest first: onEnter appends,
 * onLeave removes and reset prunes. Weak references let a destroyed activity be collected even if
 * onLeave never ran. Every method is synchronized on the class, so any thread may call them.
 */
package cn.com.norronix.zjessc.tools;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps track of the open electronic social-security screens, oldest first.
 */
public class ActivityTools {

    /**
     * An entry whose activity was collected returns null from get() and stays in the list until
     * onLeave or reset drops it.
     */
    private static final List<WeakReference<Activity>> OPEN = new ArrayList<>();

    /** Records a screen as open. */
    public static synchronized void onEnter(Activity activity) {
        OPEN.add(new WeakReference<>(activity));
    }

    /** The user leaves this screen: it is no longer counted as open. */
    public static synchronized void onLeave(Activity activity) {
        Iterator<WeakReference<Activity>> it = OPEN.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            // Also drops collected entries along the way; a screen entered twice loses both of its
            // entries in one call.
            if (a == null || a == activity) {
                it.remove();
            }
        }
    }

    /** Drops the screens that are already finishing or gone, so the list holds only live ones. */
    public static synchronized void reset() {
        Iterator<WeakReference<Activity>> it = OPEN.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a.isFinishing()) {
                it.remove();
            }
        }
    }
}
