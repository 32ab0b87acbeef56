/*
 * First screen of the card pre-application: on start it fetches the agreement text through its
 * presenter and shows it, and it opens CardApply2ndActivity only after the user has ticked the
 * agreement image. The presenter answers with queryAgreementSuccess or queryAgreementFail, and
 * both close the loading dialog that init opened. agreeFlag holds the tick state, and onclickFlag
 * must also be true for the next button to open the second screen.
 */
package com.velroria.yuhuansmk.function.card.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.card.bean.AgreementResp;
import com.velroria.yuhuansmk.function.card.presenter.CardApply1stPresenter;
import com.velroria.yuhuansmk.function.card.view.CardApply1stView;
import com.velroria.yuhuansmk.utils.ToastUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardApply1stActivity extends BaseActivity implements CardApply1stView {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.btn_next)
    Button btnNext;

    CardApply1stPresenter model;
    boolean onclickFlag = true;
    boolean agreeFlag = false;
    @Override
    protected void init() {
        toolBar.setTitle("预申领");
        toolBar.setBackImage();
        toolBar.back(this);
        model = new CardApply1stPresenter(this, this);
        showLoadDialog("加载中...");
        model.queryAgreement();
    }

    @OnClick({R.id.btn_next, R.id.ll_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Without agreement only a toast is shown; with agreement but onclickFlag false,
                // the tap does nothing.
                if (agreeFlag){
                    if (onclickFlag) {
                        Intent intent2 = new Intent(CardApply1stActivity.this, CardApply2ndActivity.class);
                        startActivity(intent2);
                    }
                }else{
                    showToast("请先认证协议");
                }
                break;
            case R.id.ll_select:
                // Each tap flips agreeFlag and swaps the image: from false, a tap shows icon_x_2x
                // and sets it true; the next tap shows icon_w_2x and sets it false again.
                if (agreeFlag){
                    imgSelect.setImageResource(R.mipmap.icon_w_2x);
                    agreeFlag = !agreeFlag;
                }else{
                    imgSelect.setImageResource(R.mipmap.icon_x_2x);
                    agreeFlag = !agreeFlag;
                }
                break;
        }
    }

    @Override
    public void queryAgreementSuccess(AgreementResp agreementResp) {
        hideProgressDialog();
        onclickFlag = true;
        // Result "0" shows the response's Procontent as the agreement text; "999996" opens the
        // shared dialog from BaseActivity; any other result shows the response message as a toast.
        if (agreementResp.getResult().equals("0")){
            tvAgreement.setText(agreementResp.Procontent);
        }else if (agreementResp.getResult().equals("999996")){
            showCommonDialog();
        }else {
            showToast(agreementResp.getMsg());
        }
    }

    @Override
    public void queryAgreementFail(String s) {
        hideProgressDialog();
        onclickFlag = true;
        ToastUtils.showLongToast(s);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pre_apply_1st;
    }
}
