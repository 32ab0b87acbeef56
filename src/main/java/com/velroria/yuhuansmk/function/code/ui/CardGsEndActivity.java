/*
 * Shows one card's holder name, card number and card type name from the intent extra, and sends a
 * loss-report request (trcode U036) for that card when the button is tapped. init must run first:
 * it builds the presenter, reads the card and loads the stored user, and onClicks reads all three.
 * The presenter reports back through gsCardSuccess with the server result, or through getCodeFail
 * with a message.
 */
package com.velroria.yuhuansmk.function.code.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.code.bean.BusCardResponly;
import com.velroria.yuhuansmk.function.code.bean.U035Req;
import com.velroria.yuhuansmk.function.code.present.CardGsEndPreInter;
import com.velroria.yuhuansmk.function.code.present.CardGsEndPresenter;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardGsEndActivity extends BaseActivity implements CardGsEndPreInter {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
  @BindView(R.id.tv_name)
    TextView tv_name;
  @BindView(R.id.tv_card_no)
    TextView tv_card_no;
  @BindView(R.id.tv_state)
    TextView tv_state;
    CardGsEndPresenter presenter;
    BusCardResponly.DataBean dataCardBean;
    RegisterResponly userBean;

    @Override
    protected void init() {
        toolBar.setTitle("卡片挂失");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
        // The card arrives under the extra key "cardBean". If it is missing, the labels keep their
        // layout text, and dataCardBean stays null for the click handler.
        dataCardBean=(BusCardResponly.DataBean) getIntent().getSerializableExtra("cardBean");
        presenter=new CardGsEndPresenter(this,this);
        if(dataCardBean!=null){
            tv_name.setText(dataCardBean.getName());
            tv_card_no.setText(dataCardBean.getCardNo());
            tv_state.setText(dataCardBean.getCardTypeName());
        }
        // The user is read from shared preferences after the presenter is built; its id and ses_id
        // identify the session in the request.
        userBean=SharePerfUtils.getUserBean(this);

    }

    @OnClick(R.id.charge_btn)
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.charge_btn:
                // The U035Req type carries the request, with trcode set to U036. The user id is
                // sent as a string, so an id of 42 goes out as "42".
                U035Req uReq = new U035Req();
                uReq.setUserId(String.valueOf(userBean.getUserId()));
                uReq.setSes_id(userBean.ses_id);
                uReq.setTrcode(Constant.U036);
                uReq.setCardNo(dataCardBean.getCardNo());
                presenter.getU036(uReq);

                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_card_gs_end;
    }

    @Override
    public void gsCardSuccess(BaseResponly responly) {
        // On "0" shows the server's message and closes, so the list screen reloads on resume.
        // "999996" opens the common dialog; any other result, like a failure, keeps this screen
        // open for another try.
        if (responly.getResult().equals("0")) {
            showToast(responly.getMsg());
            finish();
        } else if (responly.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(responly.getMsg());
        }
    }

    @Override
    public void getCodeFail(String message) {
        // A failed request only shows the message; the screen stays open and the button can be
        // tapped again.
        showToast(message);
    }
}
