/*
 * Sends every message through log(), which prints it with Log.println in fixed-size slices; d and
 * e only choose the level. json tries to pretty-print an object or array with two-space indents,
 * and logs the raw text if it does not parse.
 */
package com.velroria.yuhuansmk.utils.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Logging of the network layer. Long texts are split into pieces Logcat keeps whole; json() indents
 * a JSON text before logging it at the given level (Log.DEBUG = 3, ...).
 */
public class XLog {

    /**
     * Number of characters passed to each println call.
     */
    private static final int MAX = 3000;

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void json(int level, String tag, String json) {
        String text = json;
        try {
            String trimmed = json == null ? "" : json.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (Exception ignored) {
        }
        // If parsing failed, text is still the original input, possibly null.
        log(level, tag, text);
    }

    private static void log(int level, String tag, String msg) {
        if (msg == null) {
            msg = "null";
        }
        // A 7000-character message goes out as three lines of 3000, 3000 and 1000 characters.
        for (int i = 0; i < msg.length(); i += MAX) {
            Log.println(level, tag, msg.substring(i, Math.min(msg.length(), i + MAX)));
        }
        // An empty message skips the loop, so it is printed once here so that a line still
        // appears.
        if (msg.length() == 0) {
            Log.println(level, tag, msg);
        }
    }
}
