/*
 * Lets a signed-in user reset the service password. The click handler checks that both fields hold
 * at least six characters after trimming and that they match. resEtServicePwd then builds a
 * ServiceRequest from the stored user bean and posts it to Constant.HOST plus the request's
 * trcode. A zero result clears the activity stack and returns to MainActivity, result "999996"
 * opens the shared common dialog, and any other result or a failed call is shown as a toast.
 */
package com.velroria.yuhuansmk.function.login.ui;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.login.bean.ServiceRequest;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.ActivityUtils;
import com.intcreator.commmon.android.util.KeyboardUtils;

/**
 * 设置服务密码界面
 */

public class ReSetServicePwdActivity extends BaseActivity {


    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.pwd_ed)
    EditText pwdEd;
    @BindView(R.id.pwd2_ed)
    EditText pwd2Ed;
    @BindView(R.id.register_but)
    Button registerBut;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_servicepwd;
    }

    @Override
    protected void init() {
        toolBar.setTitle("重置服务密码");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
    }



    @OnClick(R.id.register_but)
    public void onViewClicked() {

        // Both trimmed inputs need six or more characters. "12345" in either field gets the toast
        // below, while "123456" in both goes on to the match check and then resEtServicePwd.
        if(pwdEd.getText().toString().trim().length()>=6&&
                pwd2Ed.getText().toString().trim().length()>=6) {
            if (!pwdEd.getText().toString().trim().equals(pwd2Ed.getText().toString().trim())) {
                showToast("输入的密码不一致");
            } else {
                 resEtServicePwd();
            }
        }else {
                showToast("请输入6位数字密码");
        }
        // The listener that hides the keyboard when the confirmation field loses focus is attached
        // here, on each click, rather than in init.
        pwd2Ed.setOnFocusChangeListener((v,h)->{
            if(!h){
                KeyboardUtils.hideSoftInput(pwd2Ed);
            }
        });
    }

    //重置服务密码
    private void resEtServicePwd() {


        // The session id and user id come from the user bean saved in shared preferences, so this
        // screen expects a user who is already signed in.
        RegisterResponly registerResponly=SharePerfUtils.getUserBean(this);

        ServiceRequest request=new ServiceRequest();
        // The second field's trimmed text is sent; after validation it equals the first.
        request.servPwd=pwd2Ed.getText().toString().trim();
        request.ses_id=registerResponly.ses_id;


        request.userId=String.valueOf(registerResponly.userId);
        request.trcode=Constant.U004;
        // The endpoint path is the transaction code appended to the host, so trcode has to be set
        // before this call.
        HttpManager.getInstance(this).postExecute( request, Constant.HOST + "/" + request.trcode,
                new ResultCallBack<BaseResponly>() {
                    @Override
                    public void onSuccess(BaseResponly responly) {
                        if(responly!=null&&responly.getResult().equals("0")){
                            // Finishing every activity before starting MainActivity leaves it as
                            // the only screen on the stack.
                            ActivityUtils.finishAllActivities();
                            Intent intent =new Intent(ReSetServicePwdActivity.this, MainActivity.class);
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
