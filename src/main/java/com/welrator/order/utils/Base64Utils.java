/*
 * Turns an image file into single-line Base64 JPEG text, downsampled and recompressed to keep it
 * small.
 */
package com.welrator.order.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64Utils {

    /**
     * 图片文件压缩后转 Base64 文本（JPEG），读不出图片时返回 ""
     */
    public static String bitmapToString(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // 长边缩到 800 像素以内
        int sample = 1;
        // Doubles the sample size until the long side fits: for 3000x2000 the checks are 3000,
        // 1500, then 750, giving sample 4 and a 750x500 bitmap.
        while (Math.max(options.outWidth, options.outHeight) / sample > 800) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
