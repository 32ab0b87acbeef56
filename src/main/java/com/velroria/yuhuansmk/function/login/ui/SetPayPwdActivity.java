/*
 * Sets or resets the signed-in user's payment password. startAction opens the screen with a "type"
 * extra: "5" gives the setting title, and any other value, or none, gives the reset title. The
 * request is the same in both cases. A click checks that both trimmed entries have at least six
 * characters and match, then resetPayPwd posts a PayPwdRequest built with the session from the
 * stored user bean. Success clears the stack and opens MainActivity, result "999996" opens the
 * shared dialog, and other results or failures appear as toasts.
 */
package com.velroria.yuhuansmk.function.login.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.function.login.bean.PayPwdRequest;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.ActivityUtils;
import com.intcreator.commmon.android.util.KeyboardUtils;

public class SetPayPwdActivity extends BaseActivity {


    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.pwd_ed)
    EditText pwdEd;
    @BindView(R.id.pwd2_ed)
    EditText pwd2Ed;
    @BindView(R.id.register_but)
    Button registerBut;

    public static void startAction(Context context, String type) {
        Intent intent = new Intent(context, SetPayPwdActivity.class);
        intent .putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_paypwd;
    }

    @Override
    protected void init() {
        // Calling equals on the literal keeps a missing extra from throwing; null falls through to
        // the reset title.
        if("5".equals(getIntent().getStringExtra("type"))){
            toolBar.setTitle("支付密码设置");
        }else {
            toolBar.setTitle("支付密码重置");
        }
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);

        // Hides the soft keyboard once the confirmation field loses focus.
        pwd2Ed.setOnFocusChangeListener((v,h)->{
            if(!h){
                KeyboardUtils.hideSoftInput(pwd2Ed);
            }
        });
    }


    @OnClick(R.id.register_but)
    public void onViewClicked() {

        // Clearing focus fires the listener above, so the keyboard is gone before any validation
        // toast.
        pwd2Ed.clearFocus();
        pwdEd.clearFocus();
        // Example: "654321" typed twice passes and calls resetPayPwd; "65432" in either field, or
        // "654321" against "654320", gets a toast instead.
        if(pwdEd.getText().toString().trim().length()>=6&&
                pwd2Ed.getText().toString().trim().length()>=6) {
            if (!pwdEd.getText().toString().trim().equals(pwd2Ed.getText().toString().trim())) {
                showToast("输入的密码不一致");
            } else {
                resetPayPwd();
            }
        }else {
                showToast("请输入6数字支付密码");
        }
    }



    private void resetPayPwd() {


        // The session id and user id are read from the user bean kept in shared preferences, so a
        // signed-in user is required.
        RegisterResponly registerResponly=SharePerfUtils.getUserBean(this);

        PayPwdRequest request=new PayPwdRequest();
        // cmPwd carries the trimmed second entry as typed; validation has already made it equal to
        // the first.
        request.cmPwd=pwd2Ed.getText().toString().trim();
        request.ses_id=registerResponly.ses_id;

        request.userId=String.valueOf(registerResponly.userId);
        request.trcode= Constant.U020;
        // The URL ends in the transaction code, so trcode must be assigned first.
        HttpManager.getInstance(this).postExecute( request,Constant.HOST + "/" + request.trcode,
                new ResultCallBack<BaseResponly>() {
                    @Override
                    public void onSuccess(BaseResponly responly) {
                        if(responly!=null&&responly.getResult().equals("0")){
                            // Finishing all activities before opening MainActivity leaves it as
                            // the sole screen, and this one is finished as well.
                            ActivityUtils.finishAllActivities();
                            Intent intent =new Intent(SetPayPwdActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                            showToast(responly.getMsg());

                        }else if(responly.getResult().equals("999996")) {
                            showCommonDialog();
                        }else {
                            showToast(responly.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }

                });
        
    }
}
