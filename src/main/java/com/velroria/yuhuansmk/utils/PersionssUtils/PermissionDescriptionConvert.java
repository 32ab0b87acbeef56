/*
 * Builds a multi-line text describing a permission list. Group names come from
 * PermissionNameConvert, and each is followed by a colon and the text from
 * permissionsToDescription, which returns the same fixed string for every name.
 */
package com.velroria.yuhuansmk.utils.PersionssUtils;

import android.content.Context;

import java.util.List;

public class PermissionDescriptionConvert {
    public static String permissionsToDescription(Context context, String permissionName) {
        return "用于 xxx 业务";
    }

    /**
     * 获取权限意义描述
     */
    public static String getPermissionDescription(Context context, List<String> permissions) {
        StringBuilder builder = new StringBuilder();
        List<String> array = PermissionNameConvert.permissionsToNames(context, permissions);
        for (String permissionName : array) {
            builder.append(permissionName).append(":");
            builder.append(permissionsToDescription(context, permissionName));
            builder.append("\n");
        }
        // trim drops the last newline, and an empty name list yields an empty string.
        return builder.toString().trim();
    }
}
