// Stand-in for IDCardCamera (com.wildma.idcardcamera, JitPack-only, not served): only the members this app
// calls. There is no camera: openCamera(type) returns at once (posted on the main looper) to the activity's
// onActivityResult(type, RESULT_CODE, data) with the image file named by the system property idcard.image
// as the "photo"; when that property is unset it returns RESULT_CANCELED with no data, as when the user
// backs out of the camera.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IDCardCamera {

    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    public static final int RESULT_CODE = 0x11;

    static final String IMAGE_PATH = "image_path";
    static final String PROPERTY = "idcard.image";

    private final WeakReference<Activity> activity;

    private IDCardCamera(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /** Takes a photo of the ID card side given by type (also the request code of the result). */
    public void openCamera(final int type) {
        final Activity a = activity.get();
        if (a == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (a.isFinishing()) {
                return;
            }
            String path = System.getProperty(PROPERTY);
            if (path != null && !path.trim().isEmpty()) {
                deliver(a, type, RESULT_CODE, new Intent().putExtra(IMAGE_PATH, path.trim()));
            } else {
                deliver(a, type, Activity.RESULT_CANCELED, null);
            }
        });
    }

    /** The photo's file path from the result data; null if there is none. */
    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }

    /** Calls the activity's (protected) onActivityResult, as the framework does when a started screen ends. */
    private static void deliver(Activity a, int requestCode, int resultCode, Intent data) {
        for (Class<?> c = a.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(a, requestCode, resultCode, data);
                return;
            } catch (NoSuchMethodException next) {
                // look in the superclass
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
