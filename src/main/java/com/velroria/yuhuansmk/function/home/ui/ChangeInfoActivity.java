/*
 * Lets the user edit their profile, starting from the user bean cached in SharePerfUtils: nickname
 * and avatar are shown from it, phone change opens GetCodeActivity with flag "3", the nickname is
 * edited in a dialog, and address change opens only when the verify flag is "0". An avatar change
 * goes through judgePermission, which shows the camera/gallery popup at once if storage and camera
 * permissions are held, and otherwise explains and requests them, with permissionsResult opening
 * the popup once they are granted. The gallery path crops the chosen image with UCrop into
 * imagePerson, and the camera path relies on PictureSelector's own crop and compression.
 * onActivityResult base64-encodes the result and sends it as a U034 request through
 * ChangeInfoPresent, and getU034Success reloads the avatar.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velroria.permisson.PermissionsUtils;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.bean.U034Req;
import com.velroria.yuhuansmk.function.home.bean.U034Resp;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.present.ChangeInfoPresent;
import com.velroria.yuhuansmk.function.home.present.ChangeInfoView;
import com.velroria.yuhuansmk.function.login.ui.GetCodeActivity;
import com.velroria.yuhuansmk.rxjavamanager.utils.Config;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.BitmapUtil;
import com.velroria.yuhuansmk.utils.FcunManager;
import com.velroria.yuhuansmk.utils.PermissionUtil;
import com.velroria.yuhuansmk.wedget.ChangeNickDialog;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.CommonPopWindow;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
 * 个人信息修改
 */
