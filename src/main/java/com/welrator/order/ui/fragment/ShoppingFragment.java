/*
 * Shows the shopping cart for one meal type and order mode, with its item list, total price, empty
 * state and settle action. Cart state lives on the server: each change goes through Networks, and
 * the list is rebuilt from the items in the reply. shoppingInfoList is the one list the adapter
 * displays, so every reply clears and refills it and then notifies the adapter. An EventBus event
 * with code 100 sets corpNo, dineType and orderFlag, which every later request sends. After each
 * change, updateData recomputes the total and the tab badge in MainActivity.
 */
package com.welrator.order.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welrator.order.R;
import com.welrator.order.adapter.ShoppingListAdapter;
import com.welrator.order.bean.EventBusBean;
import com.welrator.order.bean.OrderDetail;
import com.welrator.order.bean.ShoppingInfo;
import com.welrator.order.dialog.ToastDialog;
import com.welrator.order.model.rxjava.BaseObserver;
import com.welrator.order.model.rxjava.Networks;
import com.welrator.order.ui.activity.SubmitOrderActivity;
import com.welrator.order.ui.activity.base.MainActivity;
import com.welrator.order.utils.CommUtils;
import com.welrator.order.utils.SPUtils;
import com.welrator.order.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingFragment extends BaseFragment {


    /**
     * Sum of item counts from the last updateTabMessage call; it is pushed to the host as the tab
     * badge.
     */
    private int msgCount;
    /**
     * Starts empty and stays empty until a code-100 event supplies a value; every request sends it
     * as-is.
     */
    private String corpNo = "";
    private SmartRefreshLayout refresh_layout;
    private RecyclerView rv_shopping;
    private ShoppingListAdapter shoppingListAdapter;
    /**
     * The adapter receives this same instance, so the list is never reassigned. Callers clear and
     * refill it, then notify the adapter, and the list on screen follows.
     */
    private List<ShoppingInfo> shoppingInfoList = new ArrayList<>();
    private RelativeLayout rl_empty;
    private TextView tv_empty;
    private Button go_buy;
    private LinearLayout clear_cart_ll;
    private int totalPrice;

    private TextView total_amount;
    private Button settlement;
    private TextView tv_reserve,tv_order;
    //早、中、晚、加； A、B、C、D
    private String dineType="A";
    /**
     * "P" goes with the tv_reserve tab and "O" with the tv_order tab; the tab click handlers and
     * onEventMainThread keep the highlighted tab matching this value.
     */
    private String orderFlag="P";
    private LinearLayout shopping_cart_bottombar,clear_cart_titlebar;
    private ImageView food_type_icon;
    private TextView food_type_name;



    @Override
    protected int getLayoutId() {
        return R.layout.shopping_fragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //当前界面可见时，isVisibleToUser为true，否则为false。
        if (isVisibleToUser){ //相当于fragment的onResume
            // The fragment can be marked visible before initView has run, so the refresh layout
            // may not exist yet. autoRefresh fires the OnRefreshListener, which reloads through
            // getCart.
            if (refresh_layout != null) {
                refresh_layout.autoRefresh();
            }
        }
        if (!isVisibleToUser){  //相当于Fragment的onPause
            if (shoppingInfoList != null) {
                // When the fragment is hidden it broadcasts the current list with code 0.
                // onEventMainThread receives this too, and for a code other than 100 it only
                // restyles the tabs and meal label.
                EventBusBean busMessage = new EventBusBean(0, shoppingInfoList);
                EventBus.getDefault().post(busMessage);
            }
        }
    }


    @Override
    protected void initView(View parentView) {
        // Registration is guarded because initView can run again on the same instance, and
        // registering twice would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refresh_layout = parentView.findViewById(R.id.refresh_layout);
        initRefreshLayout();
        rv_shopping = parentView.findViewById(R.id.rv_shopping);
        rl_empty = parentView.findViewById(R.id.rl_empty);
        tv_empty = parentView.findViewById(R.id.tv_empty);
        go_buy = parentView.findViewById(R.id.go_buy);
        tv_reserve = parentView.findViewById(R.id.tv_reserve);
        tv_order = parentView.findViewById(R.id.tv_order);

        food_type_icon = parentView.findViewById(R.id.food_type_icon);
        food_type_name = parentView.findViewById(R.id.food_type_name);


        total_amount = parentView.findViewById(R.id.total_amount);
        settlement = parentView.findViewById(R.id.settlement);
        setListener();

        //购物车列表
        shoppingListAdapter = new ShoppingListAdapter(mContext, shoppingInfoList, new ShoppingListAdapter.OnItemClickListener() {
            @Override
            public void deleteCurrentFood(int position) {
                showProgressDialog();
                // Removes every unit of that product in one request, unlike deleteFood, which
                // lowers the count by one.
                removeFromCart(shoppingInfoList.get(position).getProduct().getId());
            }

            @Override
            public void deleteFood(int position) {
                // Both callbacks send the absolute new count, not a change. For a count of 3,
                // addFood sends 4 and deleteFood sends 2.
                addProductToCart(position,false);
            }
            @Override
            public void addFood(int position) {
                addProductToCart(position,true);
            }

            @Override
            public void onItemClick(int position) {
                hideDeleteUi();
            }
        });
        rv_shopping.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv_shopping.setAdapter(shoppingListAdapter);

        clear_cart_ll = parentView.findViewById(R.id.clear_cart_ll);
        clear_cart_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDeleteUi();
                showClearDialog();
            }
        });

        shopping_cart_bottombar = parentView.findViewById(R.id.shopping_cart_bottombar);
        clear_cart_titlebar = parentView.findViewById(R.id.clear_cart_titlebar);

        go_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).setCurrentItem(0);
            }
        });

        // Any touch-down on the list closes open delete buttons. onTouch returns false, so the
        // RecyclerView still handles scrolling and item clicks.
        rv_shopping.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        hideDeleteUi();

                        break;



                }

                return false;
            }
        });

    }

    /**
     * Resets the delete flag on every item and redraws the whole list, so at most the item the
     * adapter reopens shows its delete UI.
     */
    private void hideDeleteUi() {
        for(ShoppingInfo info:shoppingInfoList){
            info.setShowDelete(false);
        }
        shoppingListAdapter.notifyDataSetChanged();
    }


    private void initRefreshLayout() {

        refresh_layout.setEnableRefresh(true);
        // Only pull-to-refresh is used. getCart calls finishRefresh in both its success and error
        // paths, so the spinner always stops.
        refresh_layout.setEnableLoadmore(false);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                getCart();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, on top of the reload triggered by becoming
        // visible.
        refresh_layout.autoRefresh();
    }

    private void showClearDialog() {

        ToastDialog toastDialog = new ToastDialog(mContext, "提示", "确定要清空购物车？", new ToastDialog.InvoiceTypeListener() {
            @Override
            public void confrim() {
                // The progress dialog is shown only on confirmation. clearCart hides it in both
                // callbacks, and cancel leaves the cart untouched.
                showProgressDialog();
                clearCart();
            }

            @Override
            public void cancel() {

            }
        });


        toastDialog.show();
    }

    private void setListener() {


        tv_reserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideDeleteUi();

                // The selected tab gets the highlight color and 36f text, the other gets 32f.
                // onEventMainThread applies the same pair, so the two places must stay in step.
                tv_reserve.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9600));
                tv_reserve.setTextSize(36f);

                tv_order.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                tv_order.setTextSize(32f);

                // Set the mode before getCart, because the request reads orderFlag when it is
                // built.
                orderFlag = "P";
                showProgressDialog();
                getCart();

            }
        });

        tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {




                hideDeleteUi();

                tv_reserve.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                tv_reserve.setTextSize(32f);

                tv_order.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9600));
                tv_order.setTextSize(36f);

                orderFlag = "O";
                showProgressDialog();
                getCart();

            }
        });


        settlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                hideDeleteUi();

                showProgressDialog();
                settlement();
            }
        });

    }

    /**
     * 结算购物车
     */
    private void settlement() {

        // The address and department come from SharedPreferences through SPUtils and default to
        // empty strings. The cart itself is identified by corpNo, dineType and orderFlag.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("corpNo", corpNo);
        paramsMap.put("dineType", dineType);
        paramsMap.put("address", (String) SPUtils.get(mContext, "bedAddress", ""));
        paramsMap.put("orderFlag", orderFlag);
        paramsMap.put("departId", (String) SPUtils.get(mContext, "departId", ""));

        Networks.goSettleCart(paramsMap, new BaseObserver<JSONObject>() {
            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                ToastUtils.showToast(mContext, "网络异常,请稍后重试");
            }
            @Override
            public void onNext(JSONObject jsonObject) {
                hideProgressDialog();
                String code = jsonObject.getString("code");
                // With code 1 the "content" object becomes an OrderDetail, passed under the
                // "orderDetail" extra to SubmitOrderActivity. With code 0 the server message is
                // shown. Any other code only closes the dialog.
                if (Integer.valueOf(code) == 1){

                    OrderDetail orderDetail = JSON.parseObject(jsonObject.getString("content"), OrderDetail.class);
                    Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                    intent.putExtra("orderDetail", orderDetail);
                    startActivity(intent);

                }else if (Integer.valueOf(code) == 0){
                    ToastUtils.showToast(mContext, jsonObject.getString("message"));
                }
            }
        });
    }

    private void addProductToCart(int position,boolean isAdd) {
        // This method shows the progress dialog itself, so the adapter callbacks that call it do
        // not.
        showProgressDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pid", shoppingInfoList.get(position).getProduct().getId());
        paramsMap.put("dineType", dineType);
        int count = shoppingInfoList.get(position).getCount();
        if (isAdd){
            paramsMap.put("count",count+1);
        }else {
            paramsMap.put("count",count-1);
        }
        paramsMap.put("orderFlag", orderFlag);
        paramsMap.put("corpNo", corpNo);

        Networks.addProductToCart(paramsMap, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                hideProgressDialog();
                String code = jsonObject.getString("code");
                if (Integer.valueOf(code) == 1){

                    JSONObject jsonObjectContent = jsonObject.getJSONObject("content");
                    List<ShoppingInfo> data = JSON.parseArray(jsonObjectContent.getString("items"), ShoppingInfo.class);

                    // The server reply is the whole cart, so the local list is replaced rather
                    // than patched. The empty state is switched on only when the returned list is
                    // empty.
                    shoppingInfoList.clear();
                    shoppingInfoList.addAll(data);
                    shoppingListAdapter.notifyDataSetChanged();
                    if (data != null && data.size() <= 0) {
                        updateUiEmpty(jsonObject.getString("message"));
                    }
                    updateData();
                }else {
                    ToastUtils.showToast(getActivity(), jsonObject.getString("message"));
                }
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                ToastUtils.showToast(getActivity(), "网络异常,请稍后重试!");
            }
        });
    }

    /**
     * Always called after the list changes, so the total and the badge come from the same data.
     */
    private void updateData() {

        //更新总金额
        updateAmount();

        //更新tab角标
        updateTabMessage();

    }

    private void updateAmount() {

        int priceTotal = 0;
        if (shoppingInfoList != null && shoppingInfoList.size() > 0) {
            for (ShoppingInfo shoppingInfo : shoppingInfoList) {
                // Prices and counts are integers, and the sum is scaled by 0.01 for display. For
                // example, price 1250 × count 2 plus price 300 × count 1 gives 2800, and 2800 ×
                // 0.01 gives 28.0, which reservedDecimal formats to 2 places. An empty list shows
                // 0.
                int currentAmount = shoppingInfo.getProduct().getProPrice() * shoppingInfo.getCount();
                priceTotal += currentAmount;
            }
        }
        total_amount.setText(CommUtils.reservedDecimal(2, priceTotal * 0.01) + "");

    }

    /**
     * 获取购物车列表
     */
    private void getCart() {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("corpNo", corpNo);
        paramsMap.put("dineType", dineType);
        paramsMap.put("orderFlag", orderFlag);

        Networks.getCart(paramsMap, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                hideProgressDialog();
                refresh_layout.finishRefresh();
                // The list is cleared before the code is checked. A reply other than 1 leaves the
                // cart empty and shows the server message in the empty view.
                shoppingInfoList.clear();
                String code = jsonObject.getString("code");
                if (Integer.valueOf(code) == 1) {

                    JSONObject jsonObjectContent = jsonObject.getJSONObject("content");
                    List<ShoppingInfo> data = JSON.parseArray(jsonObjectContent.getString("items"), ShoppingInfo.class);
                    shoppingInfoList.addAll(data);
                    shoppingListAdapter.notifyDataSetChanged();
                    if (data != null && data.size() <= 0) {
                        updateUiEmpty("购物车还在饿肚子呢?");
                    } else {
                        // An empty message keeps the empty view's existing text. Because the list
                        // is non-empty here, the list layout is shown instead.
                        updateUiEmpty("");
                    }

                } else {
                    updateUiEmpty(jsonObject.getString("message"));
                }
                updateData();
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                refresh_layout.finishRefresh();
                // A failed request leaves an empty list, an error text, a zero total and a zero
                // badge.
                showNetErrorUi();
            }
        });
    }

    private void showNetErrorUi() {
        shoppingInfoList.clear();
        shoppingListAdapter.notifyDataSetChanged();
        updateUiEmpty("网络异常,请稍后重试!");
        updateData();
    }

    /**
     * 订单为空时候ui的布局
     * @param message
     */
    private void updateUiEmpty(String message) {
        // The layout depends only on the list size, not on the message. The message only replaces
        // the empty-view text when it is non-empty, so callers pass "" to keep that text.
        if (shoppingInfoList.size() > 0) {
            rv_shopping.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
            shopping_cart_bottombar.setVisibility(View.VISIBLE);
            clear_cart_titlebar.setVisibility(View.VISIBLE);
        } else {
            shopping_cart_bottombar.setVisibility(View.GONE);
            clear_cart_titlebar.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
            rv_shopping.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message)) {
                tv_empty.setText(message);
            }
        }
    }

    /**
     * 设置tab 消息回显个数
     * dineType Tab标记
     * type Tab 标识
     * count 消息个数
     */
    private void updateTabMessage() {

        // The host activity is needed for the badge. When the fragment is detached the update is
        // skipped, and msgCount keeps its old value.
        if (getActivity() == null) return;

        //购物车数量的同步
        msgCount = 0;
        for (ShoppingInfo shoppingInfo : shoppingInfoList) {
            // The badge counts units, not distinct products: counts of 2 and 3 give 5. That number
            // goes to MainActivity with the current dineType and the tab index 1.
            msgCount = msgCount + shoppingInfo.getCount();
        }
        //更新tab右上角的数字角标
        ((MainActivity) getActivity()).setMsgPointCount(dineType, 1, msgCount);

    }


    /**
     * 清空购物车
     */
    private void clearCart() {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("corpNo", corpNo);
        paramsMap.put("dineType", dineType);
        paramsMap.put("orderFlag", orderFlag);

        Networks.clearCart(paramsMap, new BaseObserver<JSONObject>() {

            @Override
            public void onError(Throwable e) {

                hideProgressDialog();
                // Any failure clears the local list and shows the network error, even though the
                // server cart may be unchanged.
                showNetErrorUi();
            }

            @Override
            public void onNext(JSONObject jsonObject) {

                hideProgressDialog();
                String code = jsonObject.getString("code");
                if (Integer.valueOf(code) == 1) {
                    // A clear request returns no items, so the list is emptied locally instead of
                    // being rebuilt from the reply.
                    shoppingInfoList.clear();
                    shoppingListAdapter.notifyDataSetChanged();
                    updateUiEmpty("购物车还在饿肚子呢?");
                    updateData();
                } else {
                    ToastUtils.showToast(mContext, jsonObject.getString("message"));
                }

            }
        });
    }


    private void removeFromCart(String pid) {
        Map<String, Object> paramsMap = new HashMap<>();
        // The key is "pids", which takes a comma-joined list of ids. Here it carries a single id.
        paramsMap.put("pids", pid);
        paramsMap.put("dineType", dineType);
        paramsMap.put("orderFlag", orderFlag);
        paramsMap.put("corpNo", corpNo);
        Networks.removeFromCart(paramsMap, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                hideProgressDialog();
                String code = jsonObject.getString("code");
                if (Integer.valueOf(code) == 1) {

                    // The list is cleared first. If the server returns no items, it stays empty
                    // and the empty layout is shown. Otherwise the returned items are added and
                    // the adapter is notified.
                    shoppingInfoList.clear();
                    JSONObject jsonObjectContent = jsonObject.getJSONObject("content");
                    List<ShoppingInfo> data = JSON.parseArray(jsonObjectContent.getString("items"), ShoppingInfo.class);
                    if (data != null && data.size() > 0) {
                        shoppingInfoList.addAll(data);
                        shoppingListAdapter.notifyDataSetChanged();
                    } else {
                        updateUiEmpty("购物车还在饿肚子呢?");
                    }
                    updateData();

                } else {
                    ToastUtils.showToast(mContext, jsonObject.getString("message"));
                }
            }
            @Override
            public void onError(Throwable e) {

                hideProgressDialog();
                showNetErrorUi();
            }
        });
    }


    /**
     * 更新集合数据
     */
    private void updateShoppingList(String pids) {
        if (!TextUtils.isEmpty(pids)) {
            // Takes a comma-joined id string like the one getPids builds. Each id drops the list
            // entries whose product id equals it.
            String[] pidList = pids.split(",");
            for (int i = 0; i < pidList.length; i++) {
                for (int j = 0; j < shoppingInfoList.size(); j++) {
                    if (shoppingInfoList.get(j).getProduct().getId().equals(pidList[i])) {
                        shoppingInfoList.remove(j);
                    }
                }
            }
        }
    }


    /**
     * 获取选中的进行操作
     */
    private String getPids() {
        // Joins the ids of selected items with commas. For ids "11" and "12" the buffer holds
        // "11,12,", and cutting at the last comma returns "11,12". With nothing selected it
        // returns "".
        StringBuffer stringBuffer = new StringBuffer();
        for (ShoppingInfo shoppingInfo : shoppingInfoList) {
            if (shoppingInfo.isSelected()) {
                stringBuffer.append(shoppingInfo.getProduct().getId());
                stringBuffer.append(",");
            }
        }

        String pids = stringBuffer.toString();
        if (!TextUtils.isEmpty(pids)) {
            return pids.substring(0, pids.lastIndexOf(","));
        }
        return "";
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the register call in initView, so the bus releases this instance when the
        // fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Generic type arguments are erased, so every posted EventBusBean arrives here. That includes
     * the code-0 list this fragment posts when it is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean<Map<String, String>> event) {
        if (event != null) {

            // Only code 100 carries the cart keys. The values are stored but not reloaded here;
            // the next getCart, for example from a refresh on resume or visibility, uses them.
            if (event.getCode() == 100) {
                Map<String, String> map = event.getData();
                corpNo = map.get("corpNo");
                dineType = map.get("dineType");
                orderFlag = map.get("orderFlag");
            }
            // Restyling runs for every event, so the tabs always reflect orderFlag after any post.
            if (orderFlag.equals("P")){
                tv_reserve.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9600));
                tv_reserve.setTextSize(36f);

                tv_order.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                tv_order.setTextSize(32f);
            }else {
                tv_reserve.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                tv_reserve.setTextSize(32f);

                tv_order.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9600));
                tv_order.setTextSize(36f);
            }
            // Per the dineType comment, A to D map to the breakfast, lunch, dinner and extra-meal
            // icon and label. Any other value leaves the previous icon and label.
            if (!TextUtils.isEmpty(dineType)){
                if ("A".equals(dineType)){
                    food_type_icon.setImageResource(R.mipmap.shoppingcart_zaocan);
                    food_type_name.setText("早餐");
                }else if ("B".equals(dineType)){
                    food_type_icon.setImageResource(R.mipmap.wucan);
                    food_type_name.setText("午餐");
                }else if ("C".equals(dineType)){
                    food_type_icon.setImageResource(R.mipmap.wancan);
                    food_type_name.setText("晚餐");
                }else if ("D".equals(dineType)){
                    food_type_icon.setImageResource(R.mipmap.jiacan);
                    food_type_name.setText("加餐");
                }
            }


        }
    }


    @Override
    public String getTitleName() {
        return "购物车";
    }

    @Override
    public boolean isContainTitleBar() {
        return true;
    }
}
