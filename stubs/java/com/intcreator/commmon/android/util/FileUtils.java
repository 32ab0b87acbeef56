// Stand-in for the com.intcreator util library (not public; an AndroidUtilCode-style library): only the
// members this app calls, each doing its plain Android work.
package com.intcreator.commmon.android.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isDir(String filePath) {
        return filePath != null && !filePath.trim().isEmpty() && new File(filePath).isDirectory();
    }

    /** Deletes the directory and everything in it; true if it is gone afterwards (or never was). */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File f : children) {
                if (f.isDirectory()) {
                    if (!deleteDir(f)) {
                        return false;
                    }
                } else if (!f.delete()) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
}
