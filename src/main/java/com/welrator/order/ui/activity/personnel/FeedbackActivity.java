/*
 * Collects feedback text, a contact phone and pictures, and posts them with Networks.saveFeedback.
 * Pictures live in imageInfosList, which starts with one add tile; tapping it checks camera and
 * storage permissions, then a bottom popup lets the user take a photo or pick one from the gallery
 * through a shared PhotoUtils. Each picked picture is inserted before the add tile in
 * onActivityResult, after which a background thread re-encodes every listed picture into imageSrc,
 * the string sent on submit. Typed description text passes through an input filter that drops
 * emoji.
 */
package com.welrator.order.ui.activity.personnel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.welrator.order.R;
import com.welrator.order.adapter.CommentPicAdapter;
import com.welrator.order.bean.ImageInfo;
import com.welrator.order.camera.PhotoUtils;
import com.welrator.order.dialog.TakePhotoPopwindow;
import com.welrator.order.model.rxjava.BaseObserver;
import com.welrator.order.model.rxjava.Networks;
import com.welrator.order.ui.activity.base.BaseActivity;
import com.welrator.order.utils.Base64Utils;
import com.welrator.order.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//意见反馈
public class FeedbackActivity extends BaseActivity {

    private RecyclerView rv_image;
    private CommentPicAdapter commentPicAdapter;
    /**
     * Backs the picture grid; the tile flagged showAdd is kept as the last item by the swaps in
     * onActivityResult.
     */
    private List<ImageInfo> imageInfosList;
    private PhotoUtils photoUtils;
    private RelativeLayout feedback_parent;
    private EditText contact_phone;
    private EditText feedback_desc;
    /**
     * Set on a background thread after each picked picture: every picture as
     * "data:image/jpeg;base64,…", joined by "|". Empty until then.
     */
    private String imageSrc = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initTitleBar("意见反馈");
        initStatusBar(false);
        rv_image = (RecyclerView) findViewById(R.id.rv_image);
        feedback_parent = (RelativeLayout) findViewById(R.id.feedback_parent);
        getImageInfos();
        rv_image.setLayoutManager(new GridLayoutManager(this, 5));
        commentPicAdapter = new CommentPicAdapter(this, imageInfosList, new CommentPicAdapter.OnItemClickListener() {
            @Override
            public void deleteImage(int pos) {
                // Removes the item at the clicked position, and the adapter is fully refreshed so
                // later clicks see the shifted positions.
                imageInfosList.remove(pos);
                commentPicAdapter.notifyDataSetChanged();
            }

            @Override
            public void lookAndAddImage(int pos) {
                ImageInfo imageInfo = FeedbackActivity.this.imageInfosList.get(pos);
                // Only the add tile starts the picker; tapping a picture does nothing here.
                if (imageInfo.isShowAdd()) {
                    getPermissionToStorage();
                }
            }
        });
        rv_image.setAdapter(commentPicAdapter);

