/*
 * Lists orders fetched from Networks.getUnCommentOrderPages in the same paged, pull-to-refresh
 * form as the all-orders list, with fewer row actions wired. A row can open the detail screen,
 * open AddCommentActivity, post an EventBus event, or be deleted after a confirmation dialog; the
 * other callbacks have empty bodies. Refresh sets currentPage to 1 and replaces orderInfos,
 * load-more raises it and appends, and a failed page rolls it back.
 */
package com.welrator.order.ui.fragment.order;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welrator.order.R;
import com.welrator.order.adapter.OrderListAdapter;
import com.welrator.order.bean.EventBusBean;
import com.welrator.order.bean.OrderDetail;
import com.welrator.order.bean.OrderInfo;
import com.welrator.order.dialog.ToastDialog;
import com.welrator.order.model.rxjava.BaseObserver;
import com.welrator.order.model.rxjava.Networks;
import com.welrator.order.ui.activity.SubmitOrderActivity;
import com.welrator.order.ui.activity.comment.AddCommentActivity;
import com.welrator.order.ui.activity.order.OrderDetailActivity;
import com.welrator.order.ui.fragment.BaseFragment;
import com.welrator.order.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentFragment extends BaseFragment {
    private RecyclerView rv_order;
    private OrderListAdapter orderListAdapter;
    private SmartRefreshLayout refresh_layout;
    /**
     * The same object the adapter receives; click positions index into it.
     */
    private List<OrderInfo> orderInfos = new ArrayList<>();
    private int currentPage = 1, pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.sub_order_fragment;
    }

    @Override
    protected void initView(View view) {
        rv_order = view.findViewById(R.id.rv_order);
        // The adapter gets 5 as its last argument; only the callbacks below with bodies react to
        // taps.
        orderListAdapter = new OrderListAdapter(mContext, orderInfos, new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("orderInfo", (Serializable) orderInfos.get(position));
                startActivity(intent);
            }

            @Override
            public void deleteFood(int position) {
                // deleteOrder runs only after the user confirms the dialog.
                showDeleteDialog(orderInfos.get(position).getId());
            }

            @Override
            public void cancelOrder(int position) {

            }

            @Override
            public void commentOrder(int position) {
                Intent intent = new Intent(mContext, AddCommentActivity.class);
                intent.putExtra("orderInfo", (Serializable) orderInfos.get(position));
                startActivity(intent);
            }

            @Override
            public void shareOrder(int position) {

            }

            @Override
            public void againOrder(int position) {
                // Posts event code 1002 with an empty payload on the default EventBus and does
                // nothing else here.
                EventBus.getDefault().post(new EventBusBean<>(1002, ""));
            }

            @Override
            public void payment(int position) {

            }

            @Override
            public void cancelOrderOvertime(int position) {

            }

            @Override
            public void confrimReceivefoods(int position) {

            }
        }, 5);
        rv_order.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv_order.setAdapter(orderListAdapter);
        refresh_layout = view.findViewById(R.id.refresh_layout);
        initRefreshLayout();
    }

    private void showDeleteDialog(String orderId) {
        new ToastDialog(mContext, "提示", "删除订单，订单隐藏，请君慎之！", new ToastDialog.InvoiceTypeListener() {
            @Override
            public void confrim() {
                showProgressDialog();
                deleteOrder(orderId);
            }

            @Override
            public void cancel() {
            }
        }).show();
    }

    /**
     * Parses "content" as an OrderDetail and opens SubmitOrderActivity with it under
     * "orderDetail"; a non-success code shows the server's message instead.
     */
    private void getOneMoreOrder(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        Networks.getOneMoreOrder(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject result) {
                // The dialog is hidden on every reply, before the code is checked.
                hideProgressDialog();
                if (Integer.valueOf(result.getString("code")) == 1) {
                    OrderDetail orderDetail = JSON.parseObject(result.getString("content"), OrderDetail.class);
                    Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                    intent.putExtra("orderDetail", orderDetail);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, result.getString("message"));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showToast(mContext, "网络异常,请稍后重试");
                hideProgressDialog();
            }
        });
    }

    private void deleteOrder(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        Networks.deleteOrder(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject result) {
                hideProgressDialog();
                // A successful delete reloads page 1 so the removed order drops out of the list.
                if (Integer.valueOf(result.getString("code")) == 1) {
                    refresh_layout.autoRefresh();
                } else {
                    ToastUtils.showToast(mContext, result.getString("message"));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showToast(mContext, "网络异常,请稍后重试");
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires the refresh listener, reloading page 1 each time the fragment resumes;
        // refresh_layout must already be set by initView.
        refresh_layout.autoRefresh();
    }

    private void initRefreshLayout() {
        refresh_layout.setEnableRefresh(true);
        refresh_layout.setEnableLoadmore(true);
        refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Moved forward before the request; a failed page moves it back.
                currentPage++;
                getOrderList();
            }
        });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the next good reply clear the list first.
                currentPage = 1;
                getOrderList();
            }
        });
    }

    private void getOrderList() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", currentPage);
        map.put("rowCount", pageSize);
        Networks.getUnCommentOrderPages(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject result) {
                // Both indicators are closed because this observer serves both gestures.
                refresh_layout.finishLoadmore();
                refresh_layout.finishRefresh();
                if (Integer.valueOf(result.getString("code")) == 1) {
                    // "content.rows" holds the page JSON, mapped to OrderInfo by fastjson.
                    List<OrderInfo> pList = JSON.parseArray(result.getJSONObject("content").getString("rows"), OrderInfo.class);
                    // Page 1 replaces, later pages append: 10 rows shown plus an 8-row page 2
                    // gives 18.
                    if (currentPage == 1) {
                        orderInfos.clear();
                    }
                    if (pList != null) {
                        if (pList.size() > 0) {
                            orderInfos.addAll(pList);
                        }
                    }
                    orderListAdapter.notifyDataSetChanged();
                } else {
                    // Undo the load-more step so the same page is asked for next time; page 1
                    // stays 1.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    ToastUtils.showToast(mContext, result.getString("message"));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Base error handling runs before the rollback and the network-error toast.
                super.onError(throwable);
                if (currentPage > 1) {
                    currentPage--;
                }
                refresh_layout.finishLoadmore();
                refresh_layout.finishRefresh();
                ToastUtils.showToast(mContext, "网络异常,请稍后重试");
            }
        });
    }
}
