/*
 * Decodes picture files to Bitmaps with a size cap and turns Bitmaps into Base64 JPEG text;
 * getBitmap's result can be passed straight to bitmaptoString.
 */
package com.velroria.yuhuansmk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Picture file and text helpers.
 */
public class ImageUtils {

    /** The picture file at path, decoded at half size when it is large (over 1280 px). */
    public static Bitmap getBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels. For an
        // unreadable file they stay -1, the loop below does not run, and the final decode returns
        // null.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles until the longer side fits: 4000x3000 gives 4000, 2000, then 1000 at sample 4,
        // so it is decoded at about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The bitmap as JPEG of the given quality (0-100), Base64 text without line breaks. */
    public static String bitmaptoString(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha, so transparent pixels lose their transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
