/*
 * The personal center screen. init titles the tool bar, wires its back button and shows the stored
 * user's mobile number. onBindClick opens either the order list or the customer service screen,
 * depending on which view was tapped.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class UserCenterActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    public ToolBar toolBar;
    @BindView(R.id.mine_recoder)
    public RelativeLayout mineRecoder;
    @BindView(R.id.phone)
    public TextView phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bike_usercenter;
    }

    @Override
    protected void init() {

        toolBar.setTitle("个人中心");
        toolBar.setBackImage(R.mipmap.icon_back_black);
        toolBar.back(this);
        // The user bean is read from shared preferences. The phone text is replaced only when a
        // mobile number is present, so a null or empty number leaves the layout's own text.
        UserMessageResponly bean = SharePerfUtils.getUserMessageBean(this);
        if (!TextUtils.isEmpty(bean.getMobileNo())){
            // The number is shown after passing through StringUtils.desensit with 2 as its second
            // argument, not in the form it is stored.
            phone.setText(StringUtils.desensit(bean.getMobileNo(),2));
        }

    }


    @OnClick({R.id.mine_recoder, R.id.uercenter_link})
    public void onBindClick(View v) {
        // Dispatches on the clicked view's id. uercenter_link has no field in this class and is
        // reached only through this click binding.
        switch (v.getId()) {
            case R.id.mine_recoder:
                startActivity(new Intent(UserCenterActivity.this, BikeOrderActivity.class));
                break;

            case R.id.uercenter_link:
                startActivity(new Intent(UserCenterActivity.this, CustomerServiceActivity.class));
                break;

        }
    }
}
