/*
 * Stateless static helpers, each self-contained. They cover bitmap–Base64 conversion, EXIF
 * rotation that rewrites the photo file, and a two-stage shrink (sampled decode, then JPEG quality
 * steps). They also render QR codes with ZXing, download over HTTP and insert into MediaStore.
 * Most catch their own exceptions and return null or false, or only log, so callers must check
 * results rather than expect exceptions.
 */
package com.velroria.yuhuansmk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.exifinterface.media.ExifInterface;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Picture helpers: Base64 text to and from bitmaps (uploads, OCR, card photos), QR codes, the camera
 * photo's rotation, down-scaling, downloading and saving to the gallery.
 */
public class BitmapUtil {

    /** The bitmap as JPEG, Base64 text without line breaks; null for a null bitmap. */
    public static String getBitmapStrBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80 is lossy and has no alpha channel, so a transparent source loses its
        // transparency and exact pixels.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** A bitmap from Base64 image text (as the server sends photos); null when it is not a picture. */
    public static Bitmap stringToBitmap(String base64) {
        try {
            // An invalid string throws and lands in the catch; valid Base64 that is not an image
            // makes decodeByteArray return null instead.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Turns a camera photo upright: when its EXIF orientation says it is rotated, the picture is
     * rotated and written back to the same file as JPEG.
     */
    public static void changeImageBitmap(String path) {
        try {
            int degree = 0;
            ExifInterface exif = new ExifInterface(path);
            // Missing EXIF data reads as ORIENTATION_NORMAL, so such a photo is left alone;
            // flipped and transposed orientations also stay at degree 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
            if (degree == 0) {
                return;
            }
            // The full-size picture is decoded here with no sampling, so very large photos need
            // enough heap for their full pixel count.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // Overwriting the file with Bitmap.compress output drops the EXIF tags, so a second
            // call sees no orientation and does nothing.
            FileOutputStream out = new FileOutputStream(path);
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the picture at path scaled down to about maxWidth x maxHeight, then lowers the JPEG
     * quality until it is at most maxSizeKb kilobytes.
     */
    public static Bitmap compressForScale(String path, int maxWidth, int maxHeight, int maxSizeKb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the halved image would still meet both limits. A 4000x3000
        // photo with 800x600 limits stops at sample 4 and decodes at about 1000x750.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops by 10 from 100 until the size fits or quality reaches 10, so there are at
        // most nine re-encodes. The size is measured in whole kilobytes, rounded down.
        while (out.toByteArray().length / 1024 > maxSizeKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        // The returned bitmap is the JPEG decoded back, so it carries the compression artifacts;
        // if that decode fails, the sampled bitmap is returned instead.
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return result != null ? result : bitmap;
    }

    /** A QR code of the text, width x height, drawn in color on white, with the logo in its middle. */
    public static Bitmap createImages2(String text, int width, int height, Bitmap logo, int color) {
        return createImage2(text, width, height, logo, color);
    }

    /**
     * Returns null for empty text, a non-positive size or any encoding error.
     */
    public static Bitmap createImage2(String text, int width, int height, Bitmap logo, int color) {
        if (text == null || text.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets roughly 30% of the modules be lost and still decode, which leaves room
            // for a logo covering the centre.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A margin of one module keeps the quiet zone narrow within the requested size.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row at index y*width+x; dark modules take color and
                    // the rest are opaque white.
                    pixels[y * width + x] = matrix.get(x, y) ? color : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                Canvas canvas = new Canvas(bitmap);
                // The logo becomes a square one fifth of the shorter side, for example 60x60 on a
                // 300x300 code, drawn centred.
                int size = Math.min(width, height) / 5;
                Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size, true);
                canvas.drawBitmap(scaled, (width - size) / 2f, (height - size) / 2f, null);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Downloads a picture; call it off the main thread. Null when it cannot be fetched. */
    public static Bitmap getBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second connect and read timeouts keep a slow server from blocking the calling
            // thread indefinitely.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // An HTTP error status makes getInputStream throw, which ends in the catch and returns
            // null.
            InputStream in = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Saves the bitmap as a JPEG into the phone's pictures (the gallery); true when it was written. */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        try {
            // insertImage returns the new content URI as text, or null when the insert fails,
            // which becomes false.
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "IMG_" + System.currentTimeMillis(), null);
            return url != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
