/*
 * Last screen of the real-name flow. It takes the phone, name, certificate number and address from
 * the launching intent, asks the presenter to send an SMS code, and checks the two password
 * entries. It then verifies the code. Control returns through the AuthPhoneView callbacks:
 * VerifySuccess chains straight into model.Auth using the stored fields, and AuthSuccess updates
 * the cached user bean and shows a dialog that leads back to MainActivity. Because pwd is written
 * in onViewClicked and read in VerifySuccess, the verify call must come before Auth.
 */
package com.velroria.yuhuansmk.function.auth.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.auth.bean.AuthResp;
import com.velroria.yuhuansmk.function.auth.model.AuthPhonePresenter;
import com.velroria.yuhuansmk.function.auth.view.AuthPhoneView;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.CountDownTimerUtils;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.KeyboardUtils;

public class AuthCheckPhoneActivity extends BaseActivity implements AuthPhoneView {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;//标题栏
    @BindView(R.id.code_ed)
    EditText codeEd;
    @BindView(R.id.get_code)
    TextView getCode;//获取验证码
    @BindView(R.id.pwd_ed)
    EditText pwdEd;//输入密码
    @BindView(R.id.pwd2_ed)
    EditText pwd2Ed;//确认密码

    AuthPhonePresenter model;
    /**
     * Built in init over the getCode view with a 60000 ms total and 1000 ms ticks, which gives 60
     * one-second ticks; it is started only from getCodeSuccess, so a failed request leaves the
     * button as it is.
     */
    CountDownTimerUtils countUntils;//获取验证码

    String phone, name, certno, cert_address;
    /**
     * Written only after both password checks pass, then read by VerifySuccess when it builds the
     * Auth request.
     */
    private String pwd = "";
    String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_check_phone;
    }

    @Override
    protected void init() {
        toolBar.setTitle("实名认证");
        toolBar.setBackImage();
        toolBar.back(this);
        // These extras are put by AuthMessActivity.AuthSuccess; if an extra is absent,
        // getStringExtra yields null for that field.
        phone = getIntent().getStringExtra("phone");
        name = getIntent().getStringExtra("name");
        certno = getIntent().getStringExtra("certno");
        cert_address = getIntent().getStringExtra("cert_address");

        countUntils = new CountDownTimerUtils(getCode, 60000L, 1000L, this);
        model = new AuthPhonePresenter(this, this);
        // Hides the keyboard whenever pwd2Ed loses focus, which includes the clearFocus calls made
        // before the button checks.
        pwd2Ed.setOnFocusChangeListener((view, b) -> {
            if (!b) {//失去焦点是隐藏键盘
                KeyboardUtils.hideSoftInput(pwd2Ed);
            }
        });
    }


    @OnClick({R.id.get_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // The code is requested for the phone passed in the intent, not for anything typed
                // on this screen.
                model.getCode(phone);
                break;
            case R.id.btn_next:
                // Clearing focus first fires the focus listener on pwd2Ed when it held focus, so
                // the keyboard is down before any toast or dialog.
                pwd2Ed.clearFocus();
                pwdEd.clearFocus();
                // Lengths are measured after trim, so " 12345 " counts as 5 and is rejected; both
                // entries must reach 6 characters.
                if (pwdEd.getText().toString().trim().length() < 6 || pwd2Ed.getText().toString().trim().length() < 6) {
                    showToast("请输入6数字支付密码");
                    return;
                }
                if (!pwdEd.getText().toString().trim().equals(pwd2Ed.getText().toString().trim())) {
                    showToast("输入的密码不一致");
                    return;
                }
                // Taken from pwd2Ed, which after the check above equals the trimmed pwdEd text.
                pwd = pwd2Ed.getText().toString().trim();
                // Unlike the passwords, the code is not trimmed, so a value of only spaces passes
                // the isEmpty check and is sent as typed.
                code = codeEd.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // This one dialog covers both the verify request and the Auth request chained from
                // it; VerifyFail, AuthSuccess and AuthFail each hide it.
                showLoadDialog("验证中...");
                model.VerifyCode(phone, code);
                break;
        }
    }

    @Override
    public void getCodeSuccess(BaseResponly baseResponly) {//获取验证码成功
        countUntils.start();
    }

    @Override
    public void getCodeFail(String msg) {//获取验证码失败
        showToast(msg);
    }

    @Override
    public void VerifySuccess(BaseResponly baseResponly) {// 校验成功
        // The second request of the chain; the loading dialog is still showing and is closed by
        // AuthSuccess or AuthFail.
        model.Auth(name, certno, phone, pwd, cert_address);
    }

    @Override
    public void VerifyFail(String msg) {//校验失败
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void AuthSuccess(AuthResp resp) {// 实名认证成功
        hideProgressDialog();
        // The cached user bean, when there is one, is given verify flag "0" and written back.
        UserMessageResponly bean = SharePerfUtils.getUserMessageBean(this);
        if (bean != null) {
            bean.setVerifyFlag("0");
            SharePerfUtils.setUserMessageBean(AuthCheckPhoneActivity.this, bean);
        }
        // The message includes the servPwd value returned in the Auth response.
        showCommonDialog("实名认证成功，您的服务密码为" + resp.servPwd);
    }

    @Override
    public void AuthFail(String msg) {//实名认证失败
        hideProgressDialog();
        showToast(msg);

    }

    private void showCommonDialog(String msg) {//实名认证成功的提示
        CommonDialog commonDialog = new CommonDialog(AuthCheckPhoneActivity.this, "", msg);
        commonDialog.noTitle();
        commonDialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With CLEAR_TOP, any activities above an existing MainActivity are removed, and
                // finish() closes this screen as well.
                Intent intent = new Intent(AuthCheckPhoneActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                commonDialog.dismiss();
            }
        });
        // Only the submit button is left, so the dialog can be left only through the MainActivity
        // navigation.
        commonDialog.setNagetiveGone();
        commonDialog.show();
    }


}
