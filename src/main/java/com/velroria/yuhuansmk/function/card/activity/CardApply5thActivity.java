/*
 * Runs the ID-photo step of a card application. The activity receives a serialized CardApplyReq
 * under "applyReq". If the request already names a photo in ycz, it downloads and shows that
 * photo. Otherwise tapping the photo asks for permissions and opens a camera/album popup. The
 * chosen image is cropped by UCrop into one fixed temp file, then uploaded through
 * CardApply5thPresenter. The presenter's callbacks set isPerson and personPicName. Judge reads
 * both before it writes the photo name back into the request and passes it on to
 * CardApply6thActivity.
 */
package com.velroria.yuhuansmk.function.card.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.card.bean.CardApplyReq;
import com.velroria.yuhuansmk.function.card.bean.ImageDownloadResp;
import com.velroria.yuhuansmk.function.card.presenter.CardApply5thPresenter;
import com.velroria.yuhuansmk.function.card.view.CardApply5thView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.Config;
import com.velroria.yuhuansmk.utils.BitmapUtil;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.CommonPopWindow;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.LogUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import id.zelory.compressor.Compressor;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;

public class CardApply5thActivity extends BaseActivity implements CardApply5thView {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.iv_person)
    ImageView ivPerson;

    /**
     * Presenter that does the upload and download; it reports back through the CardApply5thView
     * callbacks below.
     */
    CardApply5thPresenter model;
    CardApplyReq req;
    CommonPopWindow popWindow;
    /**
     * Full path of the cropped photo, built in init; UCrop writes its output here and the upload
     * reads it from here.
     */
    private String imagePerson;
    private final int REQUEST_CAMERA = 100;
    private final int REQUEST_IMAGE = 101;
    /**
     * Gate for the Next button: set true only after a successful upload or download, cleared when
     * an upload fails.
     */
    private boolean isPerson = false;
    /**
     * Name sent with the upload and copied into req.ycz by Judge; on a successful download it is
     * the existing req.ycz.
     */
    private String personPicName;

    @Override
    protected int getLayoutId() {
        return R.layout.act_pre_apply_5th;
    }

    @Override
    protected void init() {

        toolBar.setTitle("上传证件照");
        toolBar.setBackImage();
        toolBar.back(this);
        // req must be non-null, since req.ycz is read on the next line.
        req = (CardApplyReq) getIntent().getSerializableExtra("applyReq");
        model = new CardApply5thPresenter(this, this);
        // A non-empty ycz means a photo was chosen earlier, so it is fetched and
        // ImageDownloadSuccess shows it.
        if (!TextUtils.isEmpty(req.ycz)) {
            showLoadDialog("加载中...");
            model.downloadImage(req.ycz);
        }
        Config.init(this);
        // Config.init runs first because the temp directory path it sets is used here.
        imagePerson = Config.PATH_IMAGE_TEMP_PATH + "cert_person.jpg";
        // Clears both temp files so a camera photo or cropped image from an earlier session can't
        // be mistaken for a new one in onActivityResult.
        deletePhoto();
    }

    @OnClick({R.id.btn_next, R.id.iv_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                Judge();
                break;
            case R.id.iv_person:
                // requestEach emits one Permission per requested name, so accept runs once for
                // each of the three; only the CAMERA grant opens the popup, whatever happens to
                // the other two.
                new RxPermissions(CardApply5thActivity.this)
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // 用户已经同意该权限
                                    LogUtils.e("testPermission", "accept: aaaa");
                                    if (Manifest.permission.CAMERA.equals(permission.name)) {
                                        showBottomPopupWindow();
                                    }
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                    LogUtils.e("testPermission", "accept: bbbb");
                                } else {
                                    // 用户拒绝了该权限，并且选中『不再询问』
                                    LogUtils.e("testPermission", "accept: cccc");
                                }
                            }
                        });
                break;
        }
    }

    private void Judge() {
        if (!isPerson) {
            showToast("请先上传证件照");
            return;
        }
        // Copies the photo name into the shared request so the next screen submits it with the
        // application.
        req.ycz = personPicName;
        startActivity(new Intent(CardApply5thActivity.this, CardApply6thActivity.class)
                .putExtra("applyReq", req));
    }

    @Override
    public void ImageUploadSuccess(BaseResponly responly) {

        hideProgressDialog();
        if (responly.getResult().equals("0")) {
            // Memory and disk caching are off because every upload reuses the same file path; with
            // caching, Glide could keep showing the previously cached image for that path.
            RequestOptions optionsPerson = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(this)
                    .load(imagePerson)
                    .apply(optionsPerson)
                    .into(ivPerson);
            isPerson = true;
        } else if (responly.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(responly.getMsg());
            isPerson = false;
            personPicName = "";
        }
    }

    @Override
    public void ImageUploadFail(String msg) {
        hideProgressDialog();
        showToast(msg);
        isPerson = false;
        personPicName = "";
    }

    @Override
    public void ImageDownloadSuccess(ImageDownloadResp resp) {
        hideProgressDialog();
        if (resp.getResult().equals("0")) {
            RequestOptions optionsPerson = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // resp.zp is turned into a Bitmap by BitmapUtil.stringToBitmap before display, rather
            // than being loaded from a file.
            Glide.with(this)
                    .load(BitmapUtil.stringToBitmap(resp.zp))
                    .apply(optionsPerson)
                    .into(ivPerson);
            // Reuses the existing name, so Judge writes the same ycz back without a new upload.
            personPicName = req.ycz;
            isPerson = true;
        } else if (resp.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(resp.getMsg());
        }

    }

    @Override
    public void ImageDownloadFail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }


    private void showBottomPopupWindow() {
        // The popup object is created once and reused, but its content view and listeners are
        // rebuilt on every call.
        if (popWindow == null)
            popWindow = new CommonPopWindow(this);

        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_bottom, null);
        popWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setContentView(view);
        popWindow.setBackgroundDrawable(new ColorDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity while the popup is open; the dismiss listener sets alpha back to 1.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        TextView tvCamera = view.findViewById(R.id.tv_camera);
        TextView tvTakePhoto = view.findViewById(R.id.tv_take_photo);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                //开启系统相机
                takePhoto();
            }
        });

        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                //进入相册
                choicePic();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        //关闭Popupwindow时，背景恢复不透明
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        //设置popWindow的显示效果
        popWindow.setAnimationStyle(R.style.PopupBottomAnim);
        //在底部显示popupwindow
        popWindow.showAtLocation(toolBar, Gravity.BOTTOM, 0, 0);

    }

    //系统相机
    private void takePhoto() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the photo to cert_person_photo.jpg in the temp directory, created here
        // if it is missing. It is shared through FileProvider because the camera app needs a
        // content URI for the output file.
        String path = Config.PATH_IMAGE_TEMP_PATH;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        Uri imageUri = FileProvider.getUriForFile(this, "com.velroria.yuhuansmk.fileProvider", new File(path, "cert_person_photo.jpg"));
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(openCameraIntent, REQUEST_CAMERA);
    }

    //进入相册
    private void choicePic() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, null);
        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(photoPickerIntent, REQUEST_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // file is the crop destination (imagePerson) for both the camera and album paths.
        File file = new File(imagePerson);
        // The crop result arrives with its own request code, which the switch below has no case
        // for, so it is handled only here. The name is "1-" plus the current date from
        // StringUtils.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            personPicName = "1-" + StringUtils.getCurrentDate();
            showLoadDialog("加载中...");
            model.uploadImage(personPicName, imagePerson);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            isPerson = false;
        }

        // For camera results, resultCode is not checked; the photo file existing with non-zero
        // length is what decides whether cropping starts.
        switch (requestCode) {
            case REQUEST_CAMERA:
                try {
                    File fileTemp = new File(Config.PATH_IMAGE_TEMP_PATH + "cert_person_photo.jpg");
                    if (fileTemp.exists() && fileTemp.length() > 0) {
                        UCrop.Options options = new UCrop.Options();
                        options.setHideBottomControls(true);
                        // Caps the crop at 358x441 pixels and locks it to the same 358:441 ratio;
                        // the bottom controls are hidden.
                        options.withMaxResultSize(358, 441);
                        options.withAspectRatio(358, 441);
                        UCrop.of(Uri.fromFile(fileTemp), Uri.fromFile(file)).withOptions(options).start(this);
                    } else isPerson = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_IMAGE:
                try {
                    if (data != null && data.getData() != null) {
                        Uri sourceUri = Uri.parse(data.getData().toString());
                        UCrop.Options options = new UCrop.Options();
                        options.setHideBottomControls(true);
                        options.withMaxResultSize(358, 441);
                        options.withAspectRatio(358, 441);
                        // The album URI is cropped straight into imagePerson; if data or its URI
                        // is null, nothing happens.
                        UCrop.of(sourceUri, Uri.fromFile(file)).withOptions(options).start(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Returns true only when path exists and is non-empty and the compressor produces a non-empty
     * file. The output is WEBP, at most 640x480, quality 50, written as cert_person.jpg in the
     * temp directory, which is the same path as imagePerson. An IOException yields false.
     */
    private boolean compImage(String path) {
        File file = new File(path);
        if (file.exists() && file.length() != 0) {
            File compressedImageFile = null;
            try {
                compressedImageFile = new Compressor(this)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(50)
                        .setCompressFormat(Bitmap.CompressFormat.WEBP)
                        .setDestinationDirectoryPath(Config.PATH_IMAGE_TEMP_PATH)
                        .compressToFile(file, "cert_person.jpg");

                if (compressedImageFile.exists() && compressedImageFile.length() != 0) {
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private void deletePhoto() {
        // The raw camera photo and the cropped/compressed photo are the two temp files this screen
        // writes.
        String[] nameList = {"cert_person_photo.jpg", "cert_person.jpg"};
        for (String name : nameList) {
            File deletefile = new File(Config.PATH_IMAGE_TEMP_PATH + name);
            if (deletefile.exists()) deletefile.delete();
        }
    }
}
