/*
 * Lets a user check whether they can open an electronic social security card, then launches
 * EsscSDK with a signed URL. init either shows the manual form or, when the stored verifyFlag is
 * "0" and essFlag is "1", sends the stored ID number and name straight to the presenter's judge.
 * The form can be typed in or filled from a photo of an ID card front: the photo is downscaled on
 * a worker thread, Base64-encoded and sent to getOcr, and AuthOcrSuccess fills both fields. judge
 * answers in returnData, where Flag "0" leads to A001, whose answer in returnSignData opens the
 * SDK; some SDK callbacks are then forwarded to A002.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.auth.bean.Ocr01Req;
import com.velroria.yuhuansmk.function.auth.bean.Ocr01Resp;
import com.velroria.yuhuansmk.function.home.bean.DzsbBean;
import com.velroria.yuhuansmk.function.home.bean.ElecCardReadyResp;
import com.velroria.yuhuansmk.function.home.bean.ElecSignResp;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.present.ElecCardPresenter;
import com.velroria.yuhuansmk.function.home.view.ElecCardView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;
import com.velroria.yuhuansmk.utils.BitmapUtil;
import com.velroria.yuhuansmk.utils.MultipleEditTextChangeUtil;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.wedget.PermissionDialog;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.LogUtils;
import com.wildma.idcardcamera.camera.IDCardCamera;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * 电子社保卡
 */

