/*
 * Shows a paged, filterable list of service points. Every query goes through
 * PointPresenter.QueryPoint using the same shared state: the coordinates, the search text, the
 * region and business-type filters, and page_num. init sets up the list and then asks
 * BaiduLocationUtils for a position; both success and failure start the first query, with 0,0 used
 * on failure. Search edits, pull-to-refresh and filter picks reset to page 1 and clear the list,
 * while load-more advances the page. Replies arrive in QueryPointSuccess, which appends rows and
 * rebuilds the area and type option lists shown by a single shared popup.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseFragment;
import com.velroria.yuhuansmk.base.ItemClickListener;
import com.velroria.yuhuansmk.function.home.adapter.NetPointPopupAdapter;
import com.velroria.yuhuansmk.function.home.adapter.ServiceNetPointAdapter;
import com.velroria.yuhuansmk.function.home.bean.PointResp;
import com.velroria.yuhuansmk.function.home.bean.PopupBean;
import com.velroria.yuhuansmk.function.home.present.PointPresenter;
import com.velroria.yuhuansmk.function.home.view.PointView;
import com.velroria.yuhuansmk.utils.BaiduLoactionCallBack;
import com.velroria.yuhuansmk.utils.BaiduLocationUtils;
import com.velroria.yuhuansmk.utils.DipUtils;
import com.velroria.yuhuansmk.utils.RecyclerViewDivider;
import com.velroria.yuhuansmk.utils.StatusBarCompat;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.wedget.CommonPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh, load-more, row-click, presenter-view and popup-click listener, so every
 * callback reads and writes the same fields below.
 */
