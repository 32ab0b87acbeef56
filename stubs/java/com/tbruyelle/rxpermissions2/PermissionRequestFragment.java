// Part of the stand-in for RxPermissions 2 (not served on Maven Central): a view-less fragment that asks
// Android for permissions on behalf of RxPermissions and receives the answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Holds one pending callback; the code-42 result clears it and reports each permission's grant and
 * rationale flags, a missing grant result counting as denied.
 */
public class PermissionRequestFragment extends Fragment {

    interface Callback {
        void onResult(String[] permissions, boolean[] granted, boolean[] rationale);
    }

    private static final int REQUEST_CODE = 42;
    private Callback pending;

    void request(String[] permissions, Callback callback) {
        pending = callback;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || pending == null) return;
        Callback callback = pending;
        pending = null;
        boolean[] granted = new boolean[permissions.length];
        boolean[] rationale = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            granted[i] = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            rationale[i] = !granted[i] && shouldShowRequestPermissionRationale(permissions[i]);
        }
        callback.onResult(permissions, granted, rationale);
    }
}
