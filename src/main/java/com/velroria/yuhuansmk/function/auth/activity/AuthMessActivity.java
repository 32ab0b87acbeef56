/*
 * Middle screen of the real-name flow. It shows the name and certificate number passed in from
 * AuthOcrActivity, collects a phone number and submits all three through AuthPresenter. On
 * AuthSuccess it forwards name, certificate number, phone and the passed-through address to
 * AuthCheckPhoneActivity and closes itself. The name, certno and phone fields are written in
 * onViewClicked and read again in AuthSuccess, so the success callback sends exactly the values
 * that were submitted.
 */
package com.velroria.yuhuansmk.function.auth.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.auth.model.AuthPresenter;
import com.velroria.yuhuansmk.function.auth.view.AuthView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class AuthMessActivity extends BaseActivity implements AuthView {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;//标题
    @BindView(R.id.edt_name)
    EditText edtName;//姓名
    @BindView(R.id.edt_cert_no)
    EditText edtCertNo;//身份证号
    @BindView(R.id.edt_card_no)
    EditText edtCardNo;//卡号
    @BindView(R.id.edt_phone)
    EditText edtPhone;//手机号
    @BindView(R.id.btn_next)
    Button btnNext;

    AuthPresenter model;
    /**
     * cert_address is not editable here; it is copied from the intent in init and handed on
     * unchanged.
     */
    String name, certno, cardno, phone, cert_address;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_mess;
    }

    @Override
    protected void init() {
        toolBar.setTitle("实名认证");
        toolBar.setBackImage();
        toolBar.back(this);
        model = new AuthPresenter(this, this);
        edtName.setText(getIntent().getStringExtra("name"));
        edtCertNo.setText(getIntent().getStringExtra("certno"));
        cert_address = getIntent().getStringExtra("cert_address");
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        name = edtName.getText().toString();
        // Upper-cased before validation, so a lowercase x in the certificate number becomes X both
        // for the check and in what is sent.
        certno = edtCertNo.getText().toString().toUpperCase();
        phone = edtPhone.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        // Any certificate number that StringUtils.IDCardValidate rejects stops the flow here,
        // before a request is made.
        if (!StringUtils.IDCardValidate(certno)){
            showToast("请输入有效身份证号");
            return;
        }
        // The phone number is checked only for emptiness; it is not checked for format.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        showLoadDialog("认证中..");
        // The presenter answers through AuthSuccess or AuthFail, and both hide this loading
        // dialog.
        model.Auth(name, certno, phone);
    }

    @Override
    public void AuthSuccess(BaseResponly baseResponly) {
        hideProgressDialog();
        Intent intent = new Intent(AuthMessActivity.this, AuthCheckPhoneActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("name", name);
        intent.putExtra("certno", certno);
        intent.putExtra("phone", phone);
        intent.putExtra("cert_address", cert_address);
        startActivity(intent);
        // Finishing removes this screen, so leaving the next screen does not come back here.
        finish();
    }

    @Override
    public void AuthFail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }
}
