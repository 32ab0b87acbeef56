/*
 * Invisible bridge activity started by PhotoUtils under REQUEST_GALLERY. On first creation it
 * opens the system content picker. When the result comes back it copies the chosen image into the
 * cache directory and finishes with RESULT_OK and a one-element path list under "uri". Every
 * failure, cancel or error ends in RESULT_CANCELED, so the caller always gets exactly one result.
 */
package com.welrator.order.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 打开系统相册选图，把选中的图片复制到缓存目录，以文件路径列表（extra "uri"）返回给调用方。
 * 没有界面。
 */
public class PicGalleryActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, such as a rotation, the picker is already open and its result still
        // returns here, so starting it again would stack a second picker.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(intent, REQUEST_PICK);
            } catch (Exception e) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, an empty result or a failed copy all fall through to RESULT_CANCELED
        // below.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = copyToCache(data.getData());
            if (path != null) {
                // A list is returned even for one image, matching the ArrayList<String> shape
                // callers read.
                ArrayList<String> paths = new ArrayList<>();
                paths.add(path);
                Intent result = new Intent();
                result.putExtra("uri", paths);
                setResult(RESULT_OK, result);
                finish();
                return;
            }
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    private String copyToCache(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null when the provider cannot open the Uri.
            if (in == null) {
                return null;
            }
            // The image is copied in 8192-byte chunks until read returns -1 at end of stream; only
            // the len bytes actually read are written each pass.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
