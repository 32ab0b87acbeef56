/*
 * Shows the order screen: a titled page with five status tabs. Each tab swaps a fresh list
 * fragment into the order_main container through the child fragment manager. initView adds the
 * tabs, registers the listener and then loads the first tab directly. Every resume posts an event
 * to the default EventBus.
 */
package com.welrator.order.ui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welrator.order.R;
import com.welrator.order.bean.EventBusBean;
import com.welrator.order.ui.fragment.order.AllOrderFragment;
import com.welrator.order.ui.fragment.order.CommentFragment;
import com.welrator.order.ui.fragment.order.PayingFragment;
import com.welrator.order.ui.fragment.order.SendedFragment;
import com.welrator.order.ui.fragment.order.SendingFragment;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class OrderFragment extends BaseFragment {
    private FragmentManager fragmentManager;
    private TabLayout tabLayout;

    /**
     * Tab positions index this array and match the cases in replace, so the order here must stay
     * in step with that switch.
     */
    private String[] titles = {"全部订单", "待付款", "待配送", "待收货", "待评价"};

    @Override
    protected int getLayoutId() {
        return R.layout.order_fragment;
    }

    @Override
    protected void initView(View view) {
        fragmentManager = getChildFragmentManager();
        tabLayout = view.findViewById(R.id.tabLayout);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab()
                    .setText(titles[i]));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                replace(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again keeps the existing list instead of rebuilding it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Adding the first tab selects it before the listener is registered, so no callback fires
        // and the first list has to be loaded here by hand.
        replace(0);
    }


    /**
     * Each call builds a new fragment instance, so switching tabs discards the previous list's
     * state; for example, position 3 puts a new SendedFragment into the container.
     */
    private void replace(int type) {
        BaseFragment fragment = null;
        switch (type) {
            case 0:
                fragment = new AllOrderFragment();
                break;
            case 1:
                fragment = new PayingFragment();
                break;
            case 2:
                fragment = new SendingFragment();
                break;
            case 3:
                fragment = new SendedFragment();
                break;
            case 4:
                fragment = new CommentFragment();
                break;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.order_main, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume with code 400 and no payload; subscribers elsewhere decide what
        // it triggers.
        EventBusBean eventBusBean = new EventBusBean(400, null);
        EventBus.getDefault().post(eventBusBean);
    }

    @Override
    public String getTitleName() {
        return "订单";
    }

    @Override
    public boolean isContainTitleBar() {
        return true;
    }

}