public class ChangeInfoActivity extends BaseActivity implements ChangeNickDialog.ClickCallBack, ChangeInfoView {
    @BindView(R.id.head_img)
    CircleImageView head_img;
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.change_phone)
    RelativeLayout changePhone;

    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.rl_nick)
    RelativeLayout rl_nick;
    @BindView(R.id.change_address)
    RelativeLayout changeAddress;
    /**
     * Snapshot read once in init; the phone and address checks use it, and ItemClick writes a
     * fresh copy to SharePerfUtils instead of changing it.
     */
    UserMessageResponly bean;
    ChangeNickDialog dialog;
    ChangeInfoPresent present;
    private String imagePerson;
    /**
     * REQUEST_IMAGE is the request code choicePic uses; onActivityResult's REQUEST_CAMERA branch
     * crops a temp photo named cert_person_photo.jpg.
     */
    private final int REQUEST_CAMERA = 100;
    private final int REQUEST_IMAGE = 101;
    /**
     * Receives the outcome of the request made from the explanation dialog: a grant opens the
     * photo popup, and of the two denial callbacks, one shows a dialog pointing to settings while
     * the other only shows a toast.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            //权限申请通过
            showBottomPopupWindow();
        }

        @Override
        public void forbitedPermissons(String[] permission) {//权限拒绝
            showPermissonDialog("您已禁止APP的相机权限和存储权限，禁止授权后修改照片等功能将无法使用，为了更好的用户体验，请点击“设置按钮-权限管理”进行授权！");
        }

        @Override
        public void forbitPermissons() {//二次点击的拒绝
            showToast("您已禁止调用相机的相关权限，如需要使用请前往手机设置");
        }
    };
    private static final int REQUEST_PERMISSION_CODE = 100;
    private static final String[] NEDED_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,

    };
    @Override
    protected void init() {
        toolBar.setTitle("个人信息修改");
        toolBar.setBackImage();
        toolBar.back(this);
        // init expects a cached user bean; its nickname and image path fill the screen.
        bean = SharePerfUtils.getUserMessageBean(this);
        nick.setText(bean.getNikeName());
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.mine_mrtx) // 设置占位图
                .fallback(R.mipmap.mine_mrtx) // 设置图片地址为空时显示的图片
                .error(R.mipmap.mine_mrtx);
        Glide.with(this)
                .load(bean.getImgPath())
                .apply(options)
                .into(head_img);
        present = new ChangeInfoPresent(this, this);
        Config.init(this);
        // Crop destination for both UCrop calls, built after Config.init has run; the REQUEST_CROP
        // branch decodes this same file for upload.
        imagePerson = Config.PATH_IMAGE_TEMP_PATH + "cert_person.jpg";

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_info;
    }

    @OnClick({R.id.change_phone, R.id.rl_head, R.id.rl_nick, R.id.change_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_phone: {
                if (bean != null) {
                    Intent intent = new Intent(ChangeInfoActivity.this, GetCodeActivity.class);
                    // Flag "3" is passed to GetCodeActivity, and the screen only opens when bean
                    // is set.
                    intent.putExtra("flag", "3");
                    startActivity(intent);
                }

                break;
            }
            case R.id.rl_head: {//头像修改
                judgePermission();
                break;
            }
            case R.id.rl_nick://昵称修改
                showPupwindow();
                break;
            case R.id.change_address://地址修改
                // Only a verify flag of exactly "0" opens address change; null or any other value
                // shows FcunManager's auth prompt instead.
                if (bean.getVerifyFlag() != null && bean.getVerifyFlag().equals("0")) {
                    startActivity(new Intent(ChangeInfoActivity.this, AddressChangeActivity.class));
                } else {
                    new FcunManager(ChangeInfoActivity.this).showAuth();
                }
                break;
            default:
                break;
        }
    }

    private void showPupwindow() {
        // Returns early so that repeated taps do not stack a second nickname dialog over one
        // already showing.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ChangeNickDialog(this, this);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
    }

    @Override
    public void ItemClick(String content) {
        UserMessageResponly userMessageResponly = SharePerfUtils.getUserMessageBean(this);
        userMessageResponly.setNikeName(content);
        SharePerfUtils.setUserMessageBean(this, userMessageResponly);
        nick.setText(content);
    }

    private void showBottomPopupWindow() {
        //创建普通PopupWindow
        CommonPopWindow popWindow = new CommonPopWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_bottom, null);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setContentView(contentView);
        popWindow.setBackgroundDrawable(new ColorDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        //设置透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The activity window is dimmed to 0.7 alpha while the popup is open; the dismiss listener
        // below puts it back to 1.0.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        TextView tv_camera = contentView.findViewById(R.id.tv_camera);
        TextView tv_take_photo = contentView.findViewById(R.id.tv_take_photo);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option dismisses the popup first, which runs the dismiss listener and
                // undims the screen before the camera or picker starts.
                popWindow.dismiss();
                // takePhoto opens PictureSelector's camera with crop and compression only when
                // judgeAndroid11() returns true, and its result arrives as
                // PictureConfig.CHOOSE_REQUEST.
                takePhoto();
            }
        });
        tv_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                // choicePic opens the system image picker, and its result arrives as
                // REQUEST_IMAGE.
                choicePic();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        View mLayout = findViewById(R.id.ll_user_message);
        popWindow.setAnimationStyle(R.style.PopupBottomAnim);
        // The popup is anchored to the bottom of the ll_user_message layout and uses
        // PopupBottomAnim.
        popWindow.showAtLocation(mLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 动态检测权限
     */
    private void judgePermission() {
        //存储和相机权限
        final String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,

        };
        // When every permission is already held the popup opens directly; otherwise the user sees
        // a dialog listing only the denied ones before any system request.
        if (PermissionUtil.hasAllPermissions(this, permissions)) {
            // 权限已获取，直接弹出选择框
            showBottomPopupWindow();
        } else {

            // 向用户解释为什么需要权限
            String[] deniedPermissions = PermissionUtil.getDeniedPermissions(this, permissions);
            StringBuilder message = new StringBuilder("为了拍照，录制视频和选择图片需要以下权限：");

            // Example: if only CAMERA is denied the message becomes the prefix plus "• 相机权限";
            // storage permissions add a phrase chosen by whether SDK_INT is at least 33, and
            // unknown permissions are listed by name.
            for (String permission : deniedPermissions) {

                if (PermissionUtil.isCameraPermission(permission)) {
                    message.append("• ").append("相机权限");
                } else if (PermissionUtil.isStoragePermission(permission)) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        message.append("，媒体和文件权限");
                    } else {
                        message.append("，存储权限。");
                    }

                }else {
                    message.append("• ").append(permission).append("\n");
                }
            }

            // 显示权限说明对话框
            final CommonDialog commonDialog = new CommonDialog(this, "权限申请", message.toString().trim(),0);
            // Confirming dismisses the dialog and asks for the full permission set, not just the
            // denied ones, with permissionsResult handling the answer; cancelling only dismisses.
            commonDialog.setSumbitClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //普通的权限申请
                    commonDialog.dismiss();
                    PermissionsUtils.getInstance().chekPermissions(context, permissions, permissionsResult);
                }
            });
            commonDialog.setNegativeClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonDialog.dismiss();

                }
            });
            commonDialog.show();
        }
    }
    /**
     * 打开系统相机
     */
    private void takePhoto() {
        //获取系统版本
        if (judgeAndroid11()) {

            // 进入相机 包含裁剪功能
            PictureSelector.create(context)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }


    }

    private void choicePic() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The picked image's URI comes back in onActivityResult under REQUEST_IMAGE.
        startActivityForResult(intent, REQUEST_IMAGE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both UCrop branches write into this file, which the REQUEST_CROP check below decodes and
        // uploads.
        File file = new File(imagePerson);
        // The cropped file at imagePerson is uploaded as base64, and the method returns before the
        // switch.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            //图片裁剪完上传
            U034Req req = new U034Req();
            req.userId = String.valueOf(SharePerfUtils.getUserBean(this).getUserId());
            req.trcode = Constant.U034;
            req.image = BitmapUtil.getBitmapStrBase64(BitmapFactory.decodeFile(imagePerson));
            present.chargeImg(req);
            return;
        }
        // The switch runs whatever the resultCode, so cancelled results are stopped only by the
        // file and data checks or by the catch blocks.
        switch (requestCode) {

            case REQUEST_CAMERA:
                try {
                    //相机拍照
                    File temp = new File(Config.PATH_IMAGE_TEMP_PATH + "cert_person_photo.jpg");
                    // Cropping starts only if the temp photo exists and is not empty.
                    if (temp.exists() && temp.length() > 0) {
                        UCrop.Options options = new UCrop.Options();
                        options.setHideBottomControls(true);
                        // The crop is held to a 358:441 frame with output no larger than 358 by
                        // 441, and the result comes back as UCrop.REQUEST_CROP.
                        options.withMaxResultSize(358, 441);//定义输出的大小
                        options.withAspectRatio(358, 441);//定义前端框的宽高比
                        UCrop.of(Uri.fromFile(temp), Uri.fromFile(file))
                                .withOptions(options)
                                .start(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_IMAGE:
                try {
                    // Null data, as on a cancelled pick, skips cropping.
                    if (data != null && data.getData() != null) {
                        Uri uri = Uri.parse(data.getData().toString());
                        UCrop.Options options = new UCrop.Options();
                        options.setHideBottomControls(true);
                        options.withMaxResultSize(358, 441);//定义输出的大小
                        options.withAspectRatio(358, 441);//定义前端框的宽高比
                        UCrop.of(uri, Uri.fromFile(file))
                                .withOptions(options)
                                .start(this);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The takePhoto path has already cropped and compressed the image, so it is uploaded
            // without UCrop.
            case PictureConfig.CHOOSE_REQUEST:
                try {
                    // Only the first selected item is used; an empty or missing result throws and
                    // the exception is only printed.
                    String compressPath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                    if (!TextUtils.isEmpty(compressPath)) {
                        //图片裁剪完上传
                        U034Req req = new U034Req();
                        req.userId = String.valueOf(SharePerfUtils.getUserBean(this).getUserId());
                        req.trcode = Constant.U034;
                        // The compressed file is rescaled by BitmapUtil.compressForScale before
                        // base64 encoding, unlike the crop branch, which decodes imagePerson as it
                        // is.
                        req.image = BitmapUtil.getBitmapStrBase64(BitmapUtil.compressForScale(compressPath, 200, 200, 200));
                        present.chargeImg(req);
                    } else {
                        // An empty compress path uploads nothing and asks the user to try again.
                        showToast("图片上传失败，请重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void getFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getU034Success(U034Resp body) {
        // The server message is always shown, but the avatar reloads only when a non-empty image
        // path comes back; the cached user bean is not updated here.
        showToast(body.getMsg());
        if (!TextUtils.isEmpty(body.getImgPath()))
            Glide.with(this)
                    .load(body.getImgPath())
                    .into(head_img);
    }
}
