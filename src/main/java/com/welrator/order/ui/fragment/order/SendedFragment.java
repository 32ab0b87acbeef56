/*
 * Shows a paged list of orders from the sent-orders endpoint, with pull-to-refresh and load-more
 * on a SmartRefreshLayout. initView builds the adapter over the shared orderInfos list and wires
 * three actions: open detail, confirm receipt, and posting an EventBus event with code 1002 for
 * again-order. onResume and a successful receipt both call refresh_layout.autoRefresh(). That
 * fires onRefresh, which resets currentPage to 1 and runs getOrderList, whose callback rewrites
 * orderInfos and notifies the adapter. Confirming receipt runs in this order: dialog, then
 * progress dialog and request, then a reload on success.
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
import com.welrator.order.ui.activity.order.OrderDetailActivity;
import com.welrator.order.ui.fragment.BaseFragment;
import com.welrator.order.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SendedFragment extends BaseFragment{

    /**
     * Holds orderInfos by reference, so each change to that list is followed by
     * notifyDataSetChanged.
     */
    private OrderListAdapter orderListAdapter;
    private RecyclerView rv_order;
    private SmartRefreshLayout refresh_layout;

    /**
     * Backing list shared with the adapter; it is only cleared and refilled in place, never
     * reassigned, because the adapter reads this same instance.
     */
    private List<OrderInfo> orderInfos = new ArrayList<>();
    /**
     * 1-based page index sent as current. Refresh sets it to 1, load-more raises it first, and a
     * failed page above 1 is rolled back. For example, page 2 fails, the index returns to 1, and
     * the next load-more asks for page 2 again.
     */
    private int currentPage=1;
    /**
     * Rows requested per page, sent as rowCount.
     */
    private int pageSize=10;

    @Override
    protected int getLayoutId() {
        return R.layout.sub_order_fragment;
    }

    @Override
    protected void initView(View view) {
        rv_order = view.findViewById(R.id.rv_order);
        orderListAdapter = new OrderListAdapter(mContext, orderInfos, new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent  = new Intent(mContext, OrderDetailActivity.class);
                // The tapped OrderInfo is passed whole to the detail screen under the orderInfo
                // extra.
                intent.putExtra("orderInfo",orderInfos.get(position));
                startActivity(intent);
            }

            @Override
            public void confrimReceivefoods(int position) {

                // Receipt is confirmed by the order's id, which receiveGoods sends as orderNo.
                showReceiveDialog(orderInfos.get(position).getId());

            }

            @Override
            public void cancelOrder(int position) {

            }

            @Override
            public void cancelOrderOvertime(int position) {

            }

            @Override
            public void commentOrder(int position) {

            }

            @Override
            public void againOrder(int position) {
                // Only posts to the default bus, carrying code 1002 and an empty string; nothing
                // in this fragment reads the tapped position or handles the event.
                EventBus.getDefault().post(new EventBusBean(1002,""));

            }

            @Override
            public void shareOrder(int position) {

            }

            @Override
            public void deleteFood(int position) {

            }

            @Override
            public void payment(int position) {

            }
        },4);

        rv_order.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv_order.setAdapter(orderListAdapter);

        refresh_layout = view.findViewById(R.id.refresh_layout);
        initRefreshLayout();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, for example after returning from the
        // detail screen, so orders whose state changed elsewhere are shown fresh.
        refresh_layout.autoRefresh();
    }

    private void showReceiveDialog(String orderId) {
        new ToastDialog(mContext, "提示", "是否确认收货？", new ToastDialog.InvoiceTypeListener() {
            @Override
            public void confrim() {

                // The request starts only after the user confirms; choosing cancel closes the
                // dialog with no further effect.
                receiveGoods(orderId);

            }

            @Override
            public void cancel() {


            }
        }).show();
    }

    /**
     * Opens a progress dialog, posts the order number, and closes the dialog in both callbacks. On
     * success it reloads from page 1; on failure it shows a toast and leaves the list as it was.
     */
    private void receiveGoods(String orderNo){

        showProgressDialog();

        Map<String,Object> map = new HashMap<>();
        map.put("orderNo",orderNo);

        Networks.receiveGoods(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject response) {
                hideProgressDialog();
                // The code field is a string parsed to an int; 1 is success, and any other value
                // shows the server's message.
                int code = Integer.valueOf(response.getString("code"));
                if(code==1){
                    refresh_layout.autoRefresh();

                }else{
                    ToastUtils.showToast(mContext,response.getString("message"));

                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(mContext,"网络异常,请稍后重试");
                hideProgressDialog();
            }
        });
    }


    /**
     * On success, parses content into an OrderDetail and opens SubmitOrderActivity with it as the
     * orderDetail extra. Otherwise it shows the server message, or a fixed network message on
     * error.
     */
    private void getOneMoreOrder(String orderNo){
        Map<String,Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        Networks.getOneMoreOrder(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject response) {
                hideProgressDialog();
                int code = Integer.valueOf(response.getString("code"));
                if(code==1){
                    OrderDetail orderDetail = JSON.parseObject(response.getString("content"),OrderDetail.class);
                    Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                    intent.putExtra("orderDetail",orderDetail);
                    startActivity(intent);
                }else{
                    ToastUtils.showToast(mContext,response.getString("message"));
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(mContext,"网络异常,请稍后重试");
                hideProgressDialog();
            }
        });
    }


    /**
     * Refresh and load-more both call getOrderList and differ only in how they set currentPage
     * first.
     */
    private void initRefreshLayout() {
        refresh_layout.setEnableRefresh(true);
        refresh_layout.setEnableLoadmore(true);
        refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request so getOrderList asks for the next page; both failure
                // paths undo it.
                currentPage++;
                getOrderList();

            }
        });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                currentPage = 1;
                getOrderList();
            }
        });


    }

    private void getOrderList(){
        Map<String,Object> map = new HashMap<>();
        map.put("current",currentPage);
        map.put("rowCount",pageSize);
        Networks.getSendOrderPages(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject response) {
                // Both finish calls run because one callback serves refresh and load-more and
                // cannot tell which gesture started it.
                refresh_layout.finishLoadmore();
                refresh_layout.finishRefresh();
                int code = Integer.valueOf(response.getString("code"));
                if(code==1){
                    JSONObject allInfo = response.getJSONObject("content");
                    // A missing or empty rows value is caught by the checks below. Page 1 then
                    // leaves an empty list, and a later page changes nothing.
                    List<OrderInfo> list = JSON.parseArray(allInfo.getString("rows"),OrderInfo.class);
                    // Page 1 replaces the list and later pages append to it.
                    if(currentPage==1){
                        orderInfos.clear();
                    }
                    if(list!=null && list.size()>0){
                        orderInfos.addAll(list);
                    }
                    orderListAdapter.notifyDataSetChanged();
                }else{
                    String  message = response.getString("message");
                    // A refused load-more gives back its page number so the next attempt asks for
                    // the same page; on page 1 nothing changes.
                    if(currentPage>1){ currentPage--; }
                    ToastUtils.showToast(mContext,message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The same rollback as the refused case, so a network error on load-more does not
                // skip a page.
                if(currentPage>1){ currentPage--; }
                refresh_layout.finishLoadmore();
                refresh_layout.finishRefresh();
                ToastUtils.showToast(mContext,"网络异常,请稍后重试");
            }
        });


    }



}
