// Stand-in for BitmapUtils of the app's private "zxing" module (not in the sources): only the members the
// canteen module calls.
package zxing.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapUtils {

    /** Longest side, in pixels, of the bitmaps getCompressedBitmap returns (about). */
    private static final int MAX_SIDE = 800;

    private BitmapUtils() {
    }

    /** The image file, decoded at a power-of-two reduction that brings its longest side near MAX_SIDE; null if unreadable. */
    public static Bitmap getCompressedBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longest / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
