/*
 * Shows a paged list of orders from the unpaid-orders endpoint, with pull-to-refresh and load-more
 * on a SmartRefreshLayout. initView builds the adapter over the shared orderInfos list, wires the
 * open-detail, cancel and pay actions, and registers the fragment on the default EventBus;
 * onDestroy unregisters it. Each reload goes through refresh_layout.autoRefresh(), which fires
 * onRefresh, resets currentPage to 1 and calls getOrderList. The getOrderList callback then
 * rewrites orderInfos and notifies the adapter. Cancelling runs in this order: confirm dialog,
 * progress dialog, request, then a reload on success. An EventBus event with code 1 also triggers
 * a reload.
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
import com.welrator.order.ui.activity.order.OrderDetailActivity;
import com.welrator.order.ui.fragment.BaseFragment;
import com.welrator.order.utils.ToastUtils;
import com.welrator.wftong.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayingFragment extends BaseFragment{

    /**
     * Reads orderInfos directly, so every change to that list is followed by notifyDataSetChanged.
     */
    private OrderListAdapter orderListAdapter;
    private RecyclerView rv_order;
    private SmartRefreshLayout refresh_layout;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * reassigned, because the adapter holds this same instance.
     */
    private List<OrderInfo> orderInfos = new ArrayList<>();
    /**
     * 1-based page index sent as current. onRefresh resets it to 1, onLoadmore raises it before
     * the request, and a failed page above 1 is rolled back. For example, page 3 fails,
     * currentPage returns to 2, and the next load-more asks for page 3 again.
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
        // initView can run again for a recreated view while the instance stays registered until
        // onDestroy, and EventBus throws if an already registered subscriber registers again.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rv_order = view.findViewById(R.id.rv_order);
        orderListAdapter = new OrderListAdapter(mContext, orderInfos, new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // When the list is empty the tap is ignored; otherwise the tapped OrderInfo goes
                // to the detail screen as the orderInfo extra.
                if(orderInfos!=null && orderInfos.size()>0){
                    Intent intent  = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderInfo",orderInfos.get(position));
                    startActivity(intent);
                }
            }

            @Override
            public void confrimReceivefoods(int position) {

            }

            @Override
            public void cancelOrder(int position) {
               if(orderInfos!=null && orderInfos.size()>0){
                   // The order's id is what later gets sent as the orderNo field of the cancel
                   // request.
                   showCancelDialog(orderInfos.get(position).getId());
               }
            }

            @Override
            public void cancelOrderOvertime(int position) {

            }

            @Override
            public void commentOrder(int position) {

            }

            @Override
            public void againOrder(int position) {

            }

            @Override
            public void shareOrder(int position) {

            }

            @Override
            public void deleteFood(int position) {

            }

            @Override
            public void payment(int position) {
                // The whole OrderInfo goes to the payment screen; when the user comes back,
                // onResume reloads the list.
                Intent intent = new Intent(mContext, WXPayEntryActivity.class);
                intent.putExtra("orderInfo",orderInfos.get(position));
                startActivity(intent);
            }
        },2);

        rv_order.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv_order.setAdapter(orderListAdapter);

        refresh_layout = view.findViewById(R.id.refresh_layout);
        initRefreshLayout();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a page-1 reload each time the fragment resumes, including the return from the
        // detail or payment screens, so list states changed elsewhere are picked up.
        refresh_layout.autoRefresh();
    }



    /**
     * Posts the cancel request and reloads from page 1 on success. On failure it only shows a
     * message, leaving the list as it was.
     */
    private void cancelMyOrder(String orderNo){


        Map<String,Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        Networks.cancelOrder(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject response) {
                // Closes the progress dialog that confrim opened before calling this method;
                // onError closes it too, so it never stays up.
                hideProgressDialog();
                // The code field arrives as a string and is parsed to an int; 1 means success, and
                // any other value shows the server's message.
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


    private void showCancelDialog(String orderId) {
        new ToastDialog(mContext, "提示", "选的好辛苦，确定取消吗？", new ToastDialog.InvoiceTypeListener() {
            @Override
            public void confrim() {
                // The progress dialog opens before the request starts and is closed by whichever
                // cancelMyOrder callback runs.
                showProgressDialog();
                cancelMyOrder(orderId);
            }

            @Override
            public void cancel() {


            }
        }).show();
    }

    /**
     * Both gestures share getOrderList and differ only in how they set currentPage before calling
     * it.
     */
    private void initRefreshLayout() {
        refresh_layout.setEnableRefresh(true);
        refresh_layout.setEnableLoadmore(true);
        refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request so getOrderList sends the next page; the callbacks
                // undo this if the page fails.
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
        Networks.getUnPaidOrderPages(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject response) {
                // Both finish calls run because the same callback serves refresh and load-more and
                // cannot tell which one started it.
                refresh_layout.finishLoadmore();
                refresh_layout.finishRefresh();
                int code = Integer.valueOf(response.getString("code"));
                if(code==1){
                    JSONObject allInfo = response.getJSONObject("content");
                    // The null and size checks below cover a rows value that is missing or empty.
                    // In that case page 1 leaves an empty list and a later page changes nothing.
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
                    // A refused load-more gives back its page number so retrying asks for the same
                    // page; a refused refresh stays on page 1.
                    if(currentPage>1){ currentPage--; }
                    ToastUtils.showToast(mContext,message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(currentPage>1){ currentPage--; }
                refresh_layout.finishLoadmore();
                refresh_layout.finishRefresh();
                ToastUtils.showToast(mContext,"网络异常,请稍后重试");
            }
        });




    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops holding this fragment after it
        // is destroyed.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * ThreadMode.MAIN delivers on the main thread, so the view can be touched directly. Only code
     * 1 causes a reload; other codes, such as 1002, are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean event){

        if(event !=null){
            int code = event.getCode();
            if(code==1){
                // refresh_layout is assigned after registration in initView, so it can still be
                // null when an event arrives.
                if(refresh_layout!=null){
                    refresh_layout.autoRefresh();

                }
            }
        }


    }

}
