/*
 * Reports whether run-time permission prompts apply, by comparing the running SDK level with
 * Build.VERSION_CODES.M (API 23).
 */
package com.velroria.yuhuansmk.rxjavamanager.permission;

import android.app.Activity;
import android.os.Build;

/**
 * Tells a screen whether it has to ask for dangerous permissions at run time (Android 6.0 and later);
 * the asking itself is done by PermissionsUtils.
 */
public class RxPermissionsDelegate {

    private final Activity activity;

    public RxPermissionsDelegate(Activity activity) {
        this.activity = activity;
    }

    /**
     * False on API 22 and lower, where permissions are granted at install time.
     */
    public boolean isShouldRequestPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
