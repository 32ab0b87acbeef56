/*
 * Fragment with no layout (id 0), an empty init and the immersion bar turned off.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.os.Bundle;

import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.yuhuansmk.base.BaseFragment;

public class WebViewFragment extends BaseFragment {
    /**
     * Attaches an empty arguments Bundle, so getArguments returns non-null.
     */
    public static WebViewFragment newInstance() {
        Bundle args = new Bundle();
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {

    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean getImmersionBarEnabled() {
        return false;
    }

    @Override
    public void getInitImmersionBar() {

    }

    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        // Returns no immersion proxy; getImmersionBarEnabled above reports the bar as disabled.
        return null;
    }

}
