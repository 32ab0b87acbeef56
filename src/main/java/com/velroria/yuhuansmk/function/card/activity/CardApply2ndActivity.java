/*
 * Second pre-application screen: the user enters a name and ID number, by typing or by
 * photographing the front of an ID card, then asks the presenter whether an application is
 * allowed. Typed input goes through Judge to model.isAllowedApply, and the answer returns in
 * isAllowedApplySuccess, which picks the next screen from Applyallow. The photo path runs
 * chooseImg, the camera, then onActivityResult, which encodes the image and calls model.getOcr;
 * AuthOcrSuccess writes the recognised name and number back into the fields. onclickFlag blocks a
 * second eligibility request while one is pending.
 */
package com.velroria.yuhuansmk.function.card.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.auth.bean.Ocr01Req;
import com.velroria.yuhuansmk.function.auth.bean.Ocr01Resp;
import com.velroria.yuhuansmk.function.card.bean.CardApplyAllowResp;
import com.velroria.yuhuansmk.function.card.presenter.CardApply2ndPresenter;
import com.velroria.yuhuansmk.function.card.view.CardApply2ndView;
import com.velroria.yuhuansmk.function.cardcharge.activity.SucActivity;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;
import com.velroria.yuhuansmk.utils.BitmapUtil;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.LogUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wildma.idcardcamera.camera.IDCardCamera;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class CardApply2ndActivity extends BaseActivity implements CardApply2ndView {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_cert)
    EditText etCert;
    @BindView(R.id.ll_ocr)
    LinearLayout ll_ocr;

    CardApply2ndPresenter model;
    /**
     * False only between Judge sending a request and either eligibility callback setting it back.
     */
    boolean onclickFlag = true;

    @Override
    protected void init() {
        toolBar.setTitle("预申领");
        toolBar.setBackImage();
        toolBar.back(this);
        model = new CardApply2ndPresenter(this, this);
    }

    @OnClick({R.id.btn_next, R.id.ll_ocr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (onclickFlag) {
                    // The ID number is upper-cased before checking, and the same trimming and
                    // upper-casing is applied again wherever the number is passed on.
                    Judge(etName.getText().toString().trim(), etCert.getText().toString().trim().toUpperCase());
                }
                break;
            case R.id.ll_ocr:
                chooseImg();
                break;
        }
    }

    private void Judge(String name, String cert) {
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(cert)) {
            showToast("请输入身份证号码");
            return;
        }
        // Only the length is checked here: a 17-character entry stops with a format toast, while
        // any 18-character string is sent to the presenter.
        if (cert.length() != 18) {
            showToast("身份证号码格式输入有误");
            return;
        }
        // Set before the request so further taps on next are ignored until a callback sets it
        // back.
        onclickFlag = false;
        showLoadDialog("加载中...");
        model.isAllowedApply(name, cert);
    }


    @Override
    public void isAllowedApplySuccess(CardApplyAllowResp respones) {
        hideProgressDialog();
        onclickFlag = true;
        // An outer result of "0" means the answer is usable and Applyallow then chooses the
        // screen; "999996" opens the shared dialog, and any other result toasts the message.
        if (respones.getResult().equals("0")) {
            if ("0".equals(respones.Applyallow)) {
                // Name and number are read again from the fields, not from the request, so they
                // carry the fields' current text.
                startActivity(new Intent(CardApply2ndActivity.this, CardApply3rdActivity.class)
                        .putExtra("name", etName.getText().toString().trim())
                        .putExtra("cert", etCert.getText().toString().trim().toUpperCase())
                );
            } else if ("1".equals(respones.Applyallow)) {
                // Applyallow "1" and "2" both open CardApply7thActivity with a state label; only
                // "2" also passes the whole response as the parcelable extra "data".
                startActivity(new Intent(CardApply2ndActivity.this, CardApply7thActivity.class).putExtra("applyState", "审核中"));
            } else if ("2".equals(respones.Applyallow)) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", respones);
                startActivity(new Intent(CardApply2ndActivity.this, CardApply7thActivity.class).putExtra("applyState", "审核通过").putExtras(bundle));
            } else if ("3".equals(respones.Applyallow)) {
                // Applyallow "3" hands the response Note and the entered name and number to
                // SucActivity; any unknown value just shows Note as a toast.
                SucActivity.startAction(this, false, "apply", respones.Note, etName.getText().toString().trim(), etCert.getText().toString().trim().toUpperCase());
            } else {
                showToast(respones.Note);
            }
        } else if (respones.getResult().equals("999996")) {
            showCommonDialog();
        }else {
            showToast(respones.getMsg());
        }
    }

    @Override
    public void isAllowedApplyFail(String tips) {
        hideProgressDialog();
        onclickFlag = true;
        showToast(tips);
    }


    //自动识别证件
    private void chooseImg() {
        //相机权限
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEach emits one Permission per requested name, so accept runs once for each of the
        // three permissions.
        rxPermission.requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // Only the camera grant opens the camera, and isFastDoubleClick keeps
                            // a quick repeat tap from opening it twice; a refused permission is
                            // only logged.
                            if (Manifest.permission.CAMERA.equals(permission.name) && !UsualUtils.isFastDoubleClick()) {
                                LogUtils.e("testPermission", "accept: aaaa");
                                IDCardCamera.create(CardApply2ndActivity.this)
                                        .openCamera(IDCardCamera.TYPE_IDCARD_FRONT);//参数：IDCardCamera.TYPE_IDCARD_FRONT——身份证正面，IDCardCamera.TYPE_IDCARD_BACK——身份证反面
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            LogUtils.e("testPermission", "accept: bbbb");
                        } else {
                            LogUtils.e("testPermission", "accept: cccc");
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds only for a camera result with a non-empty path, a front-side request code and
        // an existing non-empty file; otherwise nothing happens and no dialog is opened.
        if (resultCode == IDCardCamera.RESULT_CODE) {
            //获取图片路径
            final String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
                    try {
                        File file = new File(path);
                        if (file.exists() && file.length() > 0) {


                            // A one-element array lets the Runnable below assign the loaded
                            // bitmap, since the anonymous class can only capture effectively final
                            // locals.
                            Bitmap[] bitmap = new Bitmap[1];
                            showLoadDialog("加载中...");
                            // 在后台线程中加载图片并提交识别
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        bitmap[0] = Glide.with(CardApply2ndActivity.this)
                                                .asBitmap()
                                                .load(path)
                                                .submit(640, 480)
                                                .get();
                                        // The request carries the OCR01 transaction code and the
                                        // Base64 text of the decoded bitmap; model.getOcr is
                                        // called from this background thread, not the main thread.
                                        Ocr01Req ocr01oBj = new Ocr01Req();
                                        ocr01oBj.trcode = Constant.OCR01;
                                        ocr01oBj.img_content = BitmapUtil.getBitmapStrBase64(bitmap[0]);
                                        model.getOcr(ocr01oBj);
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

                }
            }
        }
    }

    @Override
    public void AuthOcrSuccess(Ocr01Resp respones) {
        hideProgressDialog();
        // Recognised values replace the field text; the user still has to tap next to run the
        // eligibility check.
        etName.setText(respones.getName());
        etCert.setText(respones.getNum());
    }

    @Override
    public void AuthOcrFail(String tips) {
        hideProgressDialog();
        showToast(tips);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_pre_apply_2nd;
    }
}
