/*
 * Lists the user's e-bike trips page by page and lets an unpaid trip be paid. page_num is shared
 * state: init loads page 1, pull-to-refresh resets it to 1, load-more increments it, and getOrder
 * sends it in an F113 request for five rows to BikeOrderModel. F113Scuess either replaces or
 * extends the list depending on page_num. Tapping an item's pay action calls pay, whose reply
 * arrives in F117Scues and opens either a top-up prompt or a success dialog.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.CardChargeActivity;
import com.velroria.yuhuansmk.function.electbike.HomeBikeActivity;
import com.velroria.yuhuansmk.function.electbike.adapter.OrderAdapter;
import com.velroria.yuhuansmk.function.electbike.bean.F113Request;
import com.velroria.yuhuansmk.function.electbike.bean.F113Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F115Request;
import com.velroria.yuhuansmk.function.electbike.bean.F117Responly;
import com.velroria.yuhuansmk.function.electbike.present.BikeOrderModel;
import com.velroria.yuhuansmk.function.electbike.viewmodel.BikeOrderVIew;
import com.velroria.yuhuansmk.function.electbike.viewmodel.OrderClick;
import com.velroria.yuhuansmk.function.electbike.widget.ChangeHeadViewPopupWindow;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 电单车订单列表
 */
public class BikeOrderActivity extends BaseActivity implements BikeOrderVIew {
    @BindView(R.id.tool_bar)
    public ToolBar toolBar;
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.ly_no_data)
    public LinearLayout lyNoData;
    @BindView(R.id.param)
    public LinearLayout parent;
    OrderAdapter adapter;
    BikeOrderModel model;
    /**
     * This is the 1-based page that getOrder requests, so it must be set before each getOrder
     * call.
     */
    int page_num = 1;
    int pos_pay;
    /**
     * Holds every row loaded so far. On page 1 it is replaced by the response's own list, and
     * later pages are appended to that list.
     */
    List<F113Responly.DataDTO> data = new ArrayList<>();

    @Override
    protected void init() {
        model = new BikeOrderModel(this, this);
        toolBar.setTitle("我的行程");
        toolBar.setBackImage(R.mipmap.icon_back_black);
        toolBar.back(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        list.setLayoutManager(manager);
        adapter = new OrderAdapter(this, new OrderClick() {
            @Override
            public void click(F113Responly.DataDTO dto, int pos) {
                pos_pay = pos;
                pay(dto);
            }
        });
        list.setAdapter(adapter);
        getOrder();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page_num = 1;
                getOrder();
                // finishRefresh(3000) ends the refresh animation after a fixed 3000 ms delay, not
                // when the F113 reply arrives.
                refreshLayout.finishRefresh(3000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // Example: after a refresh the page is 1, so the first load-more asks for page 2,
                // which is rows 6 to 10 at five per page.
                page_num = page_num + 1;
                getOrder();
                refreshLayout.finishLoadmore(3000);
            }
        });
    }

    @Override
    public void F113Scuess(F113Responly responly) {
        hideProgressDialog();
        if (responly.getResult().equals("0")) {
            if (page_num == 1) data = responly.getData();
            else data.addAll(responly.getData());
            // The empty-state view is only ever hidden here; with an empty list its visibility is
            // left as it was.
            if (data.size() > 0) {
                lyNoData.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            adapter.setNewData(data);
        }
    }

    /**
     * Only the progress dialog is closed. The message is not shown, and page_num keeps whatever
     * value it was advanced to.
     */
    @Override
    public void Fail(String msg) {
        hideProgressDialog();
    }

    /**
     * 支付订单
     */
    @Override
    public void F117Scues(F117Responly responly) {
        hideProgressDialog();
        if (responly.getResult().equals("0")) {
            // Order state "02" on a "0" result leads to the insufficient-balance dialog, and any
            // other state is treated as paid.
            if (responly.getOrderState().equals("02"))
                showblanceCommonDialog();
            else showPayCommonDialog();
        } else {
            //提示 alert
            ChangeHeadViewPopupWindow pop = new ChangeHeadViewPopupWindow(context);
            pop.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            showToast(responly.getMsg());

        }
    }

    public void showblanceCommonDialog() {
        CommonDialog cd = new CommonDialog(this, "提示", "账户余额不足，请充值后再试");
        cd.setCancelable(false);
        cd.setPositiveText("取消");
        cd.setNegativeText("去充值");
        cd.setNegativeColor(R.color.blueLight);
        // The button labelled as cancel only dismisses the dialog. The other button dismisses it
        // and opens CardChargeActivity to top up.
        cd.setSumbitClick(v -> {
            cd.dismiss();
        });
        cd.setNegativeClick(v -> {
            cd.dismiss();
            startActivity(new Intent(BikeOrderActivity.this, CardChargeActivity.class));
        });
        cd.show();
    }

    public void showPayCommonDialog() {
        CommonDialog cd = new CommonDialog(this, "提示", "支付成功");
        cd.setCancelable(false);
        // With setCancelable(false) and the positive button hidden, the negative button is the
        // only way out of this dialog.
        cd.setPositiveGone();
        cd.setNegativeText("继续用车");
        cd.setNegativeColor(R.color.blueLight);
        cd.setNegativeClick(v -> {
            cd.dismiss();
            ActivityUtils.finishToActivity(HomeBikeActivity.class, false);
        });
        cd.show();
    }

    /**
     * 获取订单列表
     */
    private void getOrder() {
        F113Request request = new F113Request();
        // The pin is read from the "bike_pin" preference, and pay reads it from the same key.
        request.electricPin = SharePerfUtils.getString(this, "bike_pin");
        request.pageNum = String.valueOf(page_num);
        request.pageSize = "5";
        showLoadDialog("正在加载中");
        model.F113(request);

    }

    /**
     * 去支付订单
     */
    private void pay(F113Responly.DataDTO item) {
        // The location comes from the stored "lat" and "lng" preferences rather than a fresh fix.
        // Car, order id, cost and service id come from the tapped row, and the request is then
        // passed to model.F117.
        F115Request request = new F115Request();
        request.lat = SharePerfUtils.getString(this, "lat");
        request.lng = SharePerfUtils.getString(this, "lng");
        request.electricPin = SharePerfUtils.getString(this, "bike_pin");
        request.bikeNo = item.getCarId();
        request.orderId = item.getId();
        request.payCost = item.getPayCost();
        request.serviceId = item.getServiceId();
        showLoadDialog("支付中");
        model.F117(request);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bike_order;
    }
}
