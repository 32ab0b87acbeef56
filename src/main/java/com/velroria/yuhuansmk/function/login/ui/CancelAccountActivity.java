/*
 * Notice screen that opens the account-cancellation flow by setting up the toolbar and starting
 * CancelAccountVerifyActivity when the button is pressed. It does not finish itself, so it stays
 * on the back stack beneath the verification screen.
 */
package com.velroria.yuhuansmk.function.login.ui;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CancelAccountActivity extends BaseActivity {

    @BindView(R.id.but)
    Button but;
    @BindView(R.id.tool_bar)
    ToolBar toolBar;


    @Override
    protected void init() {
        toolBar.setTitle("账户注销");
        toolBar.setBackImage();
        toolBar.back(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_canel_notice;
    }


    @OnClick(R.id.but)
    public void onClick() {
        startActivity(new Intent(this, CancelAccountVerifyActivity.class));
    }

}
