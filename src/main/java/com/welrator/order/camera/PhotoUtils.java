/*
 * Starts the camera or the gallery picker from one activity and remembers where the last photo was
 * written. Results come back to that activity's onActivityResult under REQUEST_TAKE_PHOTO or
 * REQUEST_GALLERY. getPath and getUri return null until takePic has run, and each later takePic
 * replaces both values.
 */
package com.welrator.order.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 拍照（requestCode 100，照片在 getPath()/getUri()）与相册选图（requestCode 101，结果 extra "uri" 为图片文件路径的 ArrayList&lt;String&gt;）。
 */
public class PhotoUtils {

    public static final int REQUEST_TAKE_PHOTO = 100;
    public static final int REQUEST_GALLERY = 101;

    private final Activity activity;
    private String path;
    private Uri uri;

    public PhotoUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 拍照，照片存到应用的图片目录
     */
    public void takePic() {
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback to a folder in internal storage.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "Pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp gives each shot its own file, so an earlier photo is not
        // overwritten.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        path = file.getAbsolutePath();
        Uri outputUri;
        try {
            outputUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        } catch (IllegalArgumentException e) {
            outputUri = Uri.fromFile(file);
        }
        uri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The grant lets the camera app open and write the content Uri, which it otherwise has no
        // permission to reach.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * 从相册选一张图片
     */
    public void getPicGallery() {
        activity.startActivityForResult(new Intent(activity, PicGalleryActivity.class), REQUEST_GALLERY);
    }

    /**
     * 最后一次拍照的文件路径
     */
    public String getPath() {
        return path;
    }

    /**
     * 最后一次拍照的文件 Uri（file://，用于通知媒体库）
     */
    public Uri getUri() {
        return uri;
    }
}
