/*
 * Account-security menu: init loads the stored user record from SharePerfUtils, and onClick sends
 * each row to its screen based on that record. The password rows open GetCodeActivity with a flag
 * that tells it which password to change. The no-password payment row opens NoPwdActivity, and the
 * device row opens DevicesManagerActivity with the phone number. If the record is absent every row
 * does nothing; otherwise the verification flag decides whether the service, payment and
 * no-password rows proceed or show FcunManager's verification prompt.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.login.DevicesManagerActivity;
import com.velroria.yuhuansmk.function.login.ui.GetCodeActivity;
import com.velroria.yuhuansmk.function.login.ui.LoginActivity;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.FcunManager;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.ActivityUtils;

public class SafeActivity extends BaseActivity {


    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.change_login_pwd)
    RelativeLayout changeLoginPwd;
    @BindView(R.id.change_service_pwd)
    RelativeLayout changeServicePwd;
    @BindView(R.id.change_pay_pwd)
    RelativeLayout changePayPwd;
    @BindView(R.id.devices_manager)
    RelativeLayout rlDevicesManager;
    /**
     * Read once in init, so later changes to the stored record are not seen until init runs again.
     */
    UserMessageResponly bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    protected void init() {
        toolBar.setTitle("账户安全");
        toolBar.setBackImage();
        toolBar.back(this);
        bean = SharePerfUtils.getUserMessageBean(this);
    }

    /**
     * R.id.change_pay_nopwd has no field in this class; it is only a click target.
     */
    @OnClick({R.id.change_login_pwd, R.id.change_service_pwd, R.id.change_pay_pwd,  R.id.change_pay_nopwd, R.id.devices_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_login_pwd: //修改登录密码
                if (bean != null) {
                    Intent intent = new Intent(this, GetCodeActivity.class);
                    // GetCodeActivity receives "2" for the login password, "4" for the service
                    // password and "6" for the payment password.
                    intent.putExtra("flag", "2");
                    startActivity(intent);
                }
                break;
            case R.id.change_service_pwd: //修改服务密码
                // The service password requires the flag to be exactly "0". Any other non-null
                // value prompts verification, and a null flag does nothing.
                if (bean != null && bean.getVerifyFlag() != null) {
                    if (bean.getVerifyFlag().equals("0")) {
                        Intent intent = new Intent(this, GetCodeActivity.class);
                        intent.putExtra("flag", "4");
                        startActivity(intent);
                    }else {
                        new FcunManager(this).showAuth(); //弹框去认证
                    }
                }
                break;
            case R.id.change_pay_pwd: //修改支付密码
                if (bean != null) {
                    // The payment rows use the opposite test: any non-null flag other than "1"
                    // proceeds, so "0" or "2" pass, while "1" or null prompts verification.
                    if (bean.getVerifyFlag() != null && !bean.getVerifyFlag().equals("1")) {
                        Intent intent = new Intent(this, GetCodeActivity.class);
                        intent.putExtra("flag", "6");
                        startActivity(intent);
                    }else {
                        new FcunManager(this).showAuth(); //弹框去认证

                    }
                }
                break;
            case R.id.change_pay_nopwd: //免密支付设置
                if (bean != null) {
                    if (bean.getVerifyFlag() != null && !bean.getVerifyFlag().equals("1")) {
                        // NoPwdActivity receives vistype "1"; the same flag check as the payment
                        // password row applies.
                        Intent intent = new Intent(this, NoPwdActivity.class).putExtra("vistype","1");
                        startActivity(intent);
                    } else {
                        new FcunManager(this).showAuth(); //去实名认证
                    }
                }
                break;
            case R.id.devices_manager: //设备管理
                if (bean!=null){
                    // Passes login false along with the phone number, then asks ActivityUtils to
                    // finish any LoginActivity.
                    ActivityUtils.startActivity(new Intent(context, DevicesManagerActivity.class)
                            .putExtra("phone",bean.getMobileNo()).putExtra("login",false));
                    ActivityUtils.finishActivity(LoginActivity.class);

                }
                break;
            default:
                break;
        }
    }
}
