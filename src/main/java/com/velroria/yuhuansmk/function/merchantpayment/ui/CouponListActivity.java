/*
 * Shows a screen with two coupon tabs, each holding a CouponListFragment: the first is created
 * with canUse true and the second with false. After BaseActivity inflates the layout and calls
 * init, the toolbar is set up. FragmentTabUtil is then given the fragment list, the container and
 * the radio group, and it shows index 0.
 */
package com.velroria.yuhuansmk.function.merchantpayment.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.utils.FragmentTabUtil;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseActivity{


    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.button1)
    RadioButton button1;
    @BindView(R.id.button2)
    RadioButton button2;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    FragmentTabUtil tabUtil;
    private List<Fragment> mFragmentList;


    /**
     * Opens the screen, which needs no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CouponListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void init() {

        toolBar.setTitle("优惠券");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
        initData();

    }

    private void initData() {

        mFragmentList = new ArrayList<>();
        mFragmentList.add(CouponListFragment.newInstance(true));
        mFragmentList.add(CouponListFragment.newInstance(false));
        // The list order fixes each tab's index, so index 0, shown first, is the canUse true
        // fragment.
        tabUtil = new FragmentTabUtil(getSupportFragmentManager(), mFragmentList, R.id.container, radioGroup);
        tabUtil.displayFragment(0);
    }
}
