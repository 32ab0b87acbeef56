/*
 * Maps Android permission strings to localized group names read from string resources.
 * permissionsToNames merges related permissions, such as fine and coarse location or read and
 * write storage, into one name. It skips repeats, so the result keeps first-seen order, and
 * unrecognized permissions add nothing. listToString joins those names with the Chinese
 * enumeration comma and falls back to an unknown-permission string when the list is empty.
 * getPermissionNames chains the two methods.
 */
package com.velroria.yuhuansmk.utils.PersionssUtils;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.velroria.yuhuansmk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限名返回类
 */
public final class PermissionNameConvert {
    /**
     * 获取权限组名称
     */
    public static String getPermissionNames(Context context, List<String> permissions) {
        return listToString(context, permissionsToNames(context, permissions));
    }
    /**
     * 获取权限组名称
     */
    public static String listToString(Context context, List<String> list) {
        // Also reached when permissionsToNames recognized none of the given permissions, so the
        // user sees the unknown string instead of a blank.
        if (list == null || list.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }
        StringBuilder builder = new StringBuilder();
        for (String value : list) {
            // The first value goes in alone, so the separator only appears between entries; camera
            // and location give "camera、location".
            if (builder.length() == 0) {
                builder.append(value);
            } else {
                builder.append("、").append(value);
            }
        }
        return builder.toString();
    }
    /**
     * 获取权限组名称列表
     */
    public static List<String> permissionsToNames(Context context, List<String> permissions) {
        ArrayList<String> array = new ArrayList<>();
        // Both null checks return an empty list instead of throwing.
        if (context == null) {
            return array;
        }
        if (permissions == null) {
            return array;
        }
        for (String permission : permissions) {
            // A String switch compares with equals, so a null entry in the list throws a
            // NullPointerException here.
            switch (permission) {
                case Manifest.permission.CAMERA:
                    // 摄像头权限
                    String cameraName = context.getString(R.string.common_permission_camera);
                    // The contains check keeps each group name once, so CAMERA listed twice still
                    // yields one entry.
                    if (!array.contains(cameraName)) {
                        array.add(cameraName);
                    }
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    // 电话权限
                    String phoneName = context.getString(R.string.common_permission_phone);
                    if (!array.contains(phoneName)) {
                        array.add(phoneName);
                    }
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                // Fine and coarse location fall through to the same group name, so a request for
                // both shows one location entry.
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    // 定位权限
                    String locationName = context.getString(R.string.common_permission_location);
                    if (!array.contains(locationName)) {
                        array.add(locationName);
                    }
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                // Read and write storage share one name; STORAGE2 in PersionConstant therefore
                // yields a single storage entry and nothing for RECORD_AUDIO.
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    // 内部存储权限
                    String storageName = context.getString(R.string.common_permission_storage);
                    if (!array.contains(storageName)) {
                        array.add(storageName);
                    }
                    break;
                case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                    // 安装应用权限
                    String installNonManageName = context.getString(R.string.common_permission_install_unknown_apps);
                    if (!array.contains(installNonManageName)) {
                        array.add(installNonManageName);
                    }
                    break;
                default:
                    break;
            }
            // MANAGE_EXTERNAL_STORAGE is checked outside the switch behind an API 30 guard, the
            // level that introduced that permission.
            if (Build.VERSION.SDK_INT >= 30) {
                if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                    // 所有文件的管理权限
                    String manageName = context.getString(R.string.common_permission_all_file_access);
                    if (!array.contains(manageName)) {
                        array.add(manageName);
                    }
                }
            }
        }
        return array;
    }


}
