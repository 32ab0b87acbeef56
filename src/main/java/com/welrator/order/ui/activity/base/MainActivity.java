/*
 * Main screen that hosts four tab fragments in an EasyNavigationBar and keeps the title bar in
 * step with the selected tab. The right menu button appears only on the first tab, and only when
 * isShowRightMenu has enabled it. The activity registers with EventBus in initView and unregisters
 * in onDestroy; while registered, an event with code 1002 switches to the first tab. onNewIntent
 * selects the tab given in the "currentItem" extra and posts an event with code 500 for any tab
 * other than the first.
 */
package com.welrator.order.ui.activity.base;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welrator.order.R;
import com.welrator.order.bean.EventBusBean;
import com.welrator.order.navigation.EasyNavigationBar;
import com.welrator.order.ui.activity.disease.DiseaseTypeDetailActivity;
import com.welrator.order.ui.fragment.HomeFragment;
import com.welrator.order.ui.fragment.OrderFragment;
import com.welrator.order.ui.fragment.PernsonnelFragment;
import com.welrator.order.ui.fragment.ShoppingFragment;
import com.welrator.order.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {

    private EasyNavigationBar easy_navi_bar;//底部导航bar
    private List<Fragment> fragments;
    /**
     * Index-aligned with normalIcon, selectIcon and fragments: tab i uses tabText[i], both icons
     * at i and fragments.get(i), so all four must stay the same length.
     */
    private String[] tabText = { "首页", "购物车", "订单", "个人"};

    private int[] normalIcon = {R.mipmap.caidan,
            R.mipmap.gouwuche,
            R.mipmap.dingdan,
            R.mipmap.geren};

    private int[] selectIcon = {R.mipmap.caidan_selected,
            R.mipmap.gouwuche_selected,
            R.mipmap.dingdan_selected,
            R.mipmap.geren_selected};
    private RelativeLayout back_rl;
    private RelativeLayout right_rl2;
    private TextView app_title;
    /**
     * Tab index from the most recent onNewIntent.
     */
    private int currentItem;
    /**
     * Remembered so that returning to the first tab can restore the button's last requested
     * visibility.
     */
    private boolean isShowRightMenu;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_lib;
    }

    @Override
    protected void initView() {
        // The check keeps a repeated initView call from registering this instance a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initStatusBar(false, R.color.color_ff9600);

        back_rl = (RelativeLayout) findViewById(R.id.back_rl);
        back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        app_title = (TextView) findViewById(R.id.app_title);
        right_rl2 = (RelativeLayout) findViewById(R.id.right_rl2);
        right_rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,DiseaseTypeDetailActivity.class);
                startActivity(intent);
            }
        });

        easy_navi_bar = (EasyNavigationBar) findViewById(R.id.easy_navi_bar);
        // Fragments are built only when no list exists yet, so a second call reuses the same
        // instances.
        if (fragments == null || fragments.size() <= 0) {
            fragments = new ArrayList<>();
            fragments.add(new HomeFragment());
            fragments.add(new ShoppingFragment());
            fragments.add(new OrderFragment());
            fragments.add(new PernsonnelFragment());
        }
        easy_navi_bar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .navigationHeight(70)
                .tabTextTop(0)
                .fragmentManager(getSupportFragmentManager())
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        // The title shows the tapped tab's label. The first tab is recognised by
                        // its text "首页", so renaming tabText[0] would change this check.
                        app_title.setText(tabText[position]);
                        if (!tabText[position].equals("首页")) {
                            right_rl2.setVisibility(View.GONE);
                        }else{
                            isShowRightMenu(isShowRightMenu);
                        }
                        return false;
                    }
                })
                .canScroll(false)
                .build();
    }

    /**
     * 设置当前显示的页面
     *
     * @param currentItem
     */
    public void setCurrentItem(int currentItem) {
        // The index goes straight to the ViewPager, so it must be between 0 and 3.
        easy_navi_bar.getmViewPager().setCurrentItem(currentItem);
    }

    /**
     * 设置消息数
     *
     * @param currentItem
     * @param msgPointNum
     */

    public void setMsgPointCount(String type, int currentItem, int msgPointNum) {
        // The type argument is not used; only the tab position and count are forwarded.
        easy_navi_bar.setMsgPointCount(currentItem, msgPointNum);
    }

    public void isShowRightMenu(boolean showRightMenu){
        isShowRightMenu = showRightMenu;
        if(showRightMenu){
            right_rl2.setVisibility(View.VISIBLE);
        }else{
            right_rl2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to 0 when the extra is missing, which selects the first tab and posts no event.
        currentItem = intent.getIntExtra("currentItem", 0);
        LogUtils.d("onNewIntent==" + currentItem);
        easy_navi_bar.getmViewPager().setCurrentItem(currentItem);
        if(currentItem>0) {
            // Code 500 with an empty payload goes to other subscribers; this class's own handler
            // ignores it.
            EventBus.getDefault().post(new EventBusBean<>(500, ""));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean eventType) {
        if (eventType != null) {
            // Only code 1002 is acted on here, which returns to the first tab.
            if (eventType.getCode() == 1002) {
                easy_navi_bar.getmViewPager().setCurrentItem(0);
            }
        }
    }
}
