/*
 * Renders a string as a CODE_128 barcode bitmap, or returns null when ZXing cannot encode it.
 */
package com.velroria.yuhuansmk.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class CodeUtils {
    public static Bitmap createBarcode(String content) {
        MultiFormatWriter barcodeFormat = new MultiFormatWriter();
        try {
            // Width 1000 and height 300 are only the requested size. The pixel loop and the bitmap
            // use the matrix dimensions read next.
            BitMatrix bm = barcodeFormat.encode(content, BarcodeFormat.CODE_128,1000, 300);
            int w = bm.getWidth();
            int h = bm.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                // Pixels are stored row by row, so row 2 of a 1000-wide matrix starts at index
                // 2000, matching stride w in setPixels.
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = bm.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
