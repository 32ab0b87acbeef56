/*
 * Second step of account cancellation: it requests a verification code for the stored mobile
 * number as soon as the screen opens, and submits the cancellation once four characters are typed.
 * CancelAccountModel makes both network calls and reports back through this activity's
 * CanelAccountInter methods. A successful code request starts a countdown on the resend button. A
 * successful cancellation deletes the saved user data, closes every activity and opens the login
 * screen.
 */
package com.velroria.yuhuansmk.function.login.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.login.bean.CancelAccountBean;
import com.velroria.yuhuansmk.function.login.bean.GetCodeRequest;
import com.velroria.yuhuansmk.function.login.model.CancelAccountModel;
import com.velroria.yuhuansmk.function.login.model.CanelAccountInter;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.CountDownTimerUtils;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.PwdEditText;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.ActivityUtils;

public class CancelAccountVerifyActivity extends BaseActivity implements CanelAccountInter {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.et_pwd)
    PwdEditText etPwd;
    @BindView(R.id.but)
    TextView but;

    CountDownTimerUtils countUntils;
    CancelAccountModel present;
    UserMessageResponly userMessageResponly;

    @Override
    protected void init() {
        toolBar.setTitle("账号注销");
        toolBar.setBackImage();
        toolBar.back(this);
        present = new CancelAccountModel(this);
        // The bean is read once here, and both requests later take the mobile number from this
        // cached copy.
        userMessageResponly = SharePerfUtils.getUserMessageBean(this);
        if (userMessageResponly != null) {
            if (!TextUtils.isEmpty(userMessageResponly.getMobileNo())) {
                // Only a masked form of the number is displayed, while the unmasked value is what
                // gets sent.
                phone.setText(StringUtils.desensit(userMessageResponly.getMobileNo(), 2));
            }
        }
        etPwd.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String inputPwd) {
                // This fires as soon as the fourth character arrives, with no confirm tap. Each
                // time the text changes to a length of four, a new cancellation request goes out.
                if (!TextUtils.isEmpty(inputPwd) && inputPwd.length() == 4) {
                    cancelAccount(inputPwd);
                }
            }
        });
        // The timer counts 60000 ms in 1000 ms steps, giving 60 ticks on the resend button. It is
        // started only when a code request succeeds.
        countUntils = new CountDownTimerUtils(but, 60000L, 1000L, this, "1");
        // The first code is requested automatically, and the button is only used to resend.
        GetCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_canel_account;
    }


    @OnClick(R.id.but)
    public void onClick() {
         GetCode();
    }

    /**
     * 获取验证码
     */
    private void GetCode() {
        // Without a stored user bean there is no number to send, so no request is made and the
        // countdown never starts.
        if (userMessageResponly == null) {
            return;
        }
        GetCodeRequest getCodeRequest = new GetCodeRequest();
        getCodeRequest.handleType = "20";
        getCodeRequest.verifyNo = userMessageResponly.getMobileNo();
        getCodeRequest.verifyMode = "0";
        getCodeRequest.trcode = Constant.M001;
        present.getCode(getCodeRequest, this);
    }

    /**
     * This carries the same handleType, number and verifyMode as the code request, plus the typed
     * code, but under transaction U023 instead of M001.
     */
    private void cancelAccount(String authCode) {
        CancelAccountBean cancelAccountBean = new CancelAccountBean();
        cancelAccountBean.handleType = "20";
        cancelAccountBean.verifyNo = userMessageResponly.getMobileNo();
        cancelAccountBean.verifyMode = "0";
        cancelAccountBean.authCode = authCode;
        cancelAccountBean.trcode = Constant.U023;
        present.cancelAcount(cancelAccountBean, this);
    }

    @Override
    public void httpfail(String result) {
        // A failure of either request only shows a toast, and the countdown is not started.
        showToast(result);
    }

    @Override
    public void getCodeScuess(BaseResponly result) {
        showToast(result.getMsg());
        countUntils.start();
    }

    @Override
    public void cancelScuess(BaseResponly result) {
        // Both stored beans are deleted before the activities close, so no saved session is left
        // when the login screen opens.
        SharePerfUtils.remove(this, "user_bean");
        SharePerfUtils.remove(this, "user_message_bean");
        ActivityUtils.finishAllActivities();
        // The login screen is started after the old stack has been told to finish, so it is the
        // screen that remains.
        startActivity(new Intent(this, LoginActivity.class));
    }
}
