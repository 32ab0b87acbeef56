/*
 * Prize screen with no logic of its own: it sets its layout, title bar text and status bar style,
 * and loads no data.
 */
package com.welrator.order.ui.activity.personnel;

import com.welrator.order.R;
import com.welrator.order.ui.activity.base.BaseActivity;

//奖品
public class PrizeActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_prize;
    }

    @Override
    protected void initView() {
        initTitleBar("奖品");
        initStatusBar(false);

    }
}
