/*
 * Shows a paged, filterable list of service points near the device and opens a detail screen for
 * the tapped one. Every query goes through the presenter's QueryPoint with the current latitude,
 * longitude, name text, region, business type and page number. QueryPointSuccess appends the
 * returned points to mBeanList and rebuilds the region and type filter lists from the same
 * response. A location fix is requested on each resume once fine-location permission is held, and
 * a failed fix queries with 0.0/0.0. Search changes, refresh, filter choices and a new location
 * each reset page_num to 1 and clear the list first, while load-more only advances the page.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.base.ItemClickListener;
import com.velroria.yuhuansmk.function.home.adapter.NetPointPopupAdapter;
import com.velroria.yuhuansmk.function.home.adapter.ServiceNetPointAdapter;
import com.velroria.yuhuansmk.function.home.bean.PointResp;
import com.velroria.yuhuansmk.function.home.bean.PointResp.PointMessage;
import com.velroria.yuhuansmk.function.home.bean.PopupBean;
import com.velroria.yuhuansmk.function.home.present.PointPresenter;
import com.velroria.yuhuansmk.function.home.view.PointView;
import com.velroria.yuhuansmk.utils.BaiduLoactionCallBack;
import com.velroria.yuhuansmk.utils.BaiduLocationUtils;
import com.velroria.yuhuansmk.utils.DipUtils;
import com.velroria.yuhuansmk.utils.PersionssUtils.EasyPermissionsUtils;
import com.velroria.yuhuansmk.utils.PopWindowUtil;
import com.velroria.yuhuansmk.utils.RecyclerViewDivider;
import com.velroria.yuhuansmk.utils.StatusBarCompat;
import com.velroria.yuhuansmk.wedget.CommonPopWindow;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 服务网点列表
 */
