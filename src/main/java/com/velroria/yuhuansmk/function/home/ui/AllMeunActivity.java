/*
 * Shows every menu section as a vertical list, with a tab strip of section titles kept in step
 * with it, plus a four-column grid of the user's own menu entries. init sets up the toolbar and
 * both lists, then calls queryMeun. AllMeunmodel answers through queryScuess or queryFail, and
 * updateUi passes the sections to getServiceData, which loads them and rebuilds the tab strip in
 * getNavigator. Tapping a tab scrolls the list to that section, and scrolling the list moves the
 * tab highlight. An EventBus event of type 1 runs the query again.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.adapter.FunctionBottomAdapter;
import com.velroria.yuhuansmk.function.home.adapter.ServiceDebugAdapter;
import com.velroria.yuhuansmk.function.home.bean.AllMeunResp;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.function.home.model.AllMeunInter;
import com.velroria.yuhuansmk.function.home.model.AllMeunmodel;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.login.ui.LoginActivity;
import com.velroria.yuhuansmk.rxjavamanager.event.EVentBean;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.FcunManager;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllMeunActivity extends BaseActivity implements AllMeunInter {

    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.recycler_order_list)
    RecyclerView recyclerOrderList;
    @BindView(R.id.recycler_home_zs)
    RecyclerView recyclerHomeZs;
    @BindView(R.id.magic_tab)
    MagicIndicator magicTab;
    AllMeunmodel present;

    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    /**
     * Fallback titles that getServiceData puts into tabList when the response has no all-data
     * sections.
     */
    private final String[] tabs = {"健康医疗", "交通出行", "综合服务", "便民服务"};
    private List<String> tabList = new ArrayList<>();
    /**
     * Tab index last selected by scrolling; onScrolled compares against it so the same tab is not
     * selected again on every scroll step.
     */
    private int currentItem;
    @BindView(R.id.swipe_service)
    SmartRefreshLayout swipeService;
    /**
     * Built in updateUi as the positions 0 to n-1, one per section, so it stays null until a
     * response with at least one section arrives.
     */
    public List<Integer> showList;
    List<MeunBean> middlist = new ArrayList<>();
    ServiceDebugAdapter mdapter;
    FunctionBottomAdapter adapter;
    /**
     * Optional intent extra. When it is not empty, getNavigator selects and scrolls to the section
     * whose getSort() equals it; otherwise the first tab is selected.
     */
    String sort_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;

    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // The login state is read here and again in onResume, so the management button sees a
        // login made on another screen.
        userMessageResponly = SharePerfUtils.getUserBean(this);
        sort_id = getIntent().getStringExtra("sort_id");
        toolBar.setTitle("全部菜单");
        toolBar.setBackImage();
        toolBar.setRightTv("管理");
        toolBar.setRightTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userMessageResponly != null) {
                    Intent intent = new Intent(AllMeunActivity.this, ServiceManagerActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(AllMeunActivity.this, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        toolBar.back(this);
        initView();
        initData();
        queryMeun();
    }

    @Override
    protected void onResume() {
        super.onResume();
        userMessageResponly = SharePerfUtils.getUserBean(this);
    }

    /**
     * Pull-to-refresh is turned on and load-more off. The grid adapter starts with the empty
     * middlist and gets its rows later through setToplistbean in updateUi.
     */
    private void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerOrderList.setLayoutManager(linearLayoutManager);
        recyclerHomeZs.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new FunctionBottomAdapter(middlist);
        recyclerHomeZs.setAdapter(adapter);
        swipeService.setEnableLoadmore(false);
        swipeService.setEnableRefresh(true);
        // present is only created here, so queryMeun must run after initView, as it does in init.
        present = new AllMeunmodel(this);


    }

    /**
     * Only trcode is set on the request. The model reports back to this activity through the
     * AllMeunInter callbacks.
     */
    private void queryMeun() {
        UserMessageRequest bean = new UserMessageRequest();
        bean.trcode = Constant.LS04;
        present.Ls04(bean,this);
    }

    @Override
    public void queryScuess(AllMeunResp allMeunResp) {
        updateUi(allMeunResp);
    }

    @Override
    public void queryFail(String result) {
        showToast(result);
    }

    private void initData() {
        // The section adapter starts without data. A tap on any menu entry is handed to a new
        // FcunManager with "0" as the second argument.
        mdapter = new ServiceDebugAdapter(R.layout.item_linear_none, false, null, new ServiceDebugAdapter.OnItemClickListener() {
            @Override
            public void itemClickListener(MeunBean bean) {
                FcunManager fcunManager = new FcunManager(AllMeunActivity.this);
                fcunManager.judageCondition(bean, "0");
            }
        });
        recyclerOrderList.setAdapter(mdapter);
        mdapter.notifyDataSetChanged();
        recyclerOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the latest scroll state so that onScrolled can tell a user scroll from a
            // programmatic jump.
            private int scrollStates;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                scrollStates = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // State 0 is RecyclerView.SCROLL_STATE_IDLE. Callbacks in that state, such as the
                // one after a scrollToPositionWithOffset jump, are ignored so the tabs only follow
                // real drags and flings.
                if (scrollStates == 0)
                    return;
                // If the blank spacer footer is present and the user scrolls toward the end, the
                // footer is removed, the last tab is highlighted and the list jumps to the last
                // section, so the list ends on real rows rather than blank space.
                if (dy > 0) {
                    if (mdapter.getFooterLayoutCount() > 0) {
                        mdapter.removeAllFooterView();
                        magicTab.onPageSelected(mdapter.getData().size() - 1);
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerOrderList.getLayoutManager();
                        manager.scrollToPositionWithOffset(mdapter.getData().size() - 1, 0);
                    }
                }
                int temp = linearLayoutManager.findFirstCompletelyVisibleItemPosition();//找到当前完全显示的item position

                // showList holds the positions 0 to n-1, so indexOf maps a section position to the
                // same tab index and anything else to -1. With 4 sections, position 2 gives tab 2;
                // the footer at position 4, or -1 when no item is fully visible, gives -1 and the
                // highlight stays.
                temp = showList.indexOf(temp);

                if (currentItem != temp && temp >= 0) {
                    currentItem = temp;
                    magicTab.onPageSelected(currentItem);
                    magicTab.onPageScrolled(currentItem, 0, dy);
                }
            }
        });
    }

    /**
     * Builds one title per section currently in mdapter, so it must run after setNewData.
     * getIndicator returns null, so no indicator bar is drawn; the selection shows only through
     * the title's underline view turning the theme color, and white when deselected.
     */
    private void getNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mdapter.getData().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_service_title);
                final TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.text_title);
                final View viewtitle = commonPagerTitleView.findViewById(R.id.view_title);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        viewtitle.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        textView.setTextColor(getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        viewtitle.setBackgroundColor(getResources().getColor(R.color.white));
                        textView.setTextColor(getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                textView.setText(mdapter.getData().get(index).getScope());
                // A title tap selects its tab, puts that section at the top of the list, and
                // appends a blank footer as tall as the list, so that even the last sections can
                // be scrolled to the top.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        magicTab.onPageSelected(index);
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerOrderList.getLayoutManager();
                        manager.scrollToPositionWithOffset(index, 0);
                        View view = new View(AllMeunActivity.this);
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recyclerOrderList.getHeight()));
                        mdapter.addFooterView(view);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

        });

        magicTab.setNavigator(commonNavigator);
        // The first section whose sort matches sort_id is selected and gets the same spacer footer
        // that a title tap adds.
        if (!TextUtils.isEmpty(sort_id)) {
            for (int i = 0; i < mdapter.getData().size(); i++) {

                if (mdapter.getData().get(i).getSort().equals(sort_id)) {
                    magicTab.onPageSelected(i);
                    View view = new View(AllMeunActivity.this);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recyclerOrderList.getHeight()));
                    mdapter.addFooterView(view);
                    final int finalI = i;
                    // The scroll is posted 200 ms later, after the list has had a layout pass with
                    // the new rows and the footer, and not run straight away.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayoutManager manager = (LinearLayoutManager) recyclerOrderList.getLayoutManager();
                            manager.scrollToPositionWithOffset(finalI, 0);

                        }
                    }, 200);
                    break;
                }
            }
        }else {
            magicTab.onPageSelected(0);
        }
    }

    /**
     * swipeService is checked before finishRefresh is called, because the view field may already
     * have been cleared; the call ends any pull-to-refresh animation.
     */
    public void getServiceData(AllMeunResp bean) {
        if (swipeService != null) {
            swipeService.finishRefresh();
        }
        tabList.clear();
        if (bean.getAlldata().size() != 0) {
            for (AllMeunResp.Scope scope : mdapter.getData()) {
                tabList.add(scope.getScope());
            }
        } else {
            tabList = Arrays.asList(tabs);
        }
        // The new sections replace the old rows before getNavigator runs, because the title count
        // and texts are read from mdapter.
        mdapter.setNewData(bean.getAlldata());
        getNavigator();
    }

    /**
     * An empty all-data list skips both showList and getServiceData, so the sections and tabs
     * already shown stay. The grid is only replaced when the mine data is non-empty; for example,
     * an empty mine list leaves the previous entries on screen.
     */
    private void updateUi(AllMeunResp data) {
        if (data.getAlldata().size() != 0) {
            showList = new ArrayList<>();
            for (int i = 0; i < data.getAlldata().size(); i++) {
                showList.add(i);
            }
            getServiceData(data);
        }

        if (data != null) {
            if (data.getMinedata().size() > 0) {
                middlist = data.getMinedata();
                adapter.setToplistbean(middlist);
            }

        }

    }



    @Override
    public void saveScuess() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init. Without it, the bus would keep delivering events
        // to the destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Null when no user is stored; the 管理 button then opens LoginActivity instead of
     * ServiceManagerActivity.
     */
    RegisterResponly userMessageResponly;

    /**
     * Runs on the main thread. Only events of type 1 cause a new menu query; all other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(EVentBean bean) {
        if (bean.type == 1) {
            queryMeun();
        }
    }

}
