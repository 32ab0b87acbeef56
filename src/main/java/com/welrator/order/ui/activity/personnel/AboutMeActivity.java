/*
 * Static about screen with no logic of its own: it sets its layout, title bar text and status bar
 * style, and all content comes from the layout.
 */
package com.welrator.order.ui.activity.personnel;

import com.welrator.order.R;
import com.welrator.order.ui.activity.base.BaseActivity;

//关于小爱
public class AboutMeActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void initView() {
        initTitleBar("关于小爱");
        initStatusBar(false);
    }
}
