/*
 * Holds the temporary-image folder path. It is filled either by the static block when the class
 * loads or by an explicit init call; both run the same init. Until one of them runs, the path
 * stays empty.
 */
package com.velroria.yuhuansmk.rxjavamanager.utils;

import android.content.Context;

import com.velroria.yuhuansmk.app.APP;

import java.io.File;

/**
 * Shared paths. PATH_IMAGE_TEMP_PATH is the folder for temporary photos (ID-card shots, compressed
 * copies, head pictures); it ends in "/" because callers append file names to it directly.
 */
public class Config {

    public static String PATH_IMAGE_TEMP_PATH = "";

    static {
        // Screens that read the path without calling init first still get the app's folder.
        if (APP.getApplication() != null) {
            init(APP.getApplication());
        }
    }

    /** Sets PATH_IMAGE_TEMP_PATH under the app's own files folder and makes sure the folder exists. */
    public static void init(Context context) {
        // Prefers external app-specific storage; getExternalFilesDir returns null when that
        // storage is unavailable, and then internal files are used.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "image_temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        PATH_IMAGE_TEMP_PATH = dir.getAbsolutePath() + "/";
    }
}
