/*
 * Activity subclass that returns 0 as its layout id and does nothing in init.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import com.velroria.yuhuansmk.base.BaseActivity;

public class LockBikeFailResultActivity extends BaseActivity {



    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void init() {

    }
}
