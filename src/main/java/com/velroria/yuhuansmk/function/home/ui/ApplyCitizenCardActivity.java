/*
 * Collects what a signed-in user needs to apply for a resident service card: name, ID number,
 * phone, SMS code, address, a payment password entered twice and two uploaded photos, then submits
 * them through ApplyCitizenCardPresenter. Photos come from PictureSelector's camera, the system
 * gallery or the ID-card camera library. onActivityResult previews each photo, shrinks it and
 * Base64-encodes it, then either uploads it with a BT05 request or sends it for OCR with an OCR01
 * request, whose reply fills the name, number and address fields. The shared field certType
 * records which slot the current photo belongs to, so it must be set before any picker starts,
 * because the result handlers, compImage and getBT05Success all read it later. Presenter callbacks
 * hide the loading dialog and then store upload paths, start the SMS countdown or open the result
 * screen.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.auth.bean.Ocr01Req;
import com.velroria.yuhuansmk.function.auth.bean.Ocr01Resp;
import com.velroria.yuhuansmk.function.home.bean.ApplyCitizenCardRequest;
import com.velroria.yuhuansmk.function.home.bean.BT05Req;
import com.velroria.yuhuansmk.function.home.bean.BT05Resp;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.present.ApplyCitizenCardPresenter;
import com.velroria.yuhuansmk.function.home.view.ApplyCitizenCardView;
import com.velroria.yuhuansmk.function.login.bean.GetCodeRequest;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.login.bean.VerifyCodeRequest;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.Config;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.BitmapUtil;
import com.velroria.yuhuansmk.utils.CountDownTimerUtils;
import com.velroria.yuhuansmk.utils.ImageUtils;
import com.velroria.yuhuansmk.utils.PersionssUtils.EasyPermissionsUtils;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.CommonPopWindow;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.KeyboardUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wildma.idcardcamera.camera.IDCardCamera;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Also serves as the EasyPermissions callback target: onPermissionsGranted resumes whichever
 * picker was waiting for permission, using the type and choosetype1 fields set before the request
 * was made.
 */
