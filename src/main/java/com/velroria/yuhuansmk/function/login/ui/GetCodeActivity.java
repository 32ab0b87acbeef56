/*
 * Runs one SMS-code screen for six flows chosen by the "flag" intent extra: registration ("1"),
 * forgotten password ("2"), changing the bound phone ("3"), resetting the service password ("4")
 * and the payment password ("5", "6"). init reads the flag, sets the title and any prefill, and
 * builds the countdown. The get-code button sends a code request through GetCodePresent, which
 * calls back getCodeScuess or getCodeFail. The next button sends a verify request, and
 * verifyCodeScuess routes by flag to the next screen or, for flag "3", starts a change-phone
 * request. flag is set in init and read by nearly every later method.
 */
package com.velroria.yuhuansmk.function.login.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.function.login.bean.ChangePhoneRequest;
import com.velroria.yuhuansmk.function.login.bean.GetCodeRequest;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.login.bean.VerifyCodeRequest;
import com.velroria.yuhuansmk.function.login.present.GetCodePresent;
import com.velroria.yuhuansmk.function.login.view.GetCodeView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.CountDownTimerUtils;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class GetCodeActivity extends BaseActivity  implements GetCodeView{
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.code_ed)
    EditText codeEd;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.next_but)
    Button nextBut;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.agree_select)
    ImageView agreeSelect;
    /**
     * Starts false, so registration needs an explicit tick through setAgree; it is checked only
     * when flag is "1".
     */
    private boolean isSelectAgree = false;
    String flag;
    /**
     * Built with this activity as both context and view, so every network result comes back
     * through the *Scuess / *Fail / *Failure methods below.
     */
    GetCodePresent present;
    /**
     * Started only after a code request returns result "0", so a failed request never locks the
     * get-code button.
     */
    CountDownTimerUtils countUntils;

    /**
     * Called only for flag "1"; each of the two links opens CommonWebviewActivity with a different
     * "url" extra.
     */
    private void setagree(){
        String agreeTxt = "我已阅读并同意玉环市民卡《用户协议》和《隐私协议》";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(agreeTxt);
        ClickableSpan agreeClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(GetCodeActivity.this, CommonWebviewActivity.class);
                intent.putExtra("url", Constant.register_agree);
                startActivity(intent);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(GetCodeActivity.this, CommonWebviewActivity.class);
                intent.putExtra("url", Constant.PrivacyAgreementWebUrl);
                startActivity(intent);
            }
        };
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4E88F0"));
        // 13..17 and 20..24 are the two agreement titles inside the brackets
        spannableStringBuilder.setSpan(agreeClickSpan,13,17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each range gets its own ForegroundColorSpan instance, because setting one span object
        // twice on a Spannable moves it rather than adding a second copy.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4E88F0")), 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacySpan,20,24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4E88F0")), 20, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, so neither
        // agreement link would open.
        agree.setMovementMethod(LinkMovementMethod.getInstance());
        agree.setText(spannableStringBuilder);

    }
    @Override
    protected void init() {
        getCode.setTextColor(getResources().getColor(R.color.theme_color));
        present = new GetCodePresent(this,this);
        flag = getIntent().getStringExtra("flag");
        // Flag "1" also shows the unticked icon and the agreement text, flag "2" fills in the
        // stored mobile number, and flag "4" caches the stored user in userBena for GetCode.
        if(flag.equals("1")){
            toolBar.setTitle("注册");
            agreeSelect.setBackgroundResource(R.mipmap.icon_w_2x);
            setagree();
        }else if(flag.equals("2")){
            toolBar.setTitle("忘记密码");
            UserMessageResponly userMessageBean = SharePerfUtils.getUserMessageBean(GetCodeActivity.this);
            if(userMessageBean != null){
                phoneEd.setText(userMessageBean.getMobileNo());
            }
        }else if(flag.equals("3")){
            toolBar.setTitle("修改绑定手机号");
            phoneEd.setHint("请输入新的手机号码");
        }else if(flag.equals("4")){
            toolBar.setTitle("重置服务密码");
            userBena = SharePerfUtils.getUserBean(GetCodeActivity.this);
        }else if(flag.equals("5")){
            toolBar.setTitle("支付密码设置");
        }else if(flag.equals("6")){
            toolBar.setTitle("重置支付密码");
        }

        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // 60000 ms total with a 1000 ms step gives 60 one-second ticks on the getCode view.
        countUntils = new CountDownTimerUtils(getCode,60000,1000,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code;
    }

    @OnClick({R.id.get_code, R.id.next_but,R.id.agree,R.id.agree_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // Counts raw characters, so "1381234567" (10 digits) is rejected and only an
                // 11-character entry reaches GetCode.
                if(phoneEd.getText().toString().length() != 11){
                    showToast("请输入正确的手机号码");
                }else{
                    GetCode();
                }
                break;
            case R.id.next_but:
                // The trimmed code must be exactly 4 characters; " 1234 " passes and "123" is
                // rejected.
                if(codeEd.getText().toString().trim().length() != 4){
                    showToast("请输入正确的验证码");
                }else{
                    if(flag.equals("1")){
                        if(!isSelectAgree){
                            showToast("请勾选服务协议");
                        }else{
                            verifyCode();
                        }
                    }else if(flag.equals("2")||flag.equals("3")||flag.equals("4")||flag.equals("5")||flag.equals("6")){
                        verifyCode();
                    }
                }
                break;
            case R.id.agree_select:
                setAgree();
                break;
        }
    }

    /**
     * Shared by the toolbar back image and the hardware back key. Only registration asks first:
     * "继续设置" just closes the dialog, and "确定" closes it and finishes the activity.
     */
    private void back(){
        if(flag.equals("1")){
            final CommonDialog dialog = new CommonDialog(this,"注册提示","未完成登录密码设置，将会中断您的注册");
            dialog.setCancelable(false);
            dialog.setPositiveText("继续设置");
            dialog.setNegativeText("确定");
            dialog.setSumbitClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setNegativeClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    GetCodeActivity.this.finish();
                }
            });
            if(!dialog.isShowing()){
                dialog.show();
            }
        }else{
            this.finish();
        }
    }

    /**
     * The icons must match init, where flag "1" starts with icon_w_2x as the unticked state.
     */
    private void setAgree(){
        isSelectAgree = !isSelectAgree;
        if(isSelectAgree){
            agreeSelect.setBackgroundResource(R.mipmap.icon_x_2x);
        }else{
            agreeSelect.setBackgroundResource(R.mipmap.icon_w_2x);
        }
    }
    /**
     * Maps flag to handleType: "1"→"12", "2"→"16", "3"→"15", "4"→"17", "5"/"6"→"19". The loading
     * dialog shown here is hidden in getCodeScuess or getCodeFail.
     */
    private void GetCode(){
        showLoadDialog("加载中....");
        GetCodeRequest getCodeRequest = new GetCodeRequest();
        if(flag.equals("1")){
            getCodeRequest.handleType = "12";
        }else if(flag.equals("2")){
            getCodeRequest.handleType = "16";
        }else if(flag.equals("3")){
           getCodeRequest.handleType = "15";
        }else if(flag.equals("4")){
            getCodeRequest.handleType = "17";
            getCodeRequest.userId = String.valueOf(userBena.getUserId());
        }else if(flag.equals("5")||flag.equals("6")){
            getCodeRequest.handleType = "19";
        }
        // A stored user with a nonzero id overrides any userId set above. With no stored user,
        // flags other than "4" send no userId.
        RegisterResponly userBean = SharePerfUtils.getUserBean(GetCodeActivity.this);
        if(userBean != null){
            if(userBean.getUserId() != 0){
                getCodeRequest.userId = String.valueOf(userBean.getUserId());
            }
        }
        getCodeRequest.verifyNo = phoneEd.getText().toString().trim();
        getCodeRequest.verifyMode = "0";
        getCodeRequest.trcode = Constant.M001;
        present.getCode(getCodeRequest);
    }
    /**
     * Uses the same flag-to-handleType map as GetCode but with trcode M002, and adds the typed
     * code as authCode.
     */
    private void verifyCode(){
        showLoadDialog("验证中....");
        VerifyCodeRequest request = new VerifyCodeRequest();
        if(flag.equals("1")){
            request.handleType = "12";
        }else if(flag.equals("2")){
            request.handleType = "16";
        }else if(flag.equals("3")){
            request.handleType = "15";
        }else if(flag.equals("4")){
            request.handleType = "17";
        }else if(flag.equals("5")||flag.equals("6")){
            request.handleType = "19";
        }

        request.verifyNo = phoneEd.getText().toString().trim();
        request.verifyMode = "0";
        request.authCode = codeEd.getText().toString().trim();
        request.trcode = Constant.M002;
        present.verifyCode(request);
    }
    @Override
    public void getCodeScuess(BaseResponly baseResponly) {
        hideProgressDialog();
        if(baseResponly.getResult().equals("0")){
            countUntils.start();
            showToast(baseResponly.getMsg());
        }else if(baseResponly.getResult().equals("999996")){
            showCommonDialog();
        }else{
            showToast(baseResponly.getMsg());
        }
    }

    @Override
    public void getCodeFail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    /**
     * Set only in init when flag is "4"; GetCode reads it only in that same case.
     */
    RegisterResponly userBena;
    @Override
    public void verifyCodeScuess(BaseResponly baseResponly) {
        hideProgressDialog();
        if(baseResponly.getResult().equals("0")){
            showToast(baseResponly.getMsg());
            if(flag.equals("1")||flag.equals("2")){
                Intent intent = new Intent(GetCodeActivity.this, SetLoginPwdActivity.class);
                intent.putExtra("phone",phoneEd.getText().toString().trim());
                intent.putExtra("flag",flag);
                startActivity(intent);
                finish();
            }else if(flag.equals("3")){
                // This screen stays open; changePhoneScuess finishes it after the change succeeds.
                changePhone();
            }else if(flag.equals("4")){
                startActivity(new Intent(this, ReSetServicePwdActivity.class));
                finish();
            }else if(flag.equals("5")||flag.equals("6")){
                // No finish() here, so back from the payment-password screen returns to this one.
                SetPayPwdActivity.startAction(this,flag);
            }
        }else if(baseResponly.getResult().equals("999996")){
            showCommonDialog();
        }else{
            showToast(baseResponly.getMsg());
        }
    }

    @Override
    public void verifyCodeFail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    /**
     * Reads the stored user directly, so a logged-in user bean must exist. The new number is sent
     * as loginName together with the stored id and ses_id.
     */
    private void changePhone(){
        RegisterResponly userBean = SharePerfUtils.getUserBean(GetCodeActivity.this);
        ChangePhoneRequest changePhoneRequest = new ChangePhoneRequest();
        changePhoneRequest.userId = String.valueOf(userBean.getUserId());
        changePhoneRequest.ses_id = userBean.ses_id;
        changePhoneRequest.loginName = phoneEd.getText().toString().trim();
        changePhoneRequest.trcode = Constant.U015;
        present.changePhone(changePhoneRequest);
    }

    @Override
    public void changePhoneScuess(BaseResponly baseResponly) {
        if(baseResponly.getResult().equals("0")){
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }else if(baseResponly.getResult().equals("999996")){
            showCommonDialog();
        }else{
            showToast(baseResponly.getMsg());
        }
    }
    @Override
    public void changePhoneFailure(String msg) {
        showToast(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