public class FragmentService extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, ItemClickListener<PointResp.PointMessage>, PointView, NetPointPopupAdapter.IPopupWindowItemClick {
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    @BindView(R.id.iv_all_merchant)
    ImageView ivAllMerchant;
    @BindView(R.id.ll_all_merchant)
    LinearLayout llAllMerchant;
    @BindView(R.id.ll_expand)
    LinearLayout llExpand;
    @BindView(R.id.lines)
    View lines;
    Unbinder unbinder;
    /**
     * Created in init and passed this fragment as its view, so query results come back through
     * QueryPointSuccess and QueryPointFail.
     */
    PointPresenter model;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_place_holder)
    ImageView imgPlaceHolder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tool_ll)
    LinearLayout toolLl;
    private Context mcontext;
    /**
     * One-based page index sent with each query; search, refresh and filter picks set it back to 1
     * before querying.
     */
    int page_num = 1;
    int page_size;
    /**
     * This same list instance is handed to ServiceNetPointAdapter, so code clears or appends to it
     * in place and then notifies the adapter rather than replacing it.
     */
    List<PointResp.PointMessage> mBeanList;
    /**
     * Option lists for the popup, filled by QueryPointSuccess with a leading all entry whose id is
     * empty, so popup position 0 clears that filter.
     */
    List<PopupBean> arealist;
    List<PopupBean> typelist;
    /**
     * Query filters; they stay null until the user types a search or picks an option, and each is
     * passed unchanged to every QueryPoint call.
     */
    String brchName;
    String brchRegion;
    String businessType;
    /**
     * One popup window and its list serve both the area and the type options; the window is built
     * lazily on first show and reused after that.
     */
    private CommonPopWindow ssPopupWindow;
    private RecyclerView ssRecyclcerView;
    private boolean isAreaShow;
    /**
     * Track which option list the popup currently shows; showSerStylePopupWindow sets them and the
     * popup's dismiss listener clears them.
     */
    private boolean isSsPpShow;
    private boolean isAreaPpShow;
    private final boolean isDistanceShow = true;
    /**
     * Stay 0 until the location callback runs, and they are reset to 0 if location fails.
     */
    double lat = 0;
    double lng = 0;

    public static FragmentService newInstance() {
        Bundle args = new Bundle();
        FragmentService fragment = new FragmentService();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }


    @Override
    protected void init() {
        // This must run before any query, because QueryPointSuccess appends to mBeanList and
        // notifies the adapter that is set up here.
        initRecycleView();
        model = new PointPresenter(getActivity(), this);
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to SearchView; querying happens on each
                // text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke starts a fresh search from page 1 with the trimmed text, so
                // input of " abc " queries "abc".
                mBeanList.clear();
                recyclerView.getAdapter().notifyDataSetChanged();
                brchName = s.trim();
                page_num = 1;
                model.QueryPoint(lat, lng, brchName, brchRegion, businessType, page_num);
                return true;
            }
        });
        // The first load waits for the location result; failure still queries with 0,0, so the
        // list loads without a position.
        new BaiduLocationUtils(mcontext, new BaiduLoactionCallBack() {
            @Override
            public void locationOnScuess(double curr_lat, double curr_lng) {
                lat = curr_lat;
                lng = curr_lng;
                model.QueryPoint(lat, lng, brchName, brchRegion, businessType, page_num);
            }

            @Override
            public void locationOnFailure(String msg) {
                lat = 0;
                lng = 0;
                model.QueryPoint(lat, lng, brchName, brchRegion, businessType, page_num);
            }
        });

        // onViewClicked clears the search focus before opening a popup, and this listener then
        // hides the keyboard.
        searchview.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideSoftInput(searchview);
                }
            }
        });
    }

    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        return new SimpleImmersionProxy(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mcontext = context;
    }

    private void initRecycleView() {
        // All three lists are allocated here, before the adapter and the query callbacks use them.
        mBeanList = new ArrayList<>();
        arealist = new ArrayList<>();
        typelist = new ArrayList<>();
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        ServiceNetPointAdapter adapter = new ServiceNetPointAdapter(mBeanList, this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void itemClickListener(PointResp.PointMessage bean, int position) {
        // Opens the detail screen, passing the row's brchId under the "id" key.
        Intent intent = new Intent(getActivity(), PointsDetailActivity.class);
        intent.putExtra("id", bean.brchId);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).statusBarColor(R.color.white).autoDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page number advances here. QueryPointFail steps it back if the request fails.
        model.QueryPoint(lat, lng, brchName, brchRegion, businessType, ++page_num);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page_num = 1;
        Reset();
        model.QueryPoint(lat, lng, brchName, brchRegion, businessType, page_num);
    }

    private void Reset() {
        mBeanList.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void QueryPointSuccess(PointResp pointResp) {
        if (pointResp.getResult().equals("0")) {

            if (pointResp.data.size() != 0) {
                mBeanList.addAll(pointResp.data);
                if (recyclerView != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            } else {
                // An empty page shows one toast on the first page and a different one on later
                // pages, so the user can tell no results from the end of the list.
                if (page_num == 1) {
                    showToast("暂无数据");
                } else {
                    showToast("已加载全部网点");
                }
            }

            // Both are finished on every successful reply, since either a refresh or a load-more
            // may have started the request.
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }

            // The area options are rebuilt only when the reply has regions; an empty data1 keeps
            // the previous options. For example, 3 regions give 4 entries, and popup position 2
            // maps to the second region.
            if (pointResp.data1.size() != 0) {
                arealist.clear();
                List<PopupBean> arealData = new ArrayList<>();
                arealData.add(new PopupBean("全部", "", false));
                for (int i = 0; i < pointResp.data1.size(); i++) {
                    String title = pointResp.data1.get(i).regionName;
                    String brchRegion = pointResp.data1.get(i).brchRegion;
                    arealData.add(new PopupBean(title, brchRegion, false));
                }
                arealist.addAll(arealData);
            }

            // The type options follow the same rule: they are rebuilt from data2 with an all entry
            // at position 0, or left unchanged when data2 is empty.
            if (pointResp.data2.size() != 0) {
                typelist.clear();
                List<PopupBean> typeData = new ArrayList<>();
                typeData.add(new PopupBean("全部", "", false));
                for (int i = 0; i < pointResp.data2.size(); i++) {
                    String title = pointResp.data2.get(i).funcName;
                    String businessType = pointResp.data2.get(i).businessType;
                    typeData.add(new PopupBean(title, businessType, false));
                }
                typelist.addAll(typeData);
            }

            if (recyclerView != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }

        } else if (pointResp.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(pointResp.getMsg());
        }
    }


    @Override
    public void QueryPointFail(String msg) {
        showToast(msg);
        // A failed load-more from page 2 to 3 steps back to 2, so the next load-more asks for 3
        // again; page 1 never drops below 1.
        if (page_num > 1) {
            page_num--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public RecyclerView getRecycleView() {
        return recyclerView;
    }


    @Override
    public void popupItemClick(int position) {

        // The flag is read before dismiss, because the dismiss listener clears it; the picked
        // entry's id then becomes the filter, and the list is reloaded from page 1.
        if (isAreaPpShow) {
            ssPopupWindow.dismiss();
            brchRegion = arealist.get(position).id;
            tvArea.setText(arealist.get(position).title);
        } else {
            ssPopupWindow.dismiss();
            businessType = typelist.get(position).id;
            tvMerchant.setText(typelist.get(position).title);
        }
        page_num = 1;
        Reset();
        model.QueryPoint(lat, lng, brchName, brchRegion, businessType, page_num);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds to the view built by BaseFragment; the returned Unbinder is released in
        // onDestroyView, which nulls the bound fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_all_merchant, R.id.ll_area})
    public void onViewClicked(View view) {
        // Tapping the header of the list that is open closes the popup, and tapping the other
        // header dismisses it and reopens it with the other list.
        switch (view.getId()) {
            case R.id.ll_all_merchant:
                searchview.clearFocus();
                if (isAreaPpShow) {
                    ssPopupWindow.dismiss();
                    showSerStylePopupWindow(typelist, "2");
                } else {
                    if (isSsPpShow) {
                        ssPopupWindow.dismiss();
                    } else {
                        showSerStylePopupWindow(typelist, "2");
                    }
                }
                break;
            case R.id.ll_area:
                searchview.clearFocus();
                if (isSsPpShow) {
                    ssPopupWindow.dismiss();
                    showSerStylePopupWindow(arealist, "1");
                } else {
                    if (isAreaPpShow) {
                        ssPopupWindow.dismiss();
                    } else {
                        showSerStylePopupWindow(arealist, "1");
                    }
                }
                break;
        }
    }

    private void showSerStylePopupWindow(List<PopupBean> list, String flag) {
        // A flag of "1" shows areas and "2" shows types. The flag sets the arrow icon and the
        // matching show flag now and is reused by the dismiss listener below.
        if (flag.equals("1")) {
            ivArea.setImageResource(R.mipmap.icon_arrow_up2x);
            isAreaPpShow = true;
        } else {
            ivAllMerchant.setImageResource(R.mipmap.icon_arrow_up2x);
            isSsPpShow = true;
        }
        // Height and width are measured only when the window is first created, so later layout
        // changes do not resize it.
        if (ssPopupWindow == null) {
            ssPopupWindow = new CommonPopWindow(getActivity());
            ssPopupWindow.setHeight(getPopupWindowHeight());
            ssPopupWindow.setWidth(DipUtils.getScreenWidth(getActivity()));
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window_rv_content, null);
            ssPopupWindow.setContentView(contentView);
            this.ssRecyclcerView = contentView.findViewById(R.id.recycler_view);
            ssRecyclcerView.setLayoutManager(getLayoutManager());
            LinearLayout lyBg = contentView.findViewById(R.id.ly_bg);
            // Tapping the content's background area dismisses the popup, which also runs the
            // dismiss listener.
            lyBg.setOnClickListener((v) -> {
                ssPopupWindow.dismiss();
            });
        }
        // A new adapter is attached on each show, so the popup always reflects the current option
        // list and sends clicks back to popupItemClick.
        ssRecyclcerView.setAdapter(new NetPointPopupAdapter(list, this));
        ssPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.half_transport)));
        ssPopupWindow.setOutsideTouchable(true); //设置PopupWindow外部可触摸
        // This replaces any earlier listener, so only the list being shown now gets its arrow and
        // flag reset when the popup closes.
        ssPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (flag.equals("1")) {
                    ivArea.setImageResource(R.mipmap.icon_arrow_down2x);
                    isAreaPpShow = false;
                }

                if (flag.equals("2")) {
                    ivAllMerchant.setImageResource(R.mipmap.icon_arrow_down2x);
                    isSsPpShow = false;
                }
            }
        });

        // android 7.0 上按屏幕坐标显示在分隔线下方
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            lines.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            ssPopupWindow.showAtLocation(lines, Gravity.NO_GRAVITY, x,
                    y + lines.getHeight());
        } else {
            ssPopupWindow.showAsDropDown(lines);
        }
    }


    private int getPopupWindowHeight() {
        // Fills the screen below the header. For example, a 1920 px screen minus a 60 px status
        // bar, a 150 px toolbar and a 40 px arrow gives 1670 px.
        return DipUtils.getScreenHeight(getActivity()) - StatusBarCompat.getStatusBarHeight(getActivity())
                - toolLl.getHeight() - ivArea.getHeight();

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SystemUtils.hideInputWindow(getActivity());
    }

    @Override
    public void getInitImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).autoDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    @Override
    public boolean getImmersionBarEnabled() {
        return true;
    }
}