        Button submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFeedback();
            }
        });
        contact_phone = (EditText) findViewById(R.id.contact_phone);
        feedback_desc = (EditText) findViewById(R.id.feedback_desc);
        // Only the description gets the emoji filter; the phone field accepts any input.
        feedback_desc.setFilters(new InputFilter[]{emojiFilter});
    }

    /**
     * Sends phone, content and the attached pictures (imageSrc). The server's "code" arrives as a
     * string; 1 closes the screen, any other value shows the server message.
     */
    private void saveFeedback() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", contact_phone.getText().toString());
        map.put("content", feedback_desc.getText().toString());
        // imageSrc holds whatever the background encoder last wrote, or an empty string when no
        // picture was ever picked.
        map.put("imageSrc", imageSrc);
        Networks.saveFeedback(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                hideProgressDialog();
                Integer code = Integer.valueOf(jsonObject.getString("code"));
                if (code == 1) {
                    finish();
                } else
                    ToastUtils.showToast(FeedbackActivity.this, jsonObject.getString("message"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Hiding the dialog here as well as in onNext means the progress dialog closes on
                // both success and failure.
                hideProgressDialog();
            }
        });
    }

    /**
     * Starts the list with a single tile marked showAdd, which the adapter uses as the add button;
     * the method both sets the field and returns it.
     */
    private List<ImageInfo> getImageInfos() {
        imageInfosList = new ArrayList<>();
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setShowAdd(true);
        imageInfosList.add(imageInfo);
        return imageInfosList;
    }

    private void getPermissionToStorage() {
        // Below Android 6.0 permissions are granted at install time, so the picker opens directly;
        // from 6.0 on, both camera and storage must already be granted or a runtime request is
        // made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(FeedbackActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(FeedbackActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //已开启相机和存储权限
                takePhotoAndOpenAlbum();
            } else {
                //申请相机和存储权限
                ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x1003);
            }
        } else {
            takePhotoAndOpenAlbum();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0x1003 must match the one used in getPermissionToStorage; both results, in
        // the order requested, must be granted for the picker to open.
        switch (requestCode) {
            case 0x1003:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoAndOpenAlbum();
                } else {
                    Toast.makeText(FeedbackActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                Toast.makeText(FeedbackActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void takePhotoAndOpenAlbum() {
        // Both popup choices go through getInstance, so the photo path recorded by takePic is read
        // back from the same object in onActivityResult.
        TakePhotoPopwindow takePhotoPopwindow = new TakePhotoPopwindow(this, new TakePhotoPopwindow.OnItemClickListener() {
            @Override
            public void takePhoto() {
                //拍照
                getInstance().takePic();
            }

            @Override
            public void openAlbum() {
                //从相册中获取图片
                getInstance().getPicGallery();
            }
        });
        //popupwindow消失时，改变背景
        takePhotoPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                takePhotoPopwindow.changeBgColor(FeedbackActivity.this, 1f);
            }
        });
        // The background is dimmed to 0.5 when the popup opens and restored to 1 by the dismiss
        // listener, so the two calls must stay paired.
        takePhotoPopwindow.setMyContentView(R.layout.bottom_popu).initParams(false, 0, 0)
                .changeBgColor(FeedbackActivity.this, 0.5f).showAtLocation(feedback_parent, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
    }

    /**
     * Lazily creates the PhotoUtils once per activity instance and reuses it afterwards.
     */
    private PhotoUtils getInstance() {
        if (photoUtils == null) {
            photoUtils = new PhotoUtils(this);
        }
        return photoUtils;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, including the re-encoding below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PhotoUtils.REQUEST_TAKE_PHOTO://拍照
                    String path = getInstance().getPath();

                    // The media scan broadcast makes the new photo file visible to the gallery
                    // before it is listed here.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, getInstance().getUri()));
                    imageInfosList.add(new ImageInfo(path, false));
                    // Swapping the last two items keeps the add tile at the end: [add] plus photo
                    // p1 gives [add, p1], then swap(0, 1) gives [p1, add].
                    Collections.swap(imageInfosList, imageInfosList.size() - 2, imageInfosList.size() - 1);
                    commentPicAdapter.notifyDataSetChanged();
                    break;
                case PhotoUtils.REQUEST_GALLERY://相册图片
                    // The gallery returns a serializable list of uri strings; only the first is
                    // used, and an empty or missing list adds nothing.
                    List<String> uriList = (ArrayList<String>) data.getSerializableExtra("uri");
                    if (uriList != null && uriList.size() > 0) {
                        imageInfosList.add(new ImageInfo(uriList.get(0), false));
                        Collections.swap(imageInfosList, imageInfosList.size() - 2, imageInfosList.size() - 1);
                        commentPicAdapter.notifyDataSetChanged();
                    }
                    break;
            }

            // Encoding runs off the main thread after each OK result and rebuilds imageSrc from
            // the whole list, not just the new picture.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (imageInfosList != null && imageInfosList.size() > 0) {
                        String imageStr = "";
                        for (ImageInfo imageInfo : imageInfosList) {
                            // Each item with a non-empty path is turned into Base64 text by
                            // Base64Utils, prefixed as a JPEG data URL and followed by a "|"
                            // separator.
                            if (!TextUtils.isEmpty(imageInfo.getPath())) {
                                imageStr = imageStr + "data:image/jpeg;base64," + Base64Utils.bitmapToString(imageInfo.getPath()) + "|";
                            }
                        }
                        if (!TextUtils.isEmpty(imageStr)) {
                            imageStr = imageStr.trim();
                            // Cutting at the last "|" drops the trailing separator: two pictures A
                            // and B give "data:image/jpeg;base64,A|data:image/jpeg;base64,B".
                            imageSrc = imageStr.substring(0, imageStr.lastIndexOf("|"));
                        }
                    }
                }
            }).start();

        }
    }

    /**
     * Rejects any inserted text that contains a character from the listed ranges: returning an
     * empty string drops the whole insertion and a toast is shown, while returning null keeps the
     * input unchanged.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.showToast(FeedbackActivity.this, "不支持输入表情");
                return "";
            }
            return null;
        }
    };
}
