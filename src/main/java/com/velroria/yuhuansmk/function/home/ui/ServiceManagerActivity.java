/*
 * Lets the user choose which services appear on their home menu. After init, the model is asked
 * for the full catalogue, and queryScuess fills two views: the lower list of all services grouped
 * by scope (mdapter, with one MagicIndicator title per scope) and the upper four-column grid of
 * chosen services (listAdapter). Tapping an add button copies a service into the grid, tapping a
 * removable grid item takes it out and restores its add button, and submit sends the chosen ids to
 * be saved. Scrolling and title taps keep the indicator and list in step through currentItem,
 * showList and a temporary footer.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.adapter.OnRecyclerItemClickListener;
import com.velroria.yuhuansmk.function.home.adapter.ServiceDebugAdapter;
import com.velroria.yuhuansmk.function.home.adapter.ServiceListAdapter;
import com.velroria.yuhuansmk.function.home.bean.AllMeunResp;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;
import com.velroria.yuhuansmk.function.home.bean.ServiceSaveReq;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.function.home.model.AllMeunInter;
import com.velroria.yuhuansmk.function.home.model.AllMeunmodel;
import com.velroria.yuhuansmk.rxjavamanager.event.EVentBean;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class ServiceManagerActivity extends BaseActivity implements OnRecyclerItemClickListener, AllMeunInter {


    @BindView(R.id.recycler_order_list)
    RecyclerView mRecycler;
    @BindView(R.id.magic_tab)
    MagicIndicator magic_tab;
    /**
     * Kept so the scroll listener can ask which scope row is first fully visible; it is the same
     * manager set on mRecycler.
     */
    private LinearLayoutManager linearLayoutManager;
    private ServiceDebugAdapter mdapter;
    @BindView(R.id.recycler_home_zs)
    RecyclerView recycler_home_zs;
    private ServiceListAdapter listAdapter;
    @BindView(R.id.text_submit)
    TextView text_submit;


    @Override
    public int getLayoutId() {
        return R.layout.activity_service_manager;
    }

    @BindView(R.id.tool_bar)
    ToolBar toolBar;

    @Override
    protected void init() {
        toolBar.setTitle("管理");
        toolBar.setBackImage();
        toolBar.back(this);
        initViews();
    }





    /**
     * Order matters: the adapters must exist before the query result arrives and before
     * setListener attaches to listAdapter, and present must be set before queryMeun uses it.
     */
    private void initViews() {
        //创建默认的线性LayoutManager
        linearLayoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(linearLayoutManager);

        initHomeRecycler();
        present = new AllMeunmodel(this);
        queryMeun();
        setListener();
    }

    /**
     * Sends an LS04 request; the result comes back to this activity through queryScuess or
     * queryFail.
     */
    private void queryMeun() {
        UserMessageRequest userMessageRequest = new UserMessageRequest();
        userMessageRequest.trcode = Constant.LS04;
        present.Ls04(userMessageRequest, this);
    }

    /**
     * The grid holds the chosen services and the vertical list holds one row per scope; add-button
     * clicks in the list reach onItemButtomClick because this activity is registered as the
     * listener.
     */
    private void initHomeRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recycler_home_zs.setLayoutManager(layoutManager);
        listAdapter = new ServiceListAdapter(this, R.layout.item_linear_servier, true);
        recycler_home_zs.setAdapter(listAdapter);
        mdapter = new ServiceDebugAdapter(R.layout.item_linear_none, true, this, null);
        mRecycler.setAdapter(mdapter);
        mdapter.setItemClickListeners(this);
    }


    /**
     * Upper limit on chosen services, set in queryScuess and checked in onItemButtomClick.
     */
    public int counts;

    private void setListener() {
        // Keeps the indicator on the scope row at the top of the list while the user scrolls.
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int scrollStates;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                this.scrollStates = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Callbacks that arrive while no scroll is in progress, such as after the jump
                // made by a title tap, are ignored, so the tab chosen by the tap stays selected.
                if (scrollStates == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // A forward drag after a title tap removes the blank footer that tap added, then
                // resets both the tab and the list to the first scope.
                if (dy > 0) {
                    if (mdapter.getFooterLayoutCount() > 0) {
                        mdapter.removeAllFooterView();
                        magic_tab.onPageSelected(0);
                        LinearLayoutManager ll = (LinearLayoutManager) mRecycler.getLayoutManager();
                        ll.scrollToPositionWithOffset(0, 0);
                    }
                }
                // showList holds 0..n-1, so indexOf returns the position itself for a scope row
                // and -1 otherwise. With 5 scopes, position 2 gives 2, while -1 (nothing fully
                // visible) or the footer at position 5 gives -1 and is skipped.
                int last = showList.indexOf(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                if (currentItem != last && last >= 0) {
                    currentItem = last;
                    magic_tab.onPageSelected(currentItem);
                    magic_tab.onPageScrolled(currentItem, 0, dy);
                }

            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Quick repeated taps are dropped.
                if (SystemUtils.isFastDoubleClick()) {
                    return;
                }

                MeunBean bean = (MeunBean) adapter.getData().get(position);
                // Only entries whose is_fixed is "1" can be removed; taps on other entries do
                // nothing.
                if (bean.getIs_fixed().equals("1")) {
                    listAdapter.remove(position);
                    // Finds the scope whose code value matches the removed entry, then the entry
                    // with the same id inside it, and shows its add button again; both loops stop
                    // at the first match.
                    for (AllMeunResp.Scope scope : mdapter.getData()) {
                        if (scope.getCodeValue().equals(bean.getScope())) {
                            for (MeunBean bean1 : scope.getMeunList()) {
                                if (bean1.getId().equals(bean.getId())) {
                                    bean1.setShowAddIcon(true);
                                    mdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }
        });
        text_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection is refused with a toast, and nothing is saved.
                if (listAdapter.getData().size() == 0) {
                    showToast("请添加至少一个服务");
                    return;
                }
                // Joins the chosen ids in grid order with commas; for example, ids 3, 7 and 12
                // become "3,7,12".
                StringBuilder sb = new StringBuilder();
                for (MeunBean bean : listAdapter.getData()) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(bean.getId());
                }
                save(sb);
            }
        });
    }

    /**
     * Sends an LS03 request carrying the joined ids; success arrives in saveScuess and failure in
     * queryFail.
     */
    private void save(StringBuilder sb) {
        ServiceSaveReq saveReq = new ServiceSaveReq();
        saveReq.setTrcode(Constant.LS03);
        saveReq.setMenuIds(sb.toString());
        present.saveMenu(saveReq, this);
    }

    AllMeunmodel present;

    /**
     * The navigator is rebuilt after the data is set because its title count and texts are read
     * from mdapter.
     */
    public void getServiceData(AllMeunResp resp) {
        mdapter.setNewData(resp.getAlldata());
        getNavigator();
    }

    public void getServiceMenuData(List<MeunBean> datas) {
        listAdapter.setNewData(datas);
    }

    /**
     * Index of the scope tab last selected by scrolling; the scroll listener compares against it
     * so the indicator is updated only when the top row changes.
     */
    private int currentItem;

    /*
     * 滚动分类导航条
     * */
    private void getNavigator() {
        // Builds one title per scope in mdapter; a title's underline view turns the theme color
        // when selected and white when deselected.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mdapter.getData().size();
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                CommonPagerTitleView ctv = new CommonPagerTitleView(context);
                ctv.setContentView(R.layout.item_service_title);
                final TextView notice_title = ctv.findViewById(R.id.text_title);

                final View viewtitle = ctv.findViewById(R.id.view_title);

                ctv.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        viewtitle.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        notice_title.setTextColor(getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        viewtitle.setBackgroundColor(getResources().getColor(R.color.white));
                        notice_title.setTextColor(getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                // index is both the title position and the scope row position in mRecycler, so a
                // tap can select the tab and scroll to the row with the same number.
                AllMeunResp.Scope scope = mdapter.getData().get(index);
                notice_title.setText(scope.getScope());
                notice_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        magic_tab.onPageSelected(index);
                        LinearLayoutManager ll = (LinearLayoutManager) mRecycler.getLayoutManager();
                        ll.scrollToPositionWithOffset(index, 0);
                        // A blank footer as tall as the list is added so that rows near the end
                        // can still be scrolled to the top; the scroll listener removes it on the
                        // next forward drag.
                        View view1 = new View(ServiceManagerActivity.this);
                        view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRecycler.getHeight()));
                        mdapter.addFooterView(view1);
                    }
                });
                return ctv;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null gives the navigator no drawn marker; selection is shown only by
                // each title's own underline view.
                return null;
            }
        });
        magic_tab.setNavigator(commonNavigator);
        // Starts with the first scope selected.
        magic_tab.onPageSelected(0);

    }

    @Override
    public void onItemButtomClick(MeunBean bean) {
        // Refuses new entries once the grid already holds counts items.
        if (listAdapter.getData().size() >= counts) {
            showToast("超过可添加的应用数量");
            return;
        }
        bean.setShowAddIcon(false);
        mdapter.notifyDataSetChanged();
        // The grid gets a new bean carrying the catalogue entry's fields, while the catalogue
        // entry keeps its add icon hidden.
        MeunBean meunBean = new MeunBean();
        meunBean.setSort(bean.getSort());
        meunBean.setImg_url(bean.getImg_url());
        meunBean.setFunc_name(bean.getFunc_name());
        meunBean.setScope(bean.getScope());
        meunBean.setIs_fixed(bean.getIs_fixed());
        meunBean.setId(bean.getId());
        // The insert position defaults to the end. For each entry whose is_fixed is not "0" and
        // whose sort is larger, position moves to that index, so the last such index wins. For
        // example, sorts [1 (is_fixed "0"), 3, 7] with a new sort of 5 give position 2, before the
        // 7. Integer.valueOf throws if a sort is not numeric.
        int position = listAdapter.getData().size();
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            MeunBean meunBean1 = listAdapter.getData().get(i);
            if (!meunBean1.getIs_fixed().equals("0")) {
                if (Integer.valueOf(meunBean1.getSort()) > Integer.valueOf(meunBean.getSort())) {
                    position = i;
                }
            }
        }
        listAdapter.addData(position, meunBean);
    }

    /**
     * Scope row indices 0..n-1; this stays null until a result with at least one scope arrives.
     */
    public List<Integer> showList;

    @Override
    public void queryScuess(AllMeunResp bean) {
        // size counts chosen entries whose is_fixed is "0", and these are added on top of the
        // server count: a count of "8" with two such entries gives counts 10.
        int size = 0;
        if (bean.getAlldata().size() != 0) {
            showList = new ArrayList<>();
            for (int i = 0; i < bean.getAlldata().size(); i++) {
                showList.add(i);
            }
            List<String> list = new ArrayList<>();
            for (MeunBean meunBean : bean.getMinedata()) {
                list.add(meunBean.getId());
                if ("0".equals(meunBean.getIs_fixed())) {
                    size += 1;
                }
            }
            // Services already chosen (matched by id) hide their add button, and all others show
            // it.
            for (AllMeunResp.Scope scope : bean.getAlldata()) {
                for (MeunBean meunBean : scope.getMeunList()) {
                    meunBean.setShowAddIcon(!list.contains(meunBean.getId()));
                }
            }
            getServiceData(bean);
        }
        counts = Integer.parseInt(bean.getCount()) + Integer.valueOf(size);
        // An empty chosen list leaves the grid as it was.
        if (bean.getMinedata().size() != 0) {
            getServiceMenuData(bean.getMinedata());
        }
    }

    @Override
    public void saveScuess() {
        // Posts EVentBean(1) on the default EventBus before closing the screen.
        EventBus.getDefault().post(new EVentBean(1));
        finish();
    }

    @Override
    public void queryFail(String message) {
        showToast(message);
    }
}
