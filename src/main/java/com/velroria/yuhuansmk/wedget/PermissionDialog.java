/*
 * Narrows the requested permissions to those not yet granted and shows an explanation dialog; only
 * its confirm button starts the system request. The system answers through the activity, so the
 * confirm handler parks the activity and listener in static fields. The static result handler
 * reads them once, clears them and reports. show() must come before the activity forwards its
 * result, and only one request can wait at a time, because a later confirm overwrites the parked
 * pair.
 */
package com.velroria.yuhuansmk.wedget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Explains why permissions are needed, then asks Android for them. The activity passes its
 * onRequestPermissionsResult to the static onRequestPermissionsResult, which tells the listener:
 * onAllGranted(), or onDenied(true) when some permission was refused for good ("don't ask again"),
 * onDenied(false) when refused this time.
 */
public class PermissionDialog {

    public interface PermissionResultListener {
        void onAllGranted();

        void onDenied(boolean permanently);
    }

    /**
     * The activity must forward results carrying this code; onRequestPermissionsResult ignores any
     * other code.
     */
    public static final int REQUEST_CODE = 0x5044;

    /**
     * Shared between the confirm click and the static result handler; null whenever no request is
     * waiting.
     */
    private static Activity pendingActivity;
    private static PermissionResultListener pendingListener;

    private final Activity activity;
    private final String title;
    private final String message;
    private final boolean cancelable;
    private final String[] permissions;
    private final PermissionResultListener listener;

    public PermissionDialog(Activity activity, String title, String message, boolean cancelable,
                            String[] permissions, PermissionResultListener listener) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.permissions = permissions;
        this.listener = listener;
    }

    public void show() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            // Only permissions that are still missing are asked for, so the system prompt never
            // repeats one that is already granted.
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // With nothing missing, no dialog appears and the listener hears success at once.
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onAllGranted();
            }
            return;
        }
        final String[] ask = missing.toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Parked just before the request, because the result arrives later through
                        // the activity and not through this object.
                        pendingActivity = activity;
                        pendingListener = listener;
                        ActivityCompat.requestPermissions(activity, ask, REQUEST_CODE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            // Declining in the explanation dialog counts as an ordinary refusal,
                            // never a permanent one.
                            listener.onDenied(false);
                        }
                    }
                })
                .show();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A null listener is parked as null, so the result for it is dropped here.
        if (requestCode != REQUEST_CODE || pendingListener == null) {
            return;
        }
        // Copied and cleared before any callback. A duplicate result is then ignored, and a new
        // request started inside the callback keeps its own parked pair.
        PermissionResultListener listener = pendingListener;
        Activity activity = pendingActivity;
        pendingListener = null;
        pendingActivity = null;
        // The system gives an empty grantResults when the request is interrupted; allGranted is
        // then false and the listener gets onDenied(false).
        boolean allGranted = grantResults.length > 0;
        boolean permanently = false;
        for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                // After a refusal, a false rationale answer means the user chose not to be asked
                // again. Example: results [GRANTED, DENIED] with no rationale for the second
                // permission give onDenied(true).
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    permanently = true;
                }
            }
        }
        if (allGranted) {
            listener.onAllGranted();
        } else {
            listener.onDenied(permanently);
        }
    }
}
