/*
 * Result screen. Its one button sets the verify flag of the stored user message to "2", saves it,
 * and closes both ApplyCitizenCardActivity and this screen.
 */
package com.velroria.yuhuansmk.function.home.ui;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.ActivityUtils;

/**
 * 领取结果
 */
public class ApplyCitizenCardResultActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_citizen_card_result;
    }

    @Override
    protected void init() {
        toolBar.setTitle("领取结果");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);

    }

    @OnClick(R.id.tv_apply)
    public void onViewClicked() {
        // The stored user message is used without a null check, so one must already be saved
        // before this button is tapped.
        UserMessageResponly messageResponly = SharePerfUtils.getUserMessageBean(this);
        messageResponly.setVerifyFlag("2");
        SharePerfUtils.setUserMessageBean(this, messageResponly);

        ActivityUtils.finishActivity(ApplyCitizenCardActivity.class);
        finish();
    }
}