public class ServicePointActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener, ItemClickListener<PointResp.PointMessage>, PointView, NetPointPopupAdapter.IPopupWindowItemClick, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.tool_ll)
    LinearLayout toolLl;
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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_place_holder)
    ImageView imgPlaceHolder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Runs the point query and reports back through QueryPointSuccess or QueryPointFail; it is
     * created in init, so nothing may query before init has run.
     */
    PointPresenter model;
    /**
     * Region choices for the popup, rebuilt from resp.data1 with a "全部" entry at index 0, so a
     * popup position maps directly to an index here.
     */
    List<PopupBean> arealist;
    /**
     * Business-type choices, built from resp.data2 the same way as arealist.
     */
    List<PopupBean> typelist;

    /**
     * 1-based page sent with each query; QueryPointFail steps it back after a failed load-more so
     * the next load-more retries that page.
     */
    int page_num = 1;
    int page_size;
    /**
     * Sent with every query; stays 0.0 until a fix succeeds and is set back to 0.0 when locating
     * fails.
     */
    double lat = 0.0;
    double lng = 0.0;
    String brchName;//网点名称模糊匹配
    /**
     * Starts null; picking the "全部" entry sets it to the empty id of that entry rather than back
     * to null.
     */
    String brchRegion;//网点地区
    String businessType;//网点类型
    /**
     * True while the shared popup shows the region list; set in showSerStylePopupWindow and
     * cleared by that popup's dismiss listener.
     */
    private boolean isAreaPpShow;
    /**
     * Same as isAreaPpShow, but for the business-type list.
     */
    private boolean isSsPpShow;

    /**
     * One popup serves both filters; it is built on first open and gets a fresh adapter each time
     * it opens.
     */
    private CommonPopWindow ssPopupWindow;
    private RecyclerView ssRecyclcerView;

    /**
     * Posts the delayed permission prompt from onResume on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Keeps a second resume or permission callback from starting another fix while one is running;
     * both location callbacks clear it.
     */
    private boolean isLocating;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_point;
    }

    /**
     * The list must be set up before the search listener is attached, because that listener clears
     * mBeanList and redraws through the adapter.
     */
    @Override
    protected void init() {
        toolBar.setTitle("服务网点");
        toolBar.setBackImage(R.mipmap.fanh3x);
        setBarColor(R.color.white);
        toolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecycleView();
        model = new PointPresenter(ServicePointActivity.this, this);

        // Any text change, including clearing the box, starts a fresh page-1 query with the
        // trimmed text; returning false from submit leaves the SearchView's default submit
        // handling in place.
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mBeanList.clear();
                recyclerView.getAdapter().notifyDataSetChanged();
                brchName = newText.trim();
                page_num = 1;
                model.QueryPoint(lat, lng, brchName, brchRegion, businessType, page_num);
                return true;
            }
        });
        // Filter taps call clearFocus on the search box, which lands here and hides the keyboard.
        searchview.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hideSoftInput(searchview);
            }
        });
    }

    /**
     * With permission it locates at once; without it, after 1000 ms it shows the notice dialog and
     * requests only the permissions not yet granted under code 1002, with the answer arriving in
     * onPermissionsGranted or onPermissionsDenied.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissionsUtils.hasPermission(this, perms)) {
            getLocation();
        } else {
            final String[] dPerms = EasyPermissionsUtils.removeGrantedPermissions(this, perms);
            try {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPerssionNoticeDialog(getString(R.string.location_tips));
                        EasyPermissionsUtils.requestPermissions(ServicePointActivity.this, 1002, dPerms, "网点服务需要申请定位权限");
                    }
                }, 1000);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Clears the list and resets to page 1 before locating, and both callbacks query, so a failed
     * fix still loads points, just with 0.0/0.0 coordinates.
     */
    private void getLocation() {
        if (isLocating) {
            return;
        }
        isLocating = true;
        page_num = 1;
        Reset();
        new BaiduLocationUtils(context, new BaiduLoactionCallBack() {
            @Override
            public void locationOnScuess(double latitude, double longitude) {
                isLocating = false;
                lat = latitude;
                lng = longitude;
                model.QueryPoint(lat, lng, brchName, brchRegion, businessType, page_num);
            }

            @Override
            public void locationOnFailure(String erro) {
                isLocating = false;
                lat = 0.0;
                lng = 0.0;
                model.QueryPoint(lat, lng, brchName, brchRegion, businessType, page_num);
            }
        });
    }

    /**
     * Shared with ServiceNetPointAdapter; pages are appended here and resets clear it in place, so
     * the adapter sees every change without being replaced.
     */
    List<PointMessage> mBeanList;

    /**
     * Creates the three lists, hands mBeanList to the adapter and registers this activity for
     * refresh and load-more.
     */
    private void initRecycleView() {
        mBeanList = new ArrayList<>();
        arealist = new ArrayList<>();
        typelist = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerViewDivider(context, 1));
        recyclerView.setAdapter(new ServiceNetPointAdapter(mBeanList, this));
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Opens PointsDetailActivity with the tapped point's brchId in the "id" extra.
     */
    @Override
    public void itemClickListener(PointMessage pointMessage, int position) {
        Intent intent = new Intent(context, PointsDetailActivity.class);
        intent.putExtra("id", pointMessage.brchId);
        startActivity(intent);
    }


    /**
     * Example: with pages 1 and 2 shown, this asks for page 3 with the same filters and
     * coordinates, and QueryPointSuccess appends rather than replaces.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page_num = page_num + 1;
        model.QueryPoint(lat, lng, brchName, brchRegion, businessType, page_num);
    }

    /**
     * Same reset as a filter change: page 1, empty list, then a query with the current filters and
     * coordinates.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page_num = 1;
        Reset();
        model.QueryPoint(lat, lng, brchName, brchRegion, businessType, page_num);
    }

    /**
     * Empties the shown list in place and redraws it; callers set page_num themselves.
     */
    private void Reset() {
        mBeanList.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
    }


    /**
     * Result "0" appends the page, or on an empty page toasts "暂无数据" for page 1 and "已加载全部网点" for
     * later pages; it then stops both spinners and rebuilds the filter lists. "999996" opens the
     * common dialog and any other result toasts the server message.
     */
    @Override
    public void QueryPointSuccess(PointResp resp) {
        if (resp.getResult().equals("0")) {
            if (resp.data.size() != 0) {
                mBeanList.addAll(resp.data);
                if (recyclerView != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            } else {
                if (page_num == 1) {
                    showToast("暂无数据");
                } else {
                    showToast("已加载全部网点");
                }
            }
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }
            // Filter lists are replaced only when the response carries entries, so an empty data1
            // keeps the earlier regions. Example: two regions give three entries, "全部" first and
            // then the two in response order.
            if (resp.data1.size() != 0) {
                arealist.clear();
                List<PopupBean> tlist = new ArrayList<>();
                tlist.add(new PopupBean("全部", "", false));
                for (int i = 0; i < resp.data1.size(); i++) {
                    String title = resp.data1.get(i).regionName;
                    String id = resp.data1.get(i).brchRegion;
                    tlist.add(new PopupBean(title, id, false));
                }
                arealist.addAll(tlist);
            }
            if (resp.data2.size() != 0) {
                typelist.clear();
                List<PopupBean> tlist1 = new ArrayList<>();
                tlist1.add(new PopupBean("全部", "", false));
                for (int i = 0; i < resp.data2.size(); i++) {
                    String title1 = resp.data2.get(i).funcName;
                    String id1 = resp.data2.get(i).businessType;
                    tlist1.add(new PopupBean(title1, id1, false));
                }
                typelist.addAll(tlist1);
            }
            if (recyclerView != null) {
                recyclerView.getAdapter().notifyDataSetChanged();

            }
        } else if (resp.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(resp.getMsg());
        }
    }

    /**
     * Example: if page 3 fails, page_num drops to 2 so the next load-more requests page 3 again;
     * page 1 is never decremented.
     */
    @Override
    public void QueryPointFail(String msg) {
        showToast(msg);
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

    /**
     * Which list position indexes is chosen by isAreaPpShow, read before dismiss() runs the
     * listener that clears it; the new filter then starts a fresh page-1 query.
     */
    @Override
    public void popupItemClick(int position) {
        if (isAreaPpShow){
            ssPopupWindow.dismiss();
            brchRegion=arealist.get(position).id;
            tvArea.setText(arealist.get(position).title);
        }else {
            ssPopupWindow.dismiss();
            businessType=typelist.get(position).id;
            tvMerchant.setText(typelist.get(position).title);
        }
        page_num = 1;
        Reset();
        model.QueryPoint(lat, lng, brchName, brchRegion, businessType, page_num);
    }

    /**
     * Each header toggles its own list: tapping the open one closes it, and tapping the other
     * closes the open list first so its own dismiss listener resets its arrow and flag before the
     * new list is shown.
     */
    @OnClick({R.id.ll_area, R.id.ll_all_merchant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                searchview.clearFocus();
                if (isSsPpShow) {
                    //类型弹窗已显示则先收起，再显示地区弹窗
                    ssPopupWindow.dismiss();
                    showSerStylePopupWindow(arealist, "1");
                } else if (isAreaPpShow) {
                    ssPopupWindow.dismiss();
                } else {
                    // 大区
                    showSerStylePopupWindow(arealist, "1");
                }
                break;
            case R.id.ll_all_merchant:
                searchview.clearFocus();
                if (isAreaPpShow) {
                    //商圈改为收起状态
                    ssPopupWindow.dismiss();
                    showSerStylePopupWindow(typelist, "2");
                } else if (isSsPpShow) {
                    ssPopupWindow.dismiss();
                } else {
                    showSerStylePopupWindow(typelist, "2");
                }
                break;
            default:
        }
    }

    /**
     * Flag "1" marks the region list and any other flag the type list; it turns that header's
     * arrow up, sets its flag, builds the popup once, swaps in an adapter for the given list and
     * anchors it below llExpand. The dismiss listener captures this flag, so closing resets only
     * the matching arrow and flag.
     */
    private void showSerStylePopupWindow(List<PopupBean> popupBeans, final String flag) {
        if (flag.equals("1")) {
            ivArea.setImageResource(R.mipmap.icon_arrow_up2x);
            isAreaPpShow = true;
        } else {
            ivAllMerchant.setImageResource(R.mipmap.icon_arrow_up2x);
            isSsPpShow = true;
        }
        if (null == ssPopupWindow) {
            ssPopupWindow = new CommonPopWindow(context);
            ssPopupWindow.setHeight(getPopupWindowHeight());
            ssPopupWindow.setWidth(DipUtils.getScreenWidth(context));
            View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_rv_content, null);
            ssPopupWindow.setContentView(contentView);
            ssRecyclcerView = contentView.findViewById(R.id.recycler_view);
            ssRecyclcerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            LinearLayout content = contentView.findViewById(R.id.ly_bg);
            // Tapping the popup's background layout closes it, which runs the dismiss listener.
            content.setOnClickListener(v -> {
                ssPopupWindow.dismiss();
            });
        }
        ssRecyclcerView.setAdapter(new NetPointPopupAdapter(popupBeans, this));
        // A half-transparent background with outside touch enabled lets a tap outside the popup
        // dismiss it.
        ssPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.half_transport)));
        ssPopupWindow.setOutsideTouchable(true);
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
        PopWindowUtil.showAsDropDown(ssPopupWindow, llExpand, 0, 0);
    }

    /**
     * Example: a 2000 px screen, 60 px status bar, 150 px toolbar row and 40 px arrow icon give
     * 1750 px. It is only read when the popup is first built.
     */
    private int getPopupWindowHeight() {

        int height = DipUtils.getScreenHeight(context) - StatusBarCompat.getStatusBarHeight(context) - toolLl.getHeight() - ivArea.getHeight();
        return height;
    }

    /**
     * Even after a grant it asks somePermissionDenied about the list and toasts a settings hint if
     * that reports a denial; otherwise it starts locating.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        dismissPerssionDialog();
        if (EasyPermissions.somePermissionDenied(ServicePointActivity.this, perms.toString())) {
            showToast("您已禁止定位权限，如需要使用请前往手机设置");
        } else {
            getLocation();
        }
    }

    /**
     * Closes the notice dialog and toasts that the feature needs location; no query runs, so the
     * list stays empty until a refresh.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        dismissPerssionDialog();
        showToast("当前功能需要申请定位权限");
    }
}
