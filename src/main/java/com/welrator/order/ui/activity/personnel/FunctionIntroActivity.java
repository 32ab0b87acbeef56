/*
 * Static feature-introduction screen: it sets its layout, title bar text and status bar style, and
 * all content is supplied by the layout.
 */
package com.welrator.order.ui.activity.personnel;

import com.welrator.order.R;
import com.welrator.order.ui.activity.base.BaseActivity;

//功能介绍
public class FunctionIntroActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_funcation_intro;
    }

    @Override
    protected void initView() {
        initTitleBar("功能介绍");
        initStatusBar(false);
    }
}
