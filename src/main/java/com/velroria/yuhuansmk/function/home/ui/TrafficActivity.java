/*
 * Hosts three fragment pages in a swipeable pager with a tab strip, and keeps the toolbar title
 * and its right-hand action in step with the selected tab. The pager's adapter reads the shared
 * fragment list and the titles array by the same index, so both must keep the same length and
 * order. An EventBus subscription is made in init and dropped in onDestroy, and an UpEvent moves
 * the pager to its last page. Each completed page change also hides the soft keyboard if it is
 * showing.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.bike.activity.BikeBillActivity;
import com.velroria.yuhuansmk.function.event.UpEvent;
import com.velroria.yuhuansmk.function.home.fragment.BikeMapFragment;
import com.velroria.yuhuansmk.function.home.fragment.CommonWebViewFragment;
import com.velroria.yuhuansmk.function.home.fragment.MeterFragment;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.FcunManager;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.velroria.yuhuansmk.wedget.ViewPagerMap;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrafficActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPagerMap mViewPager;

    /**
     * Filled in init with one fragment per entry of titles; getItem indexes it by the same
     * position that getPageTitle uses for titles.
     */
    List<Fragment> list = new ArrayList<>();

    /**
     * Tab labels, taken by the tab strip from getPageTitle; the first entry is also matched by
     * text in onTabSelected, so renaming it means changing that comparison too.
     */
    private String[] titles = new String[]{"自行车网点查询","掌上公交","咪表车位查询"};

    @Override
    protected int getLayoutId() {
        return R.layout.act_traffic;
    }

    @Override
    protected void init() {
        // Registration needs at least one @Subscribe method, which onRefresh provides; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
        // Sets up the first page's toolbar here because the first tab is already selected before
        // the tab listener below is added, so onTabSelected does not run for it.
        toolBar.setTitle("自行车网点查询");
        toolBar.setBackImage();
        toolBar.back(this);
        toolBar.setRightTv("骑车记录");
        toolBar.setRightTvClickListener(v -> {
            startActivity(new Intent(this,BikeBillActivity.class));
        });
        // Clearing first keeps a repeated init from leaving more fragments than titles.
        list.clear();
        list.add(new BikeMapFragment());
        list.add(new CommonWebViewFragment());
        list.add(new MeterFragment());
        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab text comes from titles via getPageTitle, so the toolbar title mirrors the
                // chosen page.
                toolBar.setTitle(tab.getText().toString());
                // Only the first page gets a right-hand action; every other tab blanks the right
                // text in the else branch.
                if (tab.getText().toString().equals("自行车网点查询")) {
                    toolBar.setRightTv("骑车记录");
                    toolBar.setRightTvClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The stored user's verify flag is read on each click, so a change
                            // made elsewhere is seen without reselecting the tab.
                            String verifyFlag= SharePerfUtils.getUserMessageBean(TrafficActivity.this).getVerifyFlag();
                            // A null or empty flag makes the click do nothing; flag "1" opens the
                            // FcunManager auth prompt, and any other value opens BikeBillActivity.
                            if(!TextUtils.isEmpty(verifyFlag)) {
                                if (!verifyFlag.equals("1")) {
                                    startActivity(new Intent(TrafficActivity.this, BikeBillActivity.class));
                                }else{
                                    FcunManager fcunManager = new FcunManager(TrafficActivity.this);
                                    fcunManager.showAuth();
                                }
                            }

                        }
                    });
                }else {
                    toolBar.setRightTv("");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            /**
             * 此方法是在状态改变的时候调用，其中arg0这个参数有三种状态（0，1，2），arg0 ==1的时辰默示正在滑动，
             * arg0==2的时辰默示滑动完毕了，arg0==0的时辰默示什么都没做。
             *
             */
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            /**
             * 当页面在滑动的时候会调用此方法，在滑动被停止之前，此方法会一直得被调用。其中arg0表现当前页面，以及
             * 你点击或滑动的页面；arg1表现是当前页面偏移的百分比；arg2表现当前页面偏移的像素位置
             */
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            /**
             * 此方法是页面跳转完后获得调用，arg0是你当前选中的页面的Position（位置编号）。
             */
            @Override
            public void onPageSelected(int arg0) {
                // Hides the keyboard after each page change so input opened on one page does not
                // cover the next.
                if(softInputIsActive()==true){
                    hideSoftInput(getWindow().getDecorView().getRootView());
                }

            }

        });


    }


    /**
     * Non-static inner class so it can read the activity's list and titles; FragmentPagerAdapter
     * keeps created fragments in the manager and calls getItem only for a page it has not created
     * yet.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            // Count comes from titles, not list, so list must hold at least three fragments or
            // getItem fails on a missing index.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(UpEvent upEvent) {
        // titles.length is 3 while valid pages are 0 to 2; ViewPager clamps an item past the end
        // to count minus one, so this shows page 2, the last one.
        mViewPager.setCurrentItem(titles.length);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding the destroyed activity and delivering
        // UpEvents to it.
        EventBus.getDefault().unregister(this);
    }

}
