/*
 * Screen that checks a user's name, ID number and reserved phone, requests an SMS code, then
 * submits the application with that code. Tapping get_code validates the three fields and sends a
 * verify request. Only when UnionCardAuthPresent reports authScuess is the SMS code request sent,
 * and only that request's success starts the resend countdown. Tapping but sends the name, ID and
 * phone as captured at the last get_code tap, together with the typed code. On success the stored
 * user record gets lab flag "1", UnionCodeActivity opens and this screen closes, while any failure
 * hides the loading dialog and shows the message.
 */
package com.velroria.yuhuansmk.function.unioncard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.login.bean.GetCodeRequest;
import com.velroria.yuhuansmk.function.unioncard.bean.ApplyUnionCardReq;
import com.velroria.yuhuansmk.function.unioncard.bean.VerifyReq;
import com.velroria.yuhuansmk.function.unioncard.present.UnionCardAuthPresent;
import com.velroria.yuhuansmk.function.unioncard.present.UnionCardAuthView;
import com.velroria.yuhuansmk.function.unioncard.ui.UnionCodeActivity;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.CountDownTimerUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class UnionCardAuthActivity extends BaseActivity implements UnionCardAuthView {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.cert)
    EditText cert;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView getCode;
    CountDownTimerUtils countUntils;
    UnionCardAuthPresent present;
    /**
     * Snapshot taken on the get_code tap and reused by applyCard, so edits made to these fields
     * afterward are not sent; the values stay null if get_code was never tapped.
     */
    String nametx, certtx, phonetx;
    String codetx;
    /**
     * User record read from shared preferences once in init, used only to prefill the form.
     */
    UserMessageResponly bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void init() {
        // Built on the get_code view with 60000L and 1000L; it is started from getCodeScuess, not
        // here.
        countUntils = new CountDownTimerUtils(getCode, 60000L, 1000L, this);
        present = new UnionCardAuthPresent(this, this);
        bean = SharePerfUtils.getUserMessageBean(this);
        // Prefills the phone only when a mobile number is stored; the field stays editable.
        if (!TextUtils.isEmpty(bean.getMobileNo())) {
            phone.setText(bean.getMobileNo());
        }
        // The null check comes first so equals is never called on null; with flag "0" the stored
        // name and ID are shown and locked against editing.
        if (bean.getVerifyFlag() != null) {
            if (bean.getVerifyFlag().equals("0")) {
                name.setText(bean.getName());
                name.setEnabled(false);
                cert.setText(bean.getCertNo());
                cert.setEnabled(false);
            }
        }
    }


    @OnClick({R.id.get_code, R.id.but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but:
                // Only the code is read on this tap; name, ID and phone come from the last
                // get_code tap.
                codetx = code.getText().toString().trim();
                if (TextUtils.isEmpty(codetx)) {
                    showToast("请输入手机验证码");
                    return;
                }
                applyCard();
                break;
            case R.id.get_code:
                nametx = name.getText().toString().trim();
                certtx = cert.getText().toString().trim();
                phonetx = phone.getText().toString().trim();
                // Checks run in the order name, ID, phone; the first empty field shows a toast and
                // stops before any request is sent.
                if (TextUtils.isEmpty(nametx)) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(certtx)) {
                    showToast("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(phonetx)) {
                    showToast("请输入工会预留手机号");
                    return;
                }
                verify();


                break;
        }
    }


    /**
     * First step of the chain: the loading dialog shown here stays up through authScuess and the
     * code request, and is hidden by getCodeScuess or Fail.
     */
    private void verify() {
        showLoadDialog("加载中...");
        VerifyReq req = new VerifyReq();
        req.setCertNo(certtx);
        req.setName(nametx);
        req.setReservePhone(phonetx);
        req.setTrcode(Constant.L004);
        present.verify(req);
    }

    /**
     * Second step, called only from authScuess; it uses handleType "21" and verifyMode "0" with
     * the phone from the last get_code tap.
     */
    private void getCOde() {
        GetCodeRequest req = new GetCodeRequest();
        req.handleType = "21";
        req.verifyNo = phonetx;
        req.trcode = Constant.M001;
        req.verifyMode = "0";
        present.getCode(req);
    }

    /**
     * handleType "21" matches the value used for the code request, and authCode is the code the
     * user typed.
     */
    private void applyCard() {
        ApplyUnionCardReq req = new ApplyUnionCardReq();
        req.setCertNo(certtx);
        req.setName(nametx);
        req.setHandleType("21");
        req.setVerifyNo(phonetx);
        req.setAuthCode(codetx);
        req.setTrcode(Constant.L001);
        present.applyCard(req);
    }

    @Override
    public void getCodeScuess(BaseResponly responly) {
        hideProgressDialog();
        countUntils.start();
    }

    @Override
    public void Fail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void authScuess(BaseResponly responly) {
        getCOde();
    }

    @Override
    public void applyCardScuess(BaseResponly responly) {
        hideProgressDialog();
        UserMessageResponly userMessageBean = SharePerfUtils.getUserMessageBean(this);
        userMessageBean.setLabFlag("1");
        SharePerfUtils.setUserMessageBean(this, userMessageBean);
        startActivity(new Intent(this, UnionCodeActivity.class));
        finish();
    }
}
