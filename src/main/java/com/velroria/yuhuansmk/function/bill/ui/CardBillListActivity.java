/*
 * Shows card usage records as two tabs. A list holding the bus bill fragment at index 0 and the
 * bike bill fragment at index 1 goes to FragmentTabUtil, together with the R.id.container host and
 * the radio group. The first entry is displayed when the screen starts.
 */
package com.velroria.yuhuansmk.function.bill.ui;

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

public class CardBillListActivity extends BaseActivity {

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

    @Override
    protected void init() {
        toolBar.setTitle("使用记录");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
        initData();
    }


    /**
     * Index order matters: displayFragment(0) shows the bus records because that fragment is added
     * first.
     */
    private void initData() {
        mFragmentList = new ArrayList<>();

        mFragmentList.add(BusBillFragment.newInstance());

        mFragmentList.add(BikeBillFragment.newInstance());

        // The fragment list, container id and radio group are all needed here, so this runs after
        // the toolbar setup in init, once the views are bound.
        tabUtil = new FragmentTabUtil(getSupportFragmentManager(), mFragmentList, R.id.container, radioGroup);
        tabUtil.displayFragment(0);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_bill;
    }


}
