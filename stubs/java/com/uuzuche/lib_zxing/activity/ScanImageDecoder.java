// Stand-in helper for the camera scanners (lib_zxing and the zxing module) (not part of the real library's API): the "camera" is the image
// file named by the system property scan.image, decoded with ZXing core (served). The JDK's ImageIO reads
// the file first (Robolectric's default graphics give no pixels); Android's BitmapFactory is the fallback.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

public final class ScanImageDecoder {

    static final String PROPERTY = "scan.image";

    private ScanImageDecoder() {
    }

    /** The image file the scanner "sees", or null when the setting is unset or names no file. */
    public static File imageFile() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        File f = new File(path.trim());
        return f.isFile() ? f : null;
    }

    /** The barcode or QR code in the file, or null when none can be read. */
    public static Result decode(File file) {
        if (file == null) {
            return null;
        }
        int[] argb = null;
        int width = 0;
        int height = 0;
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(file);
            if (image != null) {
                width = image.getWidth();
                height = image.getHeight();
                argb = image.getRGB(0, 0, width, height, null, 0, width);
            }
        } catch (Throwable noImageIo) {
            argb = null;
        }
        if (argb == null) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap == null) {
                return null;
            }
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            argb = new int[width * height];
            bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        }
        LuminanceSource source = new RGBLuminanceSource(width, height, argb);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException first) {
            try {
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
            } catch (ReaderException second) {
                return null;
            }
        }
    }

    /** The file as a Bitmap, handed to the callback beside the text. */
    public static Bitmap bitmap(File file) {
        return BitmapFactory.decodeFile(file.getPath());
    }
}
