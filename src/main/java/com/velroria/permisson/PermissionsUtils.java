/*
 * Process-wide singleton that holds one pending callback: chekPermissions stores it and requests
 * only the permissions not yet granted, and the matching onRequestPermissionsResult uses it up.
 * Below Android 6 (API 23), or when nothing is missing, passPermissons is called at once and
 * synchronously. A second chekPermissions before the answer arrives replaces the pending callback,
 * so only the latest caller hears the result.
 */
package com.velroria.permisson;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for run-time permissions and reports the outcome to the caller:
 * passPermissons() when all are granted, forbitedPermissons(denied) when some were refused this time,
 * forbitPermissons() when some were refused for good ("don't ask again"), so only the settings page
 * can grant them. The activity hands its onRequestPermissionsResult here (BaseActivity does).
 */
public class PermissionsUtils {

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();

        void forbitedPermissons(String[] permissions);
    }

    private static PermissionsUtils permissionsUtils;
    /**
     * Ties the system's answer to this helper; answers carrying any other request code are
     * ignored.
     */
    private final int mRequestCode = 100;
    private IPermissionsResult mPermissionsResult;

    private PermissionsUtils() {
    }

    public static PermissionsUtils getInstance() {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionsUtils();
        }
        return permissionsUtils;
    }

    public void chekPermissions(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        mPermissionsResult = permissionsResult;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionsResult.passPermissons();
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.size() > 0) {
            // Asynchronous: the answer comes back through the activity's
            // onRequestPermissionsResult, which has to be forwarded to this class.
            ActivityCompat.requestPermissions(context, missing.toArray(new String[0]), mRequestCode);
        } else {
            permissionsResult.passPermissons();
        }
    }

    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode || mPermissionsResult == null) {
            return;
        }
        IPermissionsResult result = mPermissionsResult;
        List<String> denied = new ArrayList<>();
        boolean forever = false;
        // The loop is bounded by both arrays; when both are empty nothing counts as denied, so
        // passPermissons is called.
        for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                // After a denial, shouldShowRequestPermissionRationale returns false once the user
                // chose not to be asked again; a single such permission turns the whole outcome
                // into forbitPermissons.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(context, permissions[i])) {
                    forever = true;
                }
            }
        }
        // Cleared before the callback runs, so a callback that starts a new check can store its
        // own pending callback.
        mPermissionsResult = null;
        if (denied.isEmpty()) {
            result.passPermissons();
        } else if (forever) {
            result.forbitPermissons();
        } else {
            result.forbitedPermissons(denied.toArray(new String[0]));
        }
    }
}
