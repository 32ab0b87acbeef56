/*
 * Checks run-time permission grants through ContextCompat and sorts permission names into camera
 * and storage cases. getDeniedPermissions does the checking, and hasAllPermissions only tests
 * whether its result is empty.
 */
package com.velroria.yuhuansmk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks of run-time permissions.
 */
public class PermissionUtil {

    public static boolean hasAllPermissions(Context context, String[] permissions) {
        // An empty list has nothing denied, so it gives true.
        return getDeniedPermissions(context, permissions).length == 0;
    }

    /** The permissions of the list that are not granted. */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        // Keeps the input order, and a name given twice is checked and listed twice.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    public static boolean isCameraPermission(String permission) {
        // The constant comes first, so a null permission gives false instead of throwing.
        return Manifest.permission.CAMERA.equals(permission);
    }

    public static boolean isStoragePermission(String permission) {
        return Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission);
    }
}