public class ApplyCitizenCardActivity extends BaseActivity implements ApplyCitizenCardView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etCertNo)
    EditText etCertNo;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.btnApply)
    TextView btnApply;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.iv_sfz_emblem)
    ImageView iv_sfz_emblem;
    @BindView(R.id.iv_sfz_person)
    ImageView iv_sfz_person;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.pwd_ed)
    EditText pwdEd;
    @BindView(R.id.pwd2_ed)
    EditText pwd2Ed;
    /**
     * Built in init on tvGetCode with 60000 ms in total and 1000 ms per tick, so it counts down 60
     * one-second steps. It is started only when the code request returns result "0".
     */
    private CountDownTimerUtils countUntils;
    private ApplyCitizenCardPresenter presenter;
    /**
     * Read once in init and used only for the login name in the application request.
     */
    private UserMessageResponly userInfor;
    /**
     * Read once in init. It supplies the user id for all three request types built here and the
     * session id for the application request.
     */
    private RegisterResponly userBean;
    /**
     * Holds the confirmed payment password. It is assigned just before the application request is
     * built.
     */
    private String pwd = "";
    /**
     * Read by the TAKE_PHOTO and CROP_PHOTO_TAKE branches of onActivityResult. The crop branch
     * skips decoding while it is null.
     */
    private Uri imageUri;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_citizen_card;
    }

    @Override
    protected void init() {
        toolBar.setTitle("居民服务卡");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
        // Only these three fields gate the apply button while typing. Phone, address and the
        // passwords are checked only when the button is tapped.
        setListener(etName);
        setListener(etCertNo);
        setListener(etCode);
        userBean = SharePerfUtils.getUserBean(this);
        userInfor = SharePerfUtils.getUserMessageBean(this);
        presenter = new ApplyCitizenCardPresenter(this, this);
        countUntils = new CountDownTimerUtils(tvGetCode, 60000, 1000, this);
        // When the confirm-password field loses focus, including through the clearFocus calls
        // before validation, the soft keyboard is hidden.
        pwd2Ed.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                KeyboardUtils.hideSoftInput(pwd2Ed);
            }
        });
        // Config.init runs before deletePhoto and before any path under
        // Config.PATH_IMAGE_TEMP_PATH is built in this class.
        Config.init(this);
        deletePhoto();
    }

    /**
     * Each watched field re-reads all three gating fields on every edit, so a change in any one of
     * them refreshes the button state.
     */
    private void setListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = etName.getText().toString();
                String certNo = etCertNo.getText().toString();
                String smsCode = etCode.getText().toString();
                // Checks the untrimmed text, so a field holding only spaces counts as filled here.
                // The trimmed length checks in onViewClicked catch that case later.
                if (name.equals("") || certNo.equals("") || smsCode.equals("")) {
                    btnApply.setEnabled(false);
                    btnApply.setBackground(getResources().getDrawable(R.drawable.enable_blue_button));
                } else {
                    btnApply.setEnabled(true);
                    btnApply.setBackground(getResources().getDrawable(R.drawable.blue_button));
                }

            }
        });
    }

    /**
     * Handles the apply button, the code button, the OCR row and the two photo views. Each branch
     * validates its own input in a fixed order and stops at the first failure with a toast.
     */
    @OnClick({R.id.btnApply, R.id.tvGetCode, R.id.ll_ocr, R.id.iv_sfz_person, R.id.iv_sfz_emblem})
    public void onViewClicked(View view) {
        // Values are trimmed once here and shared by the apply and get-code branches.
        String name = etName.getText().toString().trim();
        String certNo = etCertNo.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btnApply:
                String smsCodeApply = etCode.getText().toString();
                // Only the length is checked. For example, 17 characters are rejected, while any
                // 18 or more characters pass, whatever they are.
                if (certNo.length() < 18) {
                    showToast("请输入正确的身份证号码");
                    return;
                }
                // Only the length is checked: "123" is rejected and any four or more characters
                // pass.
                if (smsCodeApply.length() < 4) {
                    showToast("请输入正确的验证码");
                    return;
                }
                // Clearing focus before validation fires pwd2Ed's focus listener, which hides the
                // keyboard so the toasts are not covered.
                pwd2Ed.clearFocus();
                pwdEd.clearFocus();
                // Only the trimmed length and equality are checked. "12345" fails on length, while
                // "abcdef" typed in both fields passes.
                if (pwdEd.getText().toString().trim().length() < 6 || pwd2Ed.getText().toString().trim().length() < 6) {
                    showToast("请输入6数字支付密码");
                    return;
                } else {
                    if (!pwdEd.getText().toString().trim().equals(pwd2Ed.getText().toString().trim())) {
                        showToast("输入的密码不一致");
                        return;
                    }
                }
                // Both upload results must be non-empty. They are set only by getBT05Success after
                // a photo upload succeeds.
                if (TextUtils.isEmpty(emblemStr)) {
                    showToast("请上传人面图片");
                    return;
                }
                if (TextUtils.isEmpty(personStr)) {
                    showToast("请上传身份证照片");
                    return;
                }
                // Taking the value from the second field is equivalent to taking it from the
                // first, because the two were just compared as equal.
                pwd = pwd2Ed.getText().toString().trim();
                showLoadDialog("加载中....");
                // The SMS code check uses the same verifyMode "0" and handleType "18" as the code
                // request sent from the tvGetCode branch, with the phone number as verifyNo.
                VerifyCodeRequest verifyCodeRequest = new VerifyCodeRequest();
                verifyCodeRequest.verifyMode = "0";
                verifyCodeRequest.verifyNo = phone;
                verifyCodeRequest.authCode = smsCodeApply;
                verifyCodeRequest.handleType = "18";
                verifyCodeRequest.userId = String.valueOf(userBean.getUserId());
                verifyCodeRequest.trcode = Constant.M002;
                // The application request carries personStr as cert_front_img and emblemStr as
                // head_img, together with the session id from userBean.
                ApplyCitizenCardRequest request = new ApplyCitizenCardRequest();
                request.userId = String.valueOf(userBean.getUserId());
                request.loginName = userInfor.getLoginName();
                request.certNo = certNo;
                request.Name = name;
                request.ses_id = userBean.getSes_id();
                request.trcode = Constant.U018;
                request.cmPwd = pwd;
                request.cert_address = etAddress.getText().toString().trim();
                request.cert_front_img = personStr;
                request.head_img = emblemStr;
                // Both requests go to the presenter together. The reply returns through
                // applyScuess or applyFailure, and each of them hides the loading dialog shown
                // above.
                presenter.applyCitizenCard(verifyCodeRequest,request);
                break;
            case R.id.tvGetCode:
                // The name, ID number and phone are validated here before a code is sent. The SMS
                // code field itself is not needed yet.
                if (name.equals("")) {
                    showToast("请输入姓名");
                    return;
                }
                if (certNo.length() < 18) {
                    showToast("请输入正确的身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // Only the length is checked, so any 11 or more characters pass.
                if (phone.length() < 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                showLoadDialog("加载中....");
                GetCodeRequest getCodeRequest = new GetCodeRequest();
                getCodeRequest.userId = String.valueOf(userBean.getUserId());
                getCodeRequest.verifyMode = "0";
                getCodeRequest.verifyNo = phone;
                getCodeRequest.handleType = "18";
                getCodeRequest.certNo = certNo;
                getCodeRequest.trcode = Constant.M001;
                // The reply arrives in getCodeScuess or getCodeFailure.
                presenter.getCode(getCodeRequest);
                break;
            case R.id.ll_ocr:
                // Slot 2 is the OCR slot. It goes straight to takePhoto without the chooser, and
                // the CHOOSE_REQUEST branch sends this slot's photo to OCR instead of uploading
                // it.
                certType = 2;
                takePhoto();
                break;
            case R.id.iv_sfz_person:
                // Slot 3 previews into iv_sfz_person, and its upload result is stored in
                // emblemStr.
                certType = 3;
                chooseImg("1");
                break;
            case R.id.iv_sfz_emblem:
                // Slot 1 previews into iv_sfz_emblem, and its upload result is stored in
                // personStr.
                certType = 1;
                chooseImg("1");
                break;
        }
    }

    /**
     * Created on first use and reused afterwards. Its content view is inflated fresh on every
     * show.
     */
    CommonPopWindow popWindow;
    /**
     * Remembers the argument of chooseImg so that onPermissionsGranted can repeat the same action
     * after the grant.
     */
    String choosetype1 = "";

    /**
     * Sets type to 0 so that a later permission grant is routed back to this chooser rather than
     * to selectPhoto.
     */
    private void chooseImg(String str) {
        type = 0;
        choosetype1 = str;
        String[] perssions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // With "1" it shows the camera/album chooser, and with "2" it opens the ID-card camera,
        // whose result comes back under request code 3.
        if (EasyPermissionsUtils.hasPermission(this, perssions)) {
            if (str.equals("1")) {
                showBottomPopupWindow();
            } else if (str.equals("2")) {
                IDCardCamera.create(this).openCamera(3);
            }

        } else {
            // Only the permissions still missing are requested, under request code 1002, after a
            // notice dialog is shown.
            String[] noPhntPerssions = EasyPermissionsUtils.removeGrantedPermissions(this, perssions);
            showPerssionNoticeDialog(this.getString(R.string.phoot_tips));
            EasyPermissionsUtils.requestPermissions(this,
                    1002,
                    noPhntPerssions,
                    "上传身份证需要申请相机、存储权限");
        }
    }

    /**
     * Shows a bottom sheet with camera, album and cancel options over a dimmed activity window.
     */
    private void showBottomPopupWindow() {
        if (popWindow == null)
            popWindow = new CommonPopWindow(this);
        View upView = LayoutInflater.from(this).inflate(R.layout.popup_window_bottom, null);
        popWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popWindow.setContentView(upView);
        popWindow.setBackgroundDrawable(new ColorDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        // The window is dimmed to 0.7 alpha while the sheet is up. The dismiss listener below
        // restores it to 1. Each button dismisses the sheet before acting, so the dimming is
        // undone even when another screen starts.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.alpha = 0.7f;
        getWindow().setAttributes(wl);
        TextView tvCamera = upView.findViewById(R.id.tv_camera);
        TextView tvTakePhoto = upView.findViewById(R.id.tv_take_photo);
        TextView tvCancel = upView.findViewById(R.id.tv_cancel);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popWindow.dismiss();
                takePhoto();
            }
        });

        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                choicePic();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();

            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = ApplyCitizenCardActivity.this.getWindow().getAttributes();
                wl.alpha = 1f;
                ApplyCitizenCardActivity.this.getWindow().setAttributes(wl);
            }
        });
        popWindow.setAnimationStyle(R.style.PopupBottomAnim);
        // The toolbar is only the parent that supplies the window token. Gravity.BOTTOM places the
        // sheet at the bottom of the screen.
        popWindow.showAtLocation(toolBar, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing unless judgeAndroid11() returns true. Otherwise it opens the camera directly or
     * asks for the missing permissions first.
     */
    private void takePhoto() {
        if (judgeAndroid11()) {
            // Setting type to 1 makes onPermissionsGranted call selectPhoto once the permissions
            // are granted.
            type = 1;
            String[] perssions = new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (EasyPermissionsUtils.hasPermission(this, perssions)) {
                //已经有权限就不会去调用回调方法
                selectPhoto();
            } else {
                String[] noPhntPerssions = EasyPermissionsUtils.removeGrantedPermissions(this, perssions);
                showPerssionNoticeDialog(ApplyCitizenCardActivity.this.getString(R.string.phoot_tips));
                EasyPermissionsUtils.requestPermissions(ApplyCitizenCardActivity.this,
                        1002,
                        noPhntPerssions,
                        "上传身份证需要申请相机、存储权限");
            }
        }
    }

    /**
     * Records which method made the last permission request: 0 for chooseImg and 1 for takePhoto.
     */
    int type;

    /**
     * Every certType opens PictureSelector's camera with compression and free-style cropping. The
     * result arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void selectPhoto() {
        if (certType == 1) {
            PictureSelector.create(context)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        } else if (certType == 2) {
            PictureSelector.create(context)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        } else {
            PictureSelector.create(context)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    //照相
    private static final int TAKE_PHOTO = 11; //启动照相时传入的requestCode
    //裁剪
    private static final int CROP_PHOTO_TAKE = 12; //启动裁剪时传入的requestCode

    /**
     * Opens the system image picker on external storage images. The chosen image's Uri comes back
     * under REQUEST_IMAGE.
     */
    private void choicePic() {
        final Intent pickIntent = new Intent("android.intent.action.PICK", null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, REQUEST_IMAGE);
    }

    /**
     * Request codes for results handled in onActivityResult. REQUEST_IMAGE is the one started by
     * choicePic.
     */
    private final int REQUEST_CAMERA = 100;//照相机
    private final int REQUEST_IMAGE = 101;//选择图片

    /**
     * Assigned only in getBT05Success, from the server's prefix joined with the image path. It
     * must be non-empty before the application can be submitted.
     */
    private String personStr;//证件照片
    private String emblemStr;//人脸照片

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After this block finishes, execution continues into the switch below, and that switch
        // dispatches on requestCode alone, without looking at resultCode.
        if (resultCode == IDCardCamera.RESULT_CODE) {
            String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                // Request code 3 is the ID-card camera opened by chooseImg("2"). Its image is sent
                // for OCR, and nothing is uploaded for this request code.
                if (requestCode == 3) {
                    try {
                        File file = new File(path);
                        if (file.exists() && file.length() > 0) {
                            // A one-element array lets the anonymous Runnable assign the bitmap,
                            // because a captured local variable must be effectively final.
                            final Bitmap[] bitmap = new Bitmap[1];
                            showLoadDialog("加载中...");
                            // Glide's submit().get() blocks until the image is decoded, so the
                            // work runs on a new thread. The 640x480 target bounds the size of the
                            // Base64 payload.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        bitmap[0] = Glide.with(ApplyCitizenCardActivity.this)
                                                .asBitmap().load(path).submit(640, 480).get();
                                        Ocr01Req ocr01Req = new Ocr01Req();
                                        ocr01Req.trcode = Constant.OCR01;
                                        ocr01Req.img_content = BitmapUtil.getBitmapStrBase64((bitmap[0]));
                                        presenter.getOcr(ocr01Req);
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == 1) {
                    try {
                        File file = new File(path);
                        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE);
                        if (certType == 1) {
                            Glide.with(context).load(path).apply(options).into(iv_sfz_emblem);
                        }
                        if (certType == 3) {
                            Glide.with(context).load(path).apply(options).into(iv_sfz_person);
                        }
                        if (file.exists() && file.length() > 0) {
                            BitmapUtil.changeImageBitmap(path);
                            // Uploads only when compImage wrote a non-empty compressed file, and
                            // sends that compressed file.
                            if (compImage(path)) {
                                // Records "1-" followed by the current date string for the slot
                                // that was just uploaded.
                                picNames[certType] = "1-" + StringUtils.getCurrentDate();
                                showLoadDialog("加载中...");
                                BT05Req bt05Req = new BT05Req();
                                bt05Req.trcode = Constant.BT05;
                                bt05Req.image = BitmapUtil.getBitmapStrBase64(BitmapFactory.decodeFile(Config.PATH_IMAGE_TEMP_PATH + compImageNames[certType]));
                                presenter.getBT05(bt05Req);
                            }
                        } else {
                            // Marks the slot as having no usable file when the returned path is
                            // missing or empty.
                            isPiontFlag[certType] = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == 2) {
                    try {
                        File file = new File(path);
                        if (file.exists() && file.length() > 0) {
                            BitmapUtil.changeImageBitmap(path);
                            if (compImage(path)) {
                                picNames[certType] = "1-" + StringUtils.getCurrentDate();
                                showLoadDialog("加载中...");
                                BT05Req bt05Req = new BT05Req();
                                bt05Req.trcode = Constant.BT05;
                                bt05Req.image = BitmapUtil.getBitmapStrBase64(BitmapFactory.decodeFile(Config.PATH_IMAGE_TEMP_PATH + compImageNames[certType]));
                                presenter.getBT05(bt05Req);
                            }
                        } else {
                            isPiontFlag[certType] = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        switch (requestCode) {
            case TAKE_PHOTO://调用相机后返回
                try {
                    if (resultCode == RESULT_OK) {
                        //用相机返回的照片去调用剪裁也需要对Uri进行处理
                        Intent intent = new Intent("com.android.camera.action.CROP");
                        intent.setDataAndType(imageUri, "image/*");
                        intent.putExtra("scale", true);
                        //将剪切的图片保存到目标Uri中
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        startActivityForResult(intent, CROP_PHOTO_TAKE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CROP_PHOTO_TAKE:

                try {
                    if (resultCode == RESULT_OK && imageUri != null) {
                        // For example, a 4000x3000 photo decodes to 2000x1500, and with RGB_565 it
                        // takes 2 bytes per pixel, or 6,000,000 bytes instead of 24,000,000 at
                        // full size in ARGB_8888.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;//图片宽高都为原来的二分之一，即图片为原来的四分之一
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = null;
                        bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri), null, options);
                        iv_sfz_person.setImageBitmap(bitmap);
                        showLoadDialog("加载中...");
                        // This branch uploads the image as an encoded string at quality 100, while
                        // the other branches encode their compressed file.
                        String imageStr = ImageUtils.bitmaptoString(bitmap, 100);
                        BT05Req req = new BT05Req();
                        req.trcode = Constant.BT05;
                        req.image = imageStr;
                        // This branch always shows the result in iv_sfz_person, whatever certType
                        // is. The upload result is still stored according to certType.
                        presenter.getBT05(req);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case REQUEST_IMAGE:
                try {
                    // A cancelled pick returns no data, so nothing happens and the slot keeps its
                    // earlier state.
                    if (data != null && data.getData() != null) {
                        String filePath = "";
                        Uri uri = Uri.parse(data.getData().toString());
                        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE);

                        if (certType == 1) {
                            Glide.with(context).load(uri).apply(options).into(iv_sfz_emblem);
                        }
                        if (certType == 3) {
                            Glide.with(context).load(uri).apply(options).into(iv_sfz_person);
                        }
                        ContentResolver resolver = getContentResolver();
                        // Looks up the DATA column for a file path. When the query returns no
                        // cursor, the Uri's own path is used instead.
                        Cursor cursor = resolver.query(uri, null, null, null, null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            for (int i = 0; i < cursor.getColumnCount(); i++) {
                                filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            }
                        } else {
                            filePath = uri.getPath();
                        }
                        // Newer platforms leave the DATA column empty, so the picked image is
                        // then copied through the ContentResolver into this slot's file.
                        if (TextUtils.isEmpty(filePath)) {
                            // For example, with certType 3 the image is copied to
                            // book_adult_photo.jpg in the cache directory. The try-with-resources
                            // block closes both the source and the sink, even if the copy fails.
                            filePath = new File(getCacheDir(), fileNames[certType]).getPath();
                            try (Source source = Okio.source(resolver.openInputStream(uri));
                                 BufferedSink sink = Okio.buffer(Okio.sink(new File(filePath)))) {
                                sink.writeAll(source);
                            }
                        }
                        // compImage writes compImageNames[certType] into the temp directory. That
                        // file is checked again before it is decoded, so an empty output marks the
                        // slot as unusable instead of being uploaded.
                        if (compImage(filePath)) {
                            String imgPath = Config.PATH_IMAGE_TEMP_PATH + compImageNames[certType];
                            File fileNewPhoto = new File(imgPath);
                            if (fileNewPhoto.exists() && fileNewPhoto.length() > 0) {
                                picNames[certType] = "1" + "-" + StringUtils.getCurrentDate();
                                showLoadDialog("加载中...");
                                BT05Req bt05Req = new BT05Req();
                                bt05Req.trcode = Constant.BT05;
                                bt05Req.image = BitmapUtil.getBitmapStrBase64(BitmapFactory.decodeFile(imgPath));
                                presenter.getBT05(bt05Req);
                            } else {
                                isPiontFlag[certType] = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case REQUEST_CAMERA:
                try {
                    // Expects the raw photo at the temp path under fileNames[certType]. For
                    // example, slot 1 reads cert_front_photo.jpg, and compImage writes
                    // cert_front.jpg next to it, which is the file that gets uploaded.
                    String filePath = Config.PATH_IMAGE_TEMP_PATH + fileNames[certType];
                    String imgPath = Config.PATH_IMAGE_TEMP_PATH + compImageNames[certType];
                    File file = new File(filePath);
                    RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE);
                    if (certType == 1) {
                        Glide.with(context).load(filePath).apply(options).into(iv_sfz_emblem);
                    }
                    if (certType == 3) {
                        Glide.with(context).load(filePath).apply(options).into(iv_sfz_person);
                    }
                    if (file.exists() && file.length() > 0) {
                        BitmapUtil.changeImageBitmap(filePath);
                        if (compImage(filePath)) {
                            picNames[certType] = "1" + "-" + StringUtils.getCurrentDate();
                            showLoadDialog("加载中...");
                            BT05Req bt05Req = new BT05Req();
                            bt05Req.trcode = Constant.BT05;
                            bt05Req.image = BitmapUtil.getBitmapStrBase64(BitmapFactory.decodeFile(imgPath));
                            presenter.getBT05(bt05Req);
                        }
                    } else {
                        isPiontFlag[certType] = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case PictureConfig.CHOOSE_REQUEST:
                try {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = selectList.get(0);
                    // Uses the compressed copy that PictureSelector produces because selectPhoto
                    // enabled compress(true). If that path is empty, the user is told the upload
                    // failed.
                    String path = localMedia.getCompressPath();
                    if (!TextUtils.isEmpty(path)) {
                        // Slot 2 goes to OCR in the same way as the ID-card camera's request code
                        // 3.
                        if (certType == 2) {
                            try {
                                File file = new File(path);
                                if (file.exists() && file.length() > 0) {
                                    final Bitmap[] bitmap = new Bitmap[1];
                                    showLoadDialog("加载中...");
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                bitmap[0] = Glide.with(ApplyCitizenCardActivity.this)
                                                        .asBitmap().load(path).submit(640, 480).get();
                                                Ocr01Req ocr01Req = new Ocr01Req();
                                                ocr01Req.trcode = Constant.OCR01;
                                                ocr01Req.img_content = BitmapUtil.getBitmapStrBase64((bitmap[0]));
                                                presenter.getOcr(ocr01Req);
                                            } catch (ExecutionException e) {
                                                e.printStackTrace();
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Slots 1 and 3 do not go through compImage here. The scaled bitmap
                            // from BitmapUtil.compressForScale is both previewed and
                            // Base64-encoded for upload, and no temp file is written.
                            Bitmap bitmap = BitmapUtil.compressForScale(path, 200, 200, 200);

                            RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE);
                            if (certType == 1) {
                                Glide.with(context).load(bitmap).apply(options).into(iv_sfz_emblem);
                            }
                            if (certType == 3) {
                                Glide.with(context).load(bitmap).apply(options).into(iv_sfz_person);
                            }
                            showLoadDialog("加载中...");
                            BT05Req bt05 = new BT05Req();
                            bt05.trcode = Constant.BT05;
                            bt05.image = BitmapUtil.getBitmapStrBase64(bitmap);
                            presenter.getBT05(bt05);
                        }
                    } else {
                        showToast("图片上传失败，请重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Selects the photo slot and indexes the six-entry arrays below. The shown code assigns only
     * 1, 2 and 3.
     */
    int certType = 1;

    /**
     * Gives the compressed output file name for each slot, under Config.PATH_IMAGE_TEMP_PATH. For
     * example, slot 1 uses cert_front.jpg and slot 3 uses book_adult.jpg.
     */
    private final String[] compImageNames = new String[]{
            "",
            "cert_front.jpg",
            "cert_back.jpg",
            "book_adult.jpg",
            "book_kid.jpg",
            ""
    };
    /**
     * Stores "1-" plus the date for each slot whose upload request was sent.
     */
    private final String[] picNames = new String[6];//图片地址数组

    /**
     * Set to false for a slot whose source or compressed file is missing or empty.
     */
    private final boolean[] isPiontFlag = new boolean[6];

    /**
     * Gives the raw photo file name for each slot. REQUEST_CAMERA reads these names under the temp
     * path, and the gallery fallback writes them in the cache directory.
     */
    String[] fileNames = new String[]{
            "head_photo.jpg",
            "cert_front_photo.jpg",
            "cert_back_photo.jpg",
            "book_adult_photo.jpg",
            "book_kid_photo.jpg",
            "signature_photo.jpg"
    };

    /**
     * Returns true only when the source file exists and is non-empty and the compressed output
     * also exists and is non-empty. It returns false on a missing input, an empty result or an
     * IOException.
     */
    private boolean compImage(String filePath) {
        File file = new File(filePath);
        if ((!file.exists()) || file.length() == 0) {
            return false;
        }
        try {
            // Bounds the output to 640x480 at quality 30 in WEBP format. The file name comes from
            // compImageNames[certType], so a later photo for the same slot overwrites the earlier
            // file.
            File fileNewPhoto = new Compressor(this)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(30)// 设置质量的百分比
                    .setCompressFormat(Bitmap.CompressFormat.WEBP)
                    .setDestinationDirectoryPath(Config.PATH_IMAGE_TEMP_PATH)
                    .compressToFile(file, compImageNames[certType]);

            if (!fileNewPhoto.exists() || fileNewPhoto.length() == 0) {
                return false;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    //实名信息
    @Override
    public void AuthOcrSuccess(Ocr01Resp data) {
        // Calling setText on these fields triggers their text watchers, so the OCR result can
        // enable the apply button once a code has also been entered.
        hideProgressDialog();
        etName.setText(data.getName());
        etCertNo.setText(data.getNum());
        etAddress.setText(data.getAddress());
    }

    @Override
    public void AuthOcrFail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void getBT05Success(BT05Resp bT05Resp) {
        // Stores the server path for the current slot. certType is read when the reply arrives,
        // not when the upload started. For example, a prePath of "P/" and an imgPath of "x.jpg"
        // give "P/x.jpg". Slot 1 fills personStr, slot 3 fills emblemStr, and any other slot
        // stores nothing.
        hideProgressDialog();
        showToast(bT05Resp.getMsg());
        // An empty prefix leaves both stored paths unchanged.
        if (TextUtils.isEmpty(bT05Resp.getPrePath())) {
            showToast("");
        } else {
            if (certType == 1) {
                personStr = bT05Resp.getPrePath() + bT05Resp.getImgPath();
            } else if (certType == 3) {
                emblemStr = bT05Resp.getPrePath() + bT05Resp.getImgPath();
            }
        }
    }

    @Override
    public void getCodeScuess(BaseResponly data) {
        hideProgressDialog();
        // Only result "0" starts the 60-second countdown on the code button. "999996" opens
        // showCommonDialog, and any other result shows the server message.
        if (data.getResult().equals("0")) {
            countUntils.start();
            showToast(data.getMsg());
        } else if (data.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void getCodeFailure(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void applyScuess(BaseResponly data) {
        hideProgressDialog();
        // Only result "0" opens the result screen, and this activity stays on the back stack.
        // "999996" opens showCommonDialog, and any other result shows the server message.
        if (data.getResult().equals("0")) {
            startActivity(new Intent(ApplyCitizenCardActivity.this, ApplyCitizenCardResultActivity.class));
        } else if (data.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(data.getMsg());
        }
    }

    /**
     * At startup, removes four fixed temp files: the raw and compressed front and back names.
     * Files for the other slots under the same directory are left in place.
     */
    private void deletePhoto() {
        String[] nameArr = new String[]{
                "cert_front_photo.jpg",
                "cert_back_photo.jpg",
                "cert_front.jpg",
                "cert_back.jpg"
        };
        String path = "";
        for (int i = 0; i < nameArr.length; i++) {
            path = Config.PATH_IMAGE_TEMP_PATH + nameArr[i];
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    public void applyFailure(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // When EasyPermissions reports that a permission is denied, the user is sent to the
        // settings and no picker opens.
        boolean somePermissionPermanentlyDenied = EasyPermissions.somePermissionDenied(this,
                perms.toString());
        if (somePermissionPermanentlyDenied) {
            showToast("您已禁止相机、存储权限，如需要使用请前往手机设置");
            return;
        } else {
            // Resumes the action that requested permission: type 0 repeats chooseImg's choice, and
            // any other value calls selectPhoto.
            if (type == 0) {
                if (choosetype1.equals("1")) {
                    showBottomPopupWindow();
                } else if (choosetype1.equals("2")) {
                    IDCardCamera.create(this).openCamera(3);
                }
            } else {
                selectPhoto();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Closes the notice dialog shown before the request, then explains that the feature needs
        // camera and storage access.
        dismissPerssionDialog();
        showToast("当前功能需要申请相机、存储权限");
    }
}
