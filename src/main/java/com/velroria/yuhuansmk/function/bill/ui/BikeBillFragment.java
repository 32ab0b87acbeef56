/*
 * Shows a paged list of bike bill records for a chosen time span. Pages are requested through
 * BikeBillPresenter, and replies arrive in returnData or returnFail. init wires pull-to-refresh
 * and load-more, sets the start time to the current month and asks for page 1. The page field, the
 * shared list and the adapter together track what is on screen. A span picked in
 * SelectTimeActivity comes back through onActivityResult, which resets paging and reloads. View
 * fields are bound in onCreateView and released in onDestroyView, so init and the callbacks depend
 * on that binding.
 */
package com.velroria.yuhuansmk.function.bill.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseFragment;
import com.velroria.yuhuansmk.function.bike.bean.BikeBillRespony;
import com.velroria.yuhuansmk.function.bike.presenter.BikeBillPresenter;
import com.velroria.yuhuansmk.function.bike.view.BikeBillView;
import com.velroria.yuhuansmk.function.bill.adapter.BikeBillAdapter;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class BikeBillFragment extends BaseFragment implements BikeBillView {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    Unbinder unbinder;
    @BindView(R.id.re_vis)
    RelativeLayout re_vis;
    /**
     * Set in onAttach; init reads it for the user bean, the layout manager and the presenter, so
     * init must run after the fragment is attached.
     */
    private Context mcontext;
    RegisterResponly userBean;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    BikeBillPresenter present;
    /**
     * 标识页数
     */
    int page = 1;
    /**
     * The same instance is handed to the adapter, so clearing it in place on refresh empties the
     * visible rows before the reload arrives.
     */
    List<BikeBillRespony.BikeBillBean> list;
    BikeBillAdapter adapter;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ly_no_data)
    LinearLayout lyNoData;
    long timecurrentTimeMillis;

    public static BikeBillFragment newInstance() {
        Bundle args = new Bundle();
        BikeBillFragment fragment = new BikeBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 开始时间
     */
    private String startTime = null;

    /**
     * 结束时间
     */
    private String endTime = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill;
    }

    @Override
    protected void init() {
        // Hidden at start; nothing in this class shows it again.
        re_vis.setVisibility(View.GONE);
        userBean = SharePerfUtils.getUserBean(mcontext);
        recycle.setLayoutManager(new LinearLayoutManager(mcontext, RecyclerView.VERTICAL, false));
        // The presenter gets this fragment as its view, and its replies come back in returnData or
        // returnFail.
        present = new BikeBillPresenter(mcontext, this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Closes the header animation after a 2000 ms delay whatever the request outcome;
                // the callbacks also call the base class finishRefresh.
                refreshlayout.finishRefresh(2000);
                // Page 1 makes the reply replace the list instead of appending to it.
                page = 1;
                refreshLayout.setEnableLoadmore(true);
                // list is null until the first accepted reply, and adapter is set at the same
                // moment, so this one check covers both.
                if (list != null) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // page is raised before the request. If the reply fails or carries another result,
                // the callbacks step it back, so the same page is asked for again: with page 2
                // shown, load-more asks for 3, and a failure returns page to 2.
                page++;
                getData();
            }
        });

        timecurrentTimeMillis = System.currentTimeMillis();
        // The default span is the current month as yyyy-MM, with endTime left null.
        String time = StringUtils.longToDate(timecurrentTimeMillis, "yyyy-MM");
        startTime = time;
        tvTime.setText(time);
        getData();
    }

    public void getData() {
        // Every fetch in this class goes through here, so page and the time fields must be set
        // before calling.
        present.getData(page, startTime, endTime);
    }

    @Override
    public void returnData(BikeBillRespony respony) {
        // The indicators are stopped before the result is checked, so they close on every reply.
        finishRefresh(refreshLayout);
        if (respony.getResult().equals("0")) {
            // The server's currPage, not the local page, decides between replacing and appending.
            // Until list has been set, any page response sets it instead of appending.
            if (respony.getCurrPage() == 1d || list == null) {
                list = respony.getData();
                adapter = new BikeBillAdapter(list);
                recycle.setAdapter(adapter);
            } else {
                list.addAll(respony.getData());
                if (adapter != null) {
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
            }

            // Load-more stays off after the last page until a new time range is chosen;
            // pull-to-refresh also turns it back on.
            if (respony.getCurrPage() == respony.getTotalPage()) {
                refreshLayout.setEnableLoadmore(false);
            }
            // While the layout is hidden, pull-to-refresh cannot be used; the next non-empty
            // reply, such as one after a new span is picked, shows it again.
            if (list.size() == 0) {
                refreshLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
            }
        } else if (respony.getResult().equals("999996")) {
            // Both non-"0" branches undo a load-more increment, and page never drops below 1.
            if (page > 1) page--;
            showCommonDialog();
        } else {
            if (page > 1) page--;
            showToast(respony.getMsg());
        }
    }

    @Override
    public void returnFail(String msg) {
        finishRefresh(refreshLayout);
        // Same rollback as in returnData, for a request that produced no reply.
        if (page > 1) page--;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mcontext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and the ly_time click on the view from the base class; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references set in onCreateView; a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        return null;
    }

    @Override
    public boolean getImmersionBarEnabled() {
        return false;
    }

    @Override
    public void getInitImmersionBar() {
    }

    @OnClick(R.id.ly_time)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), SelectTimeActivity.class);
        // The chosen span comes back through onActivityResult under CODE_BIKE.
        startActivityForResult(intent, CODE_BIKE);
    }

    /**
     * Request code that ties the SelectTimeActivity result to this fragment.
     */
    public static int CODE_BIKE = 522;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_BIKE) {
            // Only a CODE_CALLBACK result is read for start and end extras; any other result code
            // leaves the current span as it was.
            if (resultCode == SelectTimeActivity.CODE_CALLBACK) {
                startTime = data.getStringExtra("start");
                endTime = data.getStringExtra("end");
                StringUtils.setTimeStr(tvTime, startTime, endTime);
                // Page 1 makes the reply replace the list, and load-more is re-enabled in case the
                // old span had reached its last page.
                page = 1;
                refreshLayout.setEnableLoadmore(true);
                getData();
            }
        }
    }
}
