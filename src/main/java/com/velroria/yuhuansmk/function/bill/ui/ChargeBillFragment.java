/*
 * Shows the user's charge records in a paged list with pull-to-refresh and load-more. Each query
 * builds a ChargeBillRequest from the stored user, the current page and an optional date range,
 * then sends it through CardBillPresent. The presenter answers through chargeOnScuess or
 * chargeOnFailure. The shared page counter moves forward before a request and back after a
 * failure. The start/end range returned by SelectTimeActivity stays in startTime/endTime and
 * applies to every later refresh and load-more.
 */
package com.velroria.yuhuansmk.function.bill.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseFragment;
import com.velroria.yuhuansmk.function.bill.adapter.ChargeBillAdapter;
import com.velroria.yuhuansmk.function.bill.bean.ChargeBillRequest;
import com.velroria.yuhuansmk.function.bill.bean.ChargeBillResponly;
import com.velroria.yuhuansmk.function.bill.present.CardBillPresent;
import com.velroria.yuhuansmk.function.bill.view.CardBillView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/***********************************************************************
 *  @Describe: 充值列表
 **********************************************************************/
public class ChargeBillFragment extends BaseFragment implements CardBillView {

    /**
     * Request code for SelectTimeActivity. onActivityResult checks it so that results from other
     * activities are ignored.
     */
    private static final int CODE_CHARGEBILL = 5342;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;

    ChargeBillAdapter adapter;
    CardBillPresent present;
    RegisterResponly userBean;
    /**
     * 1-based page of the last requested batch. A value of 1 replaces the list; higher values
     * append to it.
     */
    int page = 1;
    private Context mcontext;
    /**
     * Both stay null until a range is picked. While startTime is null, the request carries no date
     * filter.
     */
    private String startTime = null, endTime = null;

    public static ChargeBillFragment newInstance() {
        Bundle bundle = new Bundle();
        ChargeBillFragment fragment = new ChargeBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mcontext = context;
    }


    @Override
    protected void init() {
        // The presenter and user must exist before the queryChargeBill call at the end of init,
        // which reads both.
        present = new CardBillPresent(mcontext, this);
        userBean = SharePerfUtils.getUserBean(mcontext);
        adapter = new ChargeBillAdapter();

        recycle.setAdapter(adapter);
        recycle.setLayoutManager(new LinearLayoutManager(mcontext, RecyclerView.VERTICAL, false));


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reaching the last page turns load-more off, so a refresh turns it back on before
                // starting again at page 1.
                refreshLayout.setEnableLoadmore(true);
                page = 1;
                queryChargeBill();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page goes up before the call. If the call fails, the callbacks step it back,
                // so the next swipe asks for the same page again. For example, if page 3 fails,
                // page returns to 2 and the next swipe requests 3.
                page++;
                queryChargeBill();
            }
        });
        queryChargeBill();
    }

    private void queryChargeBill() {
        ChargeBillRequest request = new ChargeBillRequest();
        request.userId = String.valueOf(userBean.getUserId());
        request.ses_id = userBean.ses_id;
        request.trcode = Constant.O008;
        request.pageNum = String.valueOf(page);
        request.pageSize = "10";
        // The end date is sent only together with a start date; both come from the same picker
        // result.
        if (startTime != null) {
            request.startDate = startTime;
            request.endDate = endTime;
        }

        present.getChargeBill(request);
    }

    @Override
    public void chargeOnScuess(ChargeBillResponly responly) {
        // Both animations are stopped whatever the result, because either a refresh or a load-more
        // may have started this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (responly.getResult().equals("0")) {
            if (page == 1) {
                adapter.setList(responly.getData());

            } else {
                if (adapter != null) {
                    adapter.addData(responly.getData());
                }

            }
            // Compares the local page with the total. With totalPage 3, the load that brings page
            // to 3 turns load-more off.
            if (page == responly.getTotalPage()) {
                refreshLayout.setEnableLoadmore(false);
            }
        } else {
            // Any result other than "0" is treated as an error: the page is rolled back, and
            // "999996" shows the common dialog instead of the server message.
            if (page > 1) page--;
            if (responly.getResult().equals("999996")) {
                showCommonDialog();
            } else {
                showToast(responly.getMsg());
            }
        }

    }

    @Override
    public void chargeOnFailure(String msg) {
        finishRefresh(refreshLayout);
        // Rolls back the page advanced by onLoadmore, so a failed page can be requested again.
        if (page > 1) page--;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill;
    }

    @Override
    public boolean getImmersionBarEnabled() {
        return false;
    }


    @Override
    public void getInitImmersionBar() {

    }

    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        return null;
    }


    @OnClick(R.id.ly_time)
    public void onViewClicked() {
        startActivityForResult(new Intent(getActivity(), SelectTimeActivity.class), CODE_CHARGEBILL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a SelectTimeActivity.CODE_CALLBACK result carries the range. In that case the label
        // is updated, the list reloads from page 1, and load-more is turned back on.
        if (requestCode == CODE_CHARGEBILL && resultCode == SelectTimeActivity.CODE_CALLBACK) {
            startTime = data.getStringExtra("start");
            endTime = data.getStringExtra("end");
            StringUtils.setTimeStr(tvTime, startTime, endTime);
            page = 1;
            queryChargeBill();
            refreshLayout.setEnableLoadmore(true);


        }
    }
}
