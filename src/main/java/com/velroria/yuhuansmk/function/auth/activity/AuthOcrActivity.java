/*
 * First screen of the real-name flow. The user either types the name, certificate number and
 * address, or taps the OCR area to photograph the front of an ID card. The photo is then loaded on
 * a background thread, scaled, base64-encoded and sent to AuthOcrPresenter, and the result fills
 * the three fields. Camera access goes through EasyPermissions: if access is missing, a notice
 * dialog is shown and a request is made, and onPermissionsGranted opens the camera. The next
 * button only checks that the fields are non-empty before starting AuthMessActivity.
 */
package com.velroria.yuhuansmk.function.auth.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.auth.bean.Ocr01Req;
import com.velroria.yuhuansmk.function.auth.bean.Ocr01Resp;
import com.velroria.yuhuansmk.function.auth.model.AuthOcrPresenter;
import com.velroria.yuhuansmk.function.auth.view.AuthOcrView;
import com.velroria.yuhuansmk.utils.BitmapUtil;
import com.velroria.yuhuansmk.utils.PersionssUtils.EasyPermissionsUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

import pub.devrel.easypermissions.EasyPermissions;

public class AuthOcrActivity extends BaseActivity implements AuthOcrView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;//标题栏
    @BindView(R.id.edt_name)
    EditText edt_name;//姓名
    @BindView(R.id.edt_cert_no)
    EditText edt_cert_no;//证件号
    @BindView(R.id.etAddress)
    EditText etAddress;//地址

    /**
     * Created in init; its results come back through AuthOcrSuccess or AuthOcrFail.
     */
    AuthOcrPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_auth_ocr;
    }

    @Override
    protected void init() {
        toolBar.setTitle("实名认证");
        toolBar.setBackImage();
        toolBar.back(this);
        presenter = new AuthOcrPresenter(this, this);
    }

    @OnClick({R.id.ll_ocr, R.id.btn_next})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.ll_ocr:
                chooseImg();
                break;
            case R.id.btn_next:
                String name = edt_name.getText().toString().trim();
                String certNo = edt_cert_no.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                // Each field is checked after trim in order; the first empty one shows its toast
                // and stops the flow.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(certNo)) {
                    showToast("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    showToast("请输入身份证地址");
                    return;
                }
                // This screen is not finished, so pressing back on AuthMessActivity returns here
                // with the fields still filled.
                startActivity(new Intent(this, AuthMessActivity.class)
                        .putExtra("name", name)
                        .putExtra("certno", certNo)
                        .putExtra("cert_address", address));
                break;
        }
    }

    private void chooseImg() {
        // Both camera and storage-write access are needed before the ID camera is opened.
        String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissionsUtils.hasPermission(this, perms)) {
            IDCardCamera.create(this)
                    .openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
        } else {
            /**
             * 申请权限
             */
            String needFetchPerms[] = EasyPermissionsUtils.removeGrantedPermissions(this, perms);
            // The notice dialog stays up while the system prompt runs; both permission callbacks
            // dismiss it.
            showPerssionNoticeDialog(getString(R.string.phoot_tips));
            // Request code 1002 is passed in, but neither permission callback checks the code it
            // receives.
            EasyPermissionsUtils.requestPermissions(this, 1002, needFetchPerms, "OCR服务需要申请相机、存储权限");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that do not carry the IDCardCamera result code are ignored.
        if (resultCode == IDCardCamera.RESULT_CODE) {
            String imagePath = IDCardCamera.getImagePath(data);
            // The request code must equal TYPE_IDCARD_FRONT, the value passed to openCamera both
            // here and in onPermissionsGranted.
            if (TextUtils.isEmpty(imagePath) == false && requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
                try {
                    File img = new File(imagePath);
                    // A missing or zero-length file is skipped without a message; the loading
                    // dialog is shown only after this check.
                    if (img.exists() && img.length() > 0) {
                        // A one-element array lets the anonymous Runnable assign the bitmap, since
                        // captured locals must be effectively final.
                        final Bitmap[] bitmap = new Bitmap[1];
                        showLoadDialog("加载中...");
                        // Glide's blocking get() cannot be called on the main thread, so the load
                        // and the encoding run on a new thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Blocks until Glide has decoded the image, bounded to about
                                    // 640 by 480 pixels, which keeps the base64 payload small.
                                    bitmap[0] = Glide.with(AuthOcrActivity.this)
                                            .asBitmap()
                                            .load(imagePath)
                                            .submit(640, 480)
                                            .get();
                                    Ocr01Req ocr01Req = new Ocr01Req();
                                    // trcode selects the OCR transaction; img_content carries the
                                    // scaled image as a base64 string.
                                    ocr01Req.trcode = Constant.OCR01;
                                    ocr01Req.img_content = BitmapUtil.getBitmapStrBase64(bitmap[0]);
                                    presenter.getOcr(ocr01Req);
                                } catch (ExecutionException erro) {
                                    erro.printStackTrace();
                                    // AuthOcrFail hides the dialog and shows a toast, so it is
                                    // posted to the UI thread.
                                    runOnUiThread(() -> AuthOcrFail("图片加载失败"));
                                } catch (InterruptedException erro) {
                                    erro.printStackTrace();
                                    runOnUiThread(() -> AuthOcrFail("图片加载失败"));
                                }
                            }
                        }).start();
                    }
                } catch (Exception erro) {
                    erro.printStackTrace();
                }
            }
        }
    }

    @Override
    public void AuthOcrSuccess(Ocr01Resp resp) {
        hideProgressDialog();
        // Filled fields stay editable, so the user can correct the OCR output before pressing
        // next.
        edt_name.setText(resp.getName());
        edt_cert_no.setText(resp.getNum());
        etAddress.setText(resp.getAddress());
    }

    @Override
    public void AuthOcrFail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        dismissPerssionDialog();
        // If somePermissionDenied reports true for the granted list, the camera is not opened and
        // the user is sent to settings.
        if (EasyPermissions.somePermissionDenied(this, perms.toArray(new String[0]))) {
            showToast("您已禁止相机、存储权限，如需要使用请前往手机设置");
        } else {
            // The same TYPE_IDCARD_FRONT as in chooseImg, so the result passes the requestCode check.
            IDCardCamera.create(this)
                    .openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        dismissPerssionDialog();
        // Nothing is retried; the user must tap the OCR area again.
        showToast("当前OCR功能需要申请相机、存储权限");

    }
}
