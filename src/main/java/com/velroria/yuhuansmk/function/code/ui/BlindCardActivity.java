/*
 * Collects a card number, a six-character service password and an eleven-character reserved phone
 * number, checks their trimmed lengths, and sends them with the stored user id and session id
 * through BlindCardPrenest. blindCard relies on userBean and prenest, both set in init. The
 * presenter reports back through blindCardScuess or blindCardFailure, and only result "0" closes
 * the screen.
 */
package com.velroria.yuhuansmk.function.code.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.code.bean.BlindCardRequest;
import com.velroria.yuhuansmk.function.code.present.BlindCardPrenest;
import com.velroria.yuhuansmk.function.code.view.BlindCardView;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.login.ui.GetCodeActivity;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class BlindCardActivity extends BaseActivity implements BlindCardView {


    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.card_ed)
    EditText cardEd;
    @BindView(R.id.servicecode_ed)
    EditText servicecodeEd;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.forget_code)
    TextView forgetCode;

    /**
     * Supplies the user id and session id copied into every bind request.
     */
    RegisterResponly userBean;
    /**
     * Read only to prefill the name field.
     */
    UserMessageResponly usebeanmess;
    BlindCardPrenest prenest;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_blind_card;
    }

    @Override
    protected void init() {
        toolBar.setTitle("添加市民卡");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);

        userBean= SharePerfUtils.getUserBean(this);
        usebeanmess=SharePerfUtils.getUserMessageBean(this);

        prenest=new BlindCardPrenest(this,this);
        // The name is display-only: blindCard never reads nameEd, so edits to it are not sent.
        nameEd.setText(usebeanmess.getName());
    }


    @OnClick({R.id.next_step, R.id.forget_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_step: {
                // Checks run in order and stop at the first failure, and only lengths are tested:
                // an empty card number, a 5-character password or a 10-digit phone each show one
                // toast and send nothing.
                if(cardEd.getText().toString().trim().equals("")){
                    showToast("请输入正确的市民卡号");
                }else if(servicecodeEd.getText().toString().trim().length()!=6){
                    showToast("请输入6位服务密码");
                }else if(phoneEd.getText().toString().trim().length()!=11){
                    showToast("请输入正确的预留手机号");
                }else{
                  blindCard();
                }

            }
            break;
            case R.id.forget_code: {
                Intent intent = new Intent(this, GetCodeActivity.class);
                // Passes "flag" as "4" for GetCodeActivity to read.
                intent.putExtra("flag", "4");
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Uses the same trimmed text the checks measured, so the sent values match what passed
     * validation.
     */
    private void blindCard(){
        BlindCardRequest request=new BlindCardRequest();
        request.userId=String.valueOf(userBean.getUserId());
        request.ses_id=userBean.ses_id;
        request.trcode= Constant.U008;
        request.cardNo=cardEd.getText().toString().trim();
        request.servPwd=servicecodeEd.getText().toString().trim();
        request.reservePhone=phoneEd.getText().toString().trim();
        prenest.blindCard(request);
    }

    @Override
    public void blindCardScuess(BaseResponly responly) {
        // Result codes are compared as strings. "0" shows the server message and finishes,
        // "999996" opens showCommonDialog with no toast, and any other code shows the message and
        // keeps the form open for correction.
        if(responly.getResult().equals("0")){
            showToast(responly.getMsg());
            finish();
        }else if(responly.getResult().equals("999996")){
            showCommonDialog();
        }else{
            showToast(responly.getMsg());
        }
    }

    @Override
    public void blindCardFailure(String msg) {
    // The screen stays open, so the user can retry with the same input.
    showToast(msg);
    }
}