public class ElecCardActivity extends BaseActivity implements ElecCardView {


    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etCertNo)
    EditText etCertNo;
    @BindView(R.id.btnApply)
    Button btnApply;
    @BindView(R.id.ly_layout)
    LinearLayout lyLayout;
    /**
     * Created in init before any presenter call; every answer from the presenter comes back
     * through the ElecCardView methods below.
     */
    ElecCardPresenter mPresenter;

    /**
     * Starts this screen with an intent that carries no extras, so init reads everything it needs
     * from the stored user data.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, ElecCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.act_elec_card;
    }

    @Override
    protected void init() {
        // The presenter is built before the branch below because judge may be called straight
        // away.
        mPresenter = new ElecCardPresenter(this, this);
        toolBar.setTitle("电子社保卡");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
        UserMessageResponly userMessageBean = SharePerfUtils.getUserMessageBean(this);
        // The form is shown unless verifyFlag is "0" and essFlag is "1"; in that case the stored
        // ID number and name go straight to judge. Both getters must return non-null, since equals
        // is called on them.
        if (!userMessageBean.getVerifyFlag().equals("0") || !userMessageBean.getEssFlag().equals("1")) {
            lyLayout.setVisibility(View.VISIBLE);

        } else {
            //判断是否可以申请
            mPresenter.judge(userMessageBean.getCertNo(), userMessageBean.getName());
        }
        // Watches etName and etCertNo together; the boolean that the utility reports is passed
        // directly to btnApply.setEnabled.
        MultipleEditTextChangeUtil.textChangeListener valuateOption = new MultipleEditTextChangeUtil.textChangeListener(btnApply);
        valuateOption.addAllEditText(etName, etCertNo);
        MultipleEditTextChangeUtil.setChangeListener(b -> btnApply.setEnabled(b));
    }

    @OnClick({R.id.btnApply, R.id.ll_ocr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ocr:
                chooseImg();
                break;
            case R.id.btnApply://提交
                String name = etName.getText().toString();
                String certNo = etCertNo.getText().toString();
                // The ID number is checked before the name, so a form with both wrong shows only
                // the ID message; either failure returns before the presenter is called.
                if (!StringUtils.IDCardValidate(certNo)) {
                    showToast("请输入正确的身份证信息");
                    return;
                }

                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                // Runs the same check as the automatic path in init, but with the typed values;
                // the answer comes back through returnData.
                mPresenter.judge(certNo,name);
                break;
        }
    }

    private void chooseImg() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA
                , Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If camera and storage permissions are both already held, the camera opens at once;
        // otherwise PermissionDialog asks for them, and only onAllGranted reaches ocrcheck, so a
        // partial grant ends in a toast.
        if (SystemUtils.checkPermissions(context, permissions)) {
            ocrcheck();
        } else {
            PermissionDialog permissionDialog = new PermissionDialog(this, "权限申请",
                    getString(R.string.phoot_tips),
                    true,
                    permissions,
                    new PermissionDialog.PermissionResultListener() {
                        @Override
                        public void onAllGranted() {
                            ocrcheck();
                        }

                        @Override
                        public void onDenied(boolean always) {
                            // always separates a permanent denial, which must be undone in system
                            // settings, from a plain refusal that can be asked for again.
                            if (always) {
                                showToast("部分权限被永久拒绝，请前往设置中手动开启");
                            } else {
                                showToast( "需要相关权限才能使用此功能");
                            }
                        }
                    });
            permissionDialog.show();
        }
    }

    private void ocrcheck() {
        // Rapid repeated taps are ignored, so only one camera screen opens.
        if (!UsualUtils.isFastDoubleClick()) {
            LogUtils.e("testPermission", "accept: aaaa");
            IDCardCamera mIDCardCamera = IDCardCamera.create(this);
            // onActivityResult only accepts requestCode TYPE_IDCARD_FRONT.
            mIDCardCamera.openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限回调
        PermissionDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE with request code TYPE_IDCARD_FRONT is handled. Any other result, an empty
        // path, or a missing or zero-length file leaves the form as it is and shows no loading dialog.
        if (resultCode == IDCardCamera.RESULT_CODE) {
            String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
                    try {
                        File imgFile = new File(path);
                        if (imgFile.exists() && imgFile.length() > 0) {
                            // A one-element array lets the anonymous Runnable store the decoded
                            // bitmap in a final local.
                            final Bitmap[] bitmap = new Bitmap[1];

                            // The dialog is closed later by AuthOcrSuccess or AuthOcrFail once
                            // getOcr answers.
                            showLoadDialog("加载中...");
                            // Glide's get() blocks until the image is decoded, so the loading runs
                            // on a new thread rather than on the main thread.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // submit(640, 480) asks for a bitmap sized to a 640 by 480
                                        // target, so a large camera photo is downsampled before
                                        // encoding and the request body stays small.
                                        bitmap[0] = Glide.with(ElecCardActivity.this)
                                                .asBitmap()
                                                .load(path)
                                                .submit(640, 480)
                                                .get();
                                        Ocr01Req ocr01Req = new Ocr01Req();
                                        ocr01Req.trcode = Constant.OCR01;
                                        // trcode selects the OCR01 operation; the image is sent as
                                        // a Base64 string of the downscaled bitmap.
                                        ocr01Req.img_content = BitmapUtil.getBitmapStrBase64(bitmap[0]);

                                        mPresenter.getOcr(ocr01Req);
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            thread.start();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void AuthOcrSuccess(Ocr01Resp ocr01Resp) {
        hideProgressDialog();
        // Only the name and number are copied; the user still has to press Apply to run the check.
        etName.setText(ocr01Resp.getName());
        etCertNo.setText(ocr01Resp.getNum());

    }

    @Override
    public void AuthOcrFail(String message) {
        hideProgressDialog();
        showToast(message);

    }

    @Override
    public void returnData(ElecCardReadyResp elecCardReadyResp) {
        // Flag "0" means the user may go on, so A001 is requested and its answer arrives in
        // returnSignData; any other flag shows Note through returnFail. Flag must be non-null.
        if (elecCardReadyResp.Flag.equals("0")) {//跳转sdk
            mPresenter.A001();
        } else {
            returnFail(elecCardReadyResp.Note);
        }
    }

    @Override
    public void returnFail(String s) {
        showToast(s);
    }

    @Override
    public void returnSignData(ElecSignResp elecSignResp) {
        //跳转sdk

        startElec(elecSignResp.certNo, elecSignResp.name, elecSignResp.ess_sign);
    }

    /**
     * 启动电子社保卡
     *
     * @param certNo   身份证号码
     * @param name     姓名
     * @param ess_sign esssignID
     */
    private void startElec(String certNo, String name, String ess_sign) {

        // The SDK page URL is the main URL with ess_sign appended as the whole query string, so an
        // ess_sign of SIGN gives mainUrl?SIGN.
        String url = Biap.getInstance().getMainUrl() + "?" + ess_sign;
        EsscSDK.getInstance().startSdk(this, url, new ESSCCallBack() {
            @Override
            public void onESSCResult(String dzsb) {
                // An empty result is treated as bad data, and the SDK is closed instead of the
                // result being parsed.
                if (TextUtils.isEmpty(dzsb)) {
                    showToast("电子社保卡数据错误");
                    //关闭sdk
                    EsscSDK.getInstance().closeSDK();
                } else {
                    Gson gson = new Gson();
                    DzsbBean dzsbBean = gson.fromJson(dzsb, DzsbBean.class);
                    // Action types 001, 002, 003 and 006 are passed to A002, 111 closes this
                    // screen, and any other type is ignored; both checks run, but no value matches
                    // both.
                    if (dzsbBean.getActionType().equals("001") || dzsbBean.getActionType().equals("002") || dzsbBean.getActionType().equals("003")|| dzsbBean.getActionType().equals("006")) {
                        mPresenter.A002(dzsbBean);
                    }
                    //关闭页面
                    if (dzsbBean.getActionType().equals("111")) {

                        finish();

                    }

                }
            }

        });
    }

    @Override
    public void returnUpdateInfo(BaseResponly baseResponly) {

    }
}
