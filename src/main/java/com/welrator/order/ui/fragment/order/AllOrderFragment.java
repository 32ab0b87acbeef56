/*
 * Shows the user's orders as a paged, pull-to-refresh list and turns each row action of
 * OrderListAdapter into a screen, a confirmation dialog or an order request. A pull-down or resume
 * resets currentPage to 1 and getOrderList replaces orderInfos; a load-more raises the page and
 * appends. Delete, cancel and confirm-receipt go through a ToastDialog and then a Networks call
 * whose reply triggers autoRefresh, so the list is re-fetched from page 1 rather than edited in
 * place. All callbacks share orderInfos, currentPage and refresh_layout, and initView must run
 * before onResume touches refresh_layout.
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
import com.welrator.order.bean.OrderInfo;
import com.welrator.order.dialog.ToastDialog;
import com.welrator.order.model.rxjava.BaseObserver;
import com.welrator.order.model.rxjava.Networks;
import com.welrator.order.ui.activity.comment.AddCommentActivity;
import com.welrator.order.ui.activity.order.OrderDetailActivity;
import com.welrator.order.ui.fragment.BaseFragment;
import com.welrator.order.utils.ToastUtils;
import com.welrator.wftong.wxapi.WXPayEntryActivity;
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

public class AllOrderFragment extends BaseFragment {
    private RecyclerView rv_order;
    private OrderListAdapter orderListAdapter;
    private SmartRefreshLayout refresh_layout;
    /**
     * The same list object is handed to the adapter, and every click callback indexes it by
     * adapter position, so it is only changed just before notifyDataSetChanged.
     */
    private List<OrderInfo> orderInfos = new ArrayList<>();
    /**
     * currentPage is 1-based and sent as "current", pageSize as "rowCount"; a failed load-more
     * moves currentPage back to the page before.
     */
    private int currentPage = 1, pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.sub_order_fragment;
    }

    @Override
    protected void initView(View view) {
        rv_order = view.findViewById(R.id.rv_order);
        // The adapter gets 1 as its last argument; each callback below receives a position into
        // orderInfos.
        orderListAdapter = new OrderListAdapter(mContext, orderInfos, new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                // The cast selects the Serializable overload of putExtra, so the detail screen
                // receives the whole OrderInfo under "orderInfo".
                intent.putExtra("orderInfo", (Serializable) orderInfos.get(position));
                startActivity(intent);
            }

            @Override
            public void deleteFood(int position) {
                showDeleteDialog(orderInfos.get(position).getId());
            }

            @Override
            public void cancelOrder(int position) {
                showCancelDialog(orderInfos.get(position).getId());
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
                Intent intent = new Intent(mContext, WXPayEntryActivity.class);
                intent.putExtra("orderInfo", (Serializable) orderInfos.get(position));
                startActivity(intent);
            }

            @Override
            public void cancelOrderOvertime(int position) {
                // Posts event code 1, then sends the cancel request with no confirmation dialog.
                EventBus.getDefault().post(new EventBusBean<>(1, null));
                cancelMyOrder(orderInfos.get(position).getId());
            }

            @Override
            public void confrimReceivefoods(int position) {
                showReceiveDialog(orderInfos.get(position).getId());
            }
        }, 1);
        rv_order.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv_order.setAdapter(orderListAdapter);
        refresh_layout = view.findViewById(R.id.refresh_layout);
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires the OnRefreshListener from initRefreshLayout, so each return to this
        // screen reloads page 1; refresh_layout must already be set by initView.
        refresh_layout.autoRefresh();
    }

    private void showDeleteDialog(String orderId) {
        new ToastDialog(mContext, "提示", "删除订单，订单隐藏，请君慎之！", new ToastDialog.InvoiceTypeListener() {
            @Override
            public void confrim() {
                // The progress dialog shown here is hidden by deleteOrder's observer on either
                // outcome.
                showProgressDialog();
                deleteOrder(orderId);
            }

            @Override
            public void cancel() {
            }
        }).show();
    }

    private void getOneMoreOrder(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        Networks.getOneMoreOrder(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject result) {
                hideProgressDialog();
                // code arrives as a string; it is parsed and compared with 1, the success value,
                // and any other value shows the server's message.
                if (Integer.valueOf(result.getString("code")) == 1) {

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
                if (Integer.valueOf(result.getString("code")) == 1) {
                    // A page-1 reload, rather than removing the row, brings orderInfos back in
                    // line with the server.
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

    private void receiveGoods(String orderNo) {
        // This request shows its own progress dialog because showReceiveDialog's confirm does not.
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        Networks.receiveGoods(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject result) {
                hideProgressDialog();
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

    private void cancelMyOrder(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        Networks.cancelOrder(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject result) {
                // The reply's code is not checked here: any reply hides the dialog and reloads.
                hideProgressDialog();
                refresh_layout.autoRefresh();
            }

            @Override
            public void onError(Throwable throwable) {
                // The list is reloaded even after a network error so it shows whatever state the
                // server now holds.
                refresh_layout.autoRefresh();
                ToastUtils.showToast(mContext, "网络异常,请稍后重试");
                hideProgressDialog();
            }
        });
    }

    private void showCancelDialog(String orderId) {
        new ToastDialog(mContext, "提示", "选的好辛苦，确定取消吗？", new ToastDialog.InvoiceTypeListener() {
            @Override
            public void confrim() {
                showProgressDialog();
                cancelMyOrder(orderId);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    private void showReceiveDialog(String orderId) {
        new ToastDialog(mContext, "提示", "是否确认收货？", new ToastDialog.InvoiceTypeListener() {
            @Override
            public void confrim() {
                receiveGoods(orderId);
            }

            @Override
            public void cancel() {
            }
        }).show();
    }

    /**
     * Both gestures share getOrderList; only currentPage tells it whether to replace or append.
     */
    private void initRefreshLayout() {
        refresh_layout.setEnableRefresh(true);
        refresh_layout.setEnableLoadmore(true);
        refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request; getOrderList lowers it again if the page fails.
                currentPage++;
                getOrderList();
            }
        });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next successful reply clear orderInfos before adding
                // rows.
                currentPage = 1;
                getOrderList();
            }
        });
    }

    private void getOrderList() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", currentPage);
        map.put("rowCount", pageSize);
        Networks.getAllMyOrderPages(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject result) {
                // One observer serves both pull-down and load-more, so both indicators are closed
                // whichever started.
                refresh_layout.finishLoadmore();
                refresh_layout.finishRefresh();
                if (Integer.valueOf(result.getString("code")) == 1) {
                    // "rows" inside "content" holds the page as JSON; fastjson maps each element
                    // to an OrderInfo.
                    List<OrderInfo> pList = JSON.parseArray(result.getJSONObject("content").getString("rows"), OrderInfo.class);
                    // Page 1 replaces the list, later pages append: with 20 rows shown, a 10-row
                    // page 3 leaves 30.
                    if (currentPage == 1) {
                        orderInfos.clear();
                    }
                    // A null or empty page adds nothing, yet the adapter is still notified, which
                    // redraws a list emptied by a page-1 clear.
                    if (pList != null) {
                        if (pList.size() > 0) {
                            orderInfos.addAll(pList);
                        }
                    }
                    orderListAdapter.notifyDataSetChanged();
                } else {
                    // Undo the load-more step so the next pull retries the same page; page 1 is
                    // never lowered. If page 3 fails, currentPage becomes 2 and the next load-more
                    // asks for 3 again.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    ToastUtils.showToast(mContext, result.getString("message"));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The base observer's error handling runs first, then the same rollback as for a
                // non-success code.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // initView may not have created the adapter, so it is checked before its resources are
        // released.
        if (orderListAdapter != null) {
            orderListAdapter.realseRes();
        }
    }
}
