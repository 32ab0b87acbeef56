/*
 * Verifies a phone number by SMS code on the card loss-report screen. The user first requests a
 * code, then submits the phone number and the code. On success, the card passed in as "cardBean"
 * goes to CardGsEndActivity and this screen closes. CardGsPresenter makes both requests and
 * answers through the CardGsPreInter callbacks.
 */
package com.velroria.yuhuansmk.function.code.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.code.present.CardGsPreInter;
import com.velroria.yuhuansmk.function.code.present.CardGsPresenter;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.utils.CountDownTimerUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardGsActivity extends BaseActivity implements CardGsPreInter {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    CountDownTimerUtils countUntils;
    private CardGsPresenter cardGsPresenter;

    @Override
    protected void init() {
        toolBar.setTitle("卡片挂失");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
        // A 60-second countdown on the get-code view in 1-second ticks; it starts only in
        // getCodeSuccess, after a code was sent.
        countUntils = new CountDownTimerUtils(getCode, 60000L, 1000L, this);
        cardGsPresenter = new CardGsPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_card_gs;
    }

    @OnClick({R.id.get_code, R.id.charge_btn})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // Input is trimmed, so a phone field holding only spaces counts as empty and sends
                // nothing.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                cardGsPresenter.getCode(et_phone.getText().toString().trim());
                break;
            case R.id.charge_btn:
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    showToast("请输入验证码");
                    return;
                }
                cardGsPresenter.VerifyCode(et_phone.getText().toString().trim(), et_code.getText().toString().trim());
                break;
        }
    }

    @Override
    public void getCodeSuccess(BaseResponly responly) {
        countUntils.start();
        showToast(responly.getMsg());
    }

    @Override
    public void getCodeFail(String msg) {
        showToast(msg);
    }

    @Override
    public void VerifySuccess(BaseResponly responly) {
        // Passes on the card extra this screen received, then finishes so that going back skips
        // the verification step.
        startActivity(new Intent(this, CardGsEndActivity.class).putExtra("cardBean", getIntent().getSerializableExtra("cardBean")));
        finish();
    }

    @Override
    public void VerifyFail(String msg) {
        showToast(msg);
    }

}
