/*
 * Shows the ride-record screen: init sets the toolbar title, back icon and back action, then adds
 * one BikeBillFragment into the container view of the act_bike_bill layout.
 */
package com.velroria.yuhuansmk.function.bike.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.bill.ui.BikeBillFragment;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class BikeBillActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;


    @Override
    protected void init() {
        toolBar.setTitle("骑车记录");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // No addToBackStack call is made, so pressing back leaves the activity rather than
        // removing the fragment.
        transaction.add(R.id.container, BikeBillFragment.newInstance());

        transaction.commit();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bike_bill;
    }
}
