/*
 * Wraps the EasyPermissions library to check runtime permissions, start a request dialog and strip
 * already granted permissions. hasPermission checks entries one at a time. requestPermissions asks
 * only while at least one entry is missing, and supplies a rationale and Chinese allow and deny
 * button labels. getPerssion and removeGrantedPermissions both return the still-missing
 * permissions as an array. getPerssion edits the caller's list, while removeGrantedPermissions
 * works on a copy.
 */
package com.velroria.yuhuansmk.utils.PersionssUtils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 权限工具类
 */
public class EasyPermissionsUtils {
    //判断是否有权限
    public static boolean hasPermission(Context context, String[] permissions) {
        int i=0;
        for (int j = 0; j < permissions.length; j++) {
            if(EasyPermissions.hasPermissions(context,permissions[j])){
                i++;
            }
        }
        // Counts the granted entries and compares the count with the array length, so an empty
        // array gives 0 == 0 and reports true.
        return permissions.length == i;
    }
    //申请权限
    public static void requestPermissions(Activity context, int requestCode, String[] permissions, String tip) {
        //如果其中有一个未获取就申请
        if (!EasyPermissions.hasPermissions(context, permissions)) {
            EasyPermissions.requestPermissions(new PermissionRequest
                    .Builder(context, requestCode, permissions)
                    .setRationale(tip)
                    .setPositiveButtonText("允许")
                    .setNegativeButtonText("拒绝")
                    .build());
        }
    }

    public static String[] getPerssion(List<String> list,Context context) {
        Iterator<String> it = list.iterator();
        while(it.hasNext()){
            String str = it.next();
            if(EasyPermissions.hasPermissions(context,str)){
                // Removing through the iterator avoids a ConcurrentModificationException, and the
                // caller's list loses its granted entries.
                it.remove();
            }
        }
        String[] str =list.toArray(new String[0]);
        return str;
    }

    /**
     * 去除已申请的权限数据
     */
    public static String[] removeGrantedPermissions(Context context, String[] requestArray) {
        // The copy is needed because Arrays.asList returns a fixed-size list whose remove throws
        // UnsupportedOperationException.
        List<String> list = new ArrayList<>(Arrays.asList(requestArray));
        // Walking from the end keeps the indices of unvisited items valid after each remove(i).
        for (int i = list.size() - 1; i >= 0; i--) {
            String permission=list.get(i);
            if (EasyPermissions.hasPermissions(context, permission)) {
                list.remove(i);
            }
        }
        return list.toArray(new String[0]);
    }
}
