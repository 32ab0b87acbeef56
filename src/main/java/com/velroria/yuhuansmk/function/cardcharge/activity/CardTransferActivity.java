/*
 * Checks an ID number and name before a points transfer. The button click validates the two inputs
 * and hands them to CardTransferPresenter.Judge, and the presenter answers through JudgeSuccess or
 * JudgeFail. A result of "0" opens CardTransferSActivity with the card number and name from the
 * response. The onclickFlag field blocks new requests while one is pending.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.cardcharge.bean.PersonVerifyResp;
import com.velroria.yuhuansmk.function.cardcharge.presenter.CardTransferPresenter;
import com.velroria.yuhuansmk.function.cardcharge.view.CardTransferView;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardTransferActivity extends BaseActivity implements CardTransferView {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;

    @BindView(R.id.tv_no)
    TextView tvNo;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.edt_cert_no)
    EditText edtCertNo;

    @BindView(R.id.edt_name)
    EditText edtName;

    @BindView(R.id.btn_next)
    Button btnNext;
    @Override
    protected int getLayoutId() {
        return R.layout.act_card_transfer;
    }

    @Override
    protected void init() {
        toolBar.setTitle("市民卡积分赠送");
        toolBar.setBackImage();
        model = new CardTransferPresenter(this,this);
        toolBar.back(this);
        // When the stored "big_font" preference is true, the labels, inputs and button are
        // enlarged to size 20, which is in sp by default for setTextSize.
        if (SharePerfUtils.getBoolean(this,"big_font")){
            setBigFont();
        }
    }

    private void setBigFont(){
        tvNo.setTextSize(20);
        tvName.setTextSize(20);
        edtCertNo.setTextSize(20);
        edtName.setTextSize(20);
        btnNext.setTextSize(20);
    }

    CardTransferPresenter model;
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Cleared when a request is sent and set again by either callback; while it is false, button
     * taps do nothing.
     */
    boolean onclickFlag = true;

    @OnClick(R.id.btn_next)
    public void onViewClicked() {

        if (onclickFlag)
            Judge(edtCertNo.getText().toString().trim(),edtName.getText().toString().trim());

    }

    /**
     * Inputs arrive trimmed. A length of 18 or 15 passes; for example, a 17-character entry is
     * rejected with a toast and no request is made.
     */
    private void Judge(String CertNo, String Person) {
        if (TextUtils.isEmpty(CertNo)||TextUtils.isEmpty(Person)){
            showToast("身份证号或姓名不能为空");
            return;
        }
        if (CertNo.length()!=18&&CertNo.length()!=15){
            showToast("身份证号有问题");
            return;
        }
        // Cleared before calling the presenter so that a second tap during the request is ignored.
        onclickFlag = false;
        model.Judge(CertNo,Person);
    }

    @Override
    public void JudgeSuccess(PersonVerifyResp resp) {
        // Re-armed on every reply, whatever the result code.
        onclickFlag = true;
        // "0" moves on to the next screen, "999996" opens the shared dialog, and any other code
        // shows the response message.
        if (resp.getResult().equals("0")){
            Intent intent = new Intent(this,CardTransferSActivity.class);
            intent.putExtra("cardno",resp.cardNo);
            intent.putExtra("name",resp.name);
            startActivity(intent);
        }else if (resp.getResult().equals("999996")){
            showCommonDialog();
        }else {
            showToast(resp.getMsg());
        }
    }

    @Override
    public void JudgeFail(String message) {
        onclickFlag = true;
        showToast(message);
    }
}
