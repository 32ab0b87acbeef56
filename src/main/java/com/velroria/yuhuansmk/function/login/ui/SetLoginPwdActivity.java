/*
 * Sets or resets the login password, with the mode chosen by the "flag" intent extra: "1"
 * registers a new account for the given phone, and "2" resets an existing account's password. The
 * click handler checks length, match and StringUtils.CheckMyname. setPwd or resEtPwd then hashes
 * the password with StringUtils.SHA and hands the request to SetPwdPresent, which answers through
 * the SetLoginPwdView callbacks. Each request shows a load dialog that every callback hides. Back
 * presses, from the toolbar or the hardware key, go through back, which asks for confirmation only
 * while registering.
 */
package com.velroria.yuhuansmk.function.login.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.function.login.bean.ReSetPwdRequest;
import com.velroria.yuhuansmk.function.login.bean.RegisterRequest;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.login.present.SetPwdPresent;
import com.velroria.yuhuansmk.function.login.view.SetLoginPwdView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.ActivityUtils;
import com.intcreator.commmon.android.util.AppUtils;
import com.intcreator.commmon.android.util.DeviceUtils;
import com.intcreator.commmon.android.util.KeyboardUtils;

public class SetLoginPwdActivity extends BaseActivity implements SetLoginPwdView {


    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.pwd_ed)
    EditText pwdEd;
    @BindView(R.id.pwd2_ed)
    EditText pwd2Ed;
    @BindView(R.id.register_but)
    Button registerBut;

    /**
     * Sends both kinds of request and reports back through this activity's view callbacks.
     */
    SetPwdPresent present;
    String phone;
    /**
     * flag is read in init, onViewClicked and back. With any value other than "1" or "2", the
     * title and phone stay unset and a valid click sends nothing.
     */
    String flag;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setloginpwd;
    }

    @Override
    protected void init() {

       flag =getIntent().getStringExtra("flag");

        if(flag.equals("1")) {
            toolBar.setTitle("登录密码设置");
            phone=getIntent().getStringExtra("phone");
        }
        else if(flag.equals("2")) {
            toolBar.setTitle("重置密码");
            phone=getIntent().getStringExtra("phone");
        }
        toolBar.setBackImage(R.mipmap.fanh3x);
        // The toolbar's back image calls back instead of finishing directly, so registration gets
        // the same confirmation as the hardware key.
        toolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               back();
            }
        });

        present=new SetPwdPresent(this,this);

        pwd2Ed.setOnFocusChangeListener((v,h)->{
            if(!h){
                KeyboardUtils.hideSoftInput(pwd2Ed);
            }
        });

    }

    private void resEtPwd(){
        // The dialog stays up until reSetPwdScuess or reSetPwdFailure hides it.
        showLoadDialog("重置密码中...");
        //重置密码
        ReSetPwdRequest reSetPwdRequest=new ReSetPwdRequest();
        reSetPwdRequest.loginName=phone;
        // newPwd carries the StringUtils.SHA digest of the trimmed confirmation text, not the text
        // itself.
        reSetPwdRequest.newPwd=StringUtils.SHA( pwd2Ed.getText().toString().trim());
        reSetPwdRequest.loginName=phone;
        reSetPwdRequest.trcode= Constant.U003;
        present.reSetPwd(reSetPwdRequest);
    }


    private void setPwd() {
        showLoadDialog("注册中...");
        RegisterRequest request=new RegisterRequest();
        // Along with the hashed password, registration reports the app version, device model, SDK
        // version name and Android ID; termSys is fixed at "02".
        request.appVersionNo= AppUtils.getAppVersionName();
        request.termModel= DeviceUtils.getModel();
        request.termSys="02";
        request.termSysVersion= DeviceUtils.getSDKVersionName();
        request.termId=DeviceUtils.getAndroidID();
        request.pwd=StringUtils.SHA(pwd2Ed.getText().toString().trim());
        request.loginName=phone;
        request.trcode=Constant.U001;
        present.regiater(request);
    }

    @OnClick(R.id.register_but)
    public void onViewClicked() {
        // Clearing focus first lets the confirmation field's listener hide the keyboard before any
        // toast appears.
        pwd2Ed.clearFocus();
        pwdEd.clearFocus();
        // Example: "abc123" in both fields passes length and match, then must pass CheckMyname.
        // "abc12" fails the length check and gets the same toast as a CheckMyname rejection.
        if(pwdEd.getText().toString().trim().length()>=6&&
                pwd2Ed.getText().toString().trim().length()>=6) {
            if (!pwdEd.getText().toString().trim().equals(pwd2Ed.getText().toString().trim())) {
                showToast("输入的密码不一致");
            } else {
                if (StringUtils.CheckMyname(pwdEd.getText().toString().trim())) {
                    // Once validation has passed, flag picks registration or reset.
                    if(flag.equals("1")) {
                        setPwd();
                    }else if(flag.equals("2")){
                        resEtPwd();
                    }
                } else {
                    showToast("请输入6-12位数字和字母的组合密码");
                }
            }
        }else {
            showToast("请输入6-12位数字和字母的组合密码");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of the back key is taken over and consumed; held-key repeats
        // fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    private void back(){
        // While registering, a non-cancelable dialog appears. Its positive button only closes it
        // so the user can keep going; the negative button closes it and finishes, leaving
        // registration.
        if(flag.equals("1")){
            CommonDialog dialog=new  CommonDialog(this,"注册提示","未完成登录密码设置，将会中断您的注册");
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
                    finish();
                }
            });
            if(!dialog.isShowing()) {
                dialog.show();
            }
        }else {
            finish();
        }
    }

    @Override
    public void setPwdScuess(RegisterResponly registerResponly) {
        hideProgressDialog();
        // A zero result opens MainActivity and finishes this screen; unlike the reset path, other
        // activities stay on the stack.
        if(registerResponly.getResult().equals("0")){
            //调转主界面
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }else if(registerResponly.getResult().equals("999996")){
            showCommonDialog();
        }else {
            showToast(registerResponly.getMsg());
        }
    }

    @Override
    public void setPwdFalure(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void reSetPwdScuess(BaseResponly baseResponly) {
        hideProgressDialog();
        if(baseResponly.getResult().equals("0")){
            showToast(baseResponly.getMsg());
            // A successful reset removes both saved user beans and finishes every activity, so the
            // user has to sign in again on LoginActivity.
            SharePerfUtils.remove(this,"user_bean");
            SharePerfUtils.remove(this,"user_message_bean");
            ActivityUtils.finishAllActivities();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }else if(baseResponly.getResult().equals("999996")){
           showCommonDialog();
        }else {
            showToast(baseResponly.getMsg());
        }

    }

    @Override
    public void reSetPwdFailure(String msg) {
        hideProgressDialog();
        showToast(msg);
    }
}
