/*
 * Drives a food-ordering screen. Up to three top-menu filters (an optional corp area from cached
 * preferences, self-select versus recommended, preorder versus order) and a meal-type grid decide
 * which product list is fetched, and a pull-to-refresh layout reloads or pages it.
 * updateFoodInfoFromRecommend sends each reload to either the paged product request or the single
 * recommendation request; both replace the list on the first page and then call getCart, which
 * copies server cart counts onto the shown items and into cacheMap. Plus and minus taps post an
 * absolute quantity built from cacheMap and adjust the item locally on success, and
 * updateTopTabMessageCount pushes the summed count to MainActivity and the meal tab. Cart events
 * from EventBus either overwrite counts or trigger a reload, and hiding the fragment posts the
 * current filters.
 */
package com.welrator.order.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welrator.order.R;
import com.welrator.order.adapter.FoodListAdapter;
import com.welrator.order.adapter.FoodTypeAdapter;
import com.welrator.order.adapter.FoodTypeAdapter.FoodType;
import com.welrator.order.adapter.HomeMeuuAdapter;
import com.welrator.order.adapter.HomeMeuuAdapter.HomeMenuInfo;
import com.welrator.order.bean.EventBusBean;
import com.welrator.order.bean.FoodInfo;
import com.welrator.order.bean.PopInfo;
import com.welrator.order.bean.ShoppingInfo;
import com.welrator.order.bean.crop.CropInfo;
import com.welrator.order.dialog.MenuPopwindow;
import com.welrator.order.dialog.ToastDialog;
import com.welrator.order.model.rxjava.BaseObserver;
import com.welrator.order.model.rxjava.Networks;
import com.welrator.order.ui.activity.base.MainActivity;
import com.welrator.order.ui.activity.base.ProductDetailActivity;
import com.welrator.order.ui.activity.disease.DiseaseTypeDetailActivity;
import com.welrator.order.utils.SPUtils;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * HomeFragment
 * 菜单模块
 *
 */
public class HomeFragment extends BaseFragment {
    private RecyclerView rv_home_menu;
    private RecyclerView rv_food_type;
    private RecyclerView rv_food;
    private SmartRefreshLayout refresh_layout;
    private HomeMeuuAdapter homeMeuuAdapter;
    private FoodTypeAdapter foodTypeAdapter;
    /**
     * Top menu entries in display order; built by getHomeMenuData and renamed in place when a
     * pop-up option is chosen.
     */
    private List<HomeMenuInfo> menuInfoList;
    /**
     * The top menu entry whose pop-up is open, so the pop-up callback knows which label to rename.
     */
    private HomeMenuInfo homeMenuInfo;
    /**
     * Items currently shown. The list is replaced on page 1 or on failure and appended on later
     * pages, and its indexes are the adapter positions used by the cart handlers.
     */
    private List<FoodInfo> foodInfoList = new ArrayList<>();
    /**
     * Meal-type tabs; indexes 0 to 2 follow the codes A, B, C, so updateTopTabMessageCount can set
     * a badge by position.
     */
    private List<FoodType> foodTypeList;
    private FoodListAdapter foodListAdapter;
    /**
     * Sent as dineType on every request and used to pick the badge tab; it changes only when a
     * meal-type tab is tapped.
     */
    private String dineType = "A";//A 早餐 B 午餐 C 晚餐
    /**
     * Read from preferences in initView and sent as departId by the recommendation request.
     */
    private String crowdId;
    /**
     * Corp areas parsed from preferences as name/code pairs; when it is empty, the corp entry is
     * left out of the top menu.
     */
    private List<PopInfo> cacheList;
    /**
     * 1-based page for the paged product request; reset to 1 on refresh or tab change and
     * incremented on load-more.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Options of the pop-up opened last; the pop-up and dialog callbacks index into it by the
     * tapped position.
     */
    private List<PopInfo> datas;
    /**
     * Sum of cart counts over the shown items, as last computed by updateTopTabMessageCount.
     */
    private int msgCount;
    private RelativeLayout rl_empty;
    private TextView tv_empty;
    /**
     * Product id to last known cart quantity. It is rebuilt from the server cart, updated after
     * each accepted plus or minus, and cleared by resetFoodList.
     */
    private Map<String, Integer> cacheMap = new HashMap<>();
    private List<ShoppingInfo> shoppingInfoList = new ArrayList<>();
    /**
     * P or O, as offered by selectOrder; sent with every list, cart and add request.
     */
    private String orderFlag = "P"; //点餐标识，预定标识
    /**
     * Corp code sent as corpNo. getHomeMenuData sets it to the first cached corp when any exist,
     * and it is saved to preferences on pause.
     */
    private String cropNo = "";//默认没有选择
    private String crowdName = "患者";
    /**
     * Z selects the paged product list and T the recommendation list in
     * updateFoodInfoFromRecommend.
     */
    private String recommentType = "Z";//餐品类型，自选，推荐
    private boolean noSelectDisease = true;//用户第一次没有选定类

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initView(View fragmentView) {
        // The guard avoids a second registration when the view is created again, since EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        crowdId = (String) SPUtils.get(mContext, "departId", "");
        rv_home_menu = fragmentView.findViewById(R.id.rv_home_menu);
        rv_food_type = fragmentView.findViewById(R.id.rv_food_type);
        rv_food = fragmentView.findViewById(R.id.rv_food);
        rl_empty = fragmentView.findViewById(R.id.rl_empty);
        tv_empty = fragmentView.findViewById(R.id.tv_empty);
        refresh_layout = fragmentView.findViewById(R.id.refresh_layout);

        initRefreshLayout();//初始化上下拉刷新
        // Order matters: parserCropData fills cacheList, which getHomeMenuData reads to decide
        // whether to add the corp entry and set cropNo, and both run before the menu adapter
        // receives menuInfoList.
        parserCropData();//解析缓存数据
        getHomeMenuData();//初始化顶部菜单数据
        homeMeuuAdapter = new HomeMeuuAdapter(mContext, menuInfoList, new HomeMeuuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The raw adapter position is passed on; showSelectDialog maps it to a menu kind.
                showSelectDialog(view, position);
            }
        });

        rv_home_menu.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rv_home_menu.setAdapter(homeMeuuAdapter);

        // Must run before the adapter is built, because foodTypeList is created here and handed to
        // it.
        getFoodTypeData();
        foodTypeAdapter = new FoodTypeAdapter(mContext, foodTypeList, new FoodTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the tapped tab ends up selected with its badge zeroed. setMsgPointCount
                // runs before dineType is switched below, so it receives the previous meal code
                // with the current msgCount.
                for (int j = 0; j < foodTypeList.size(); j++) {
                    if (j == position) {
                        foodTypeList.get(j).setSelected(true);
                        //食物类型切换，则对应的数量设置为0
                        foodTypeList.get(j).setFoodNum(0);
                        ((MainActivity) getActivity()).setMsgPointCount(dineType, 1, msgCount);
                    } else {
                        foodTypeList.get(j).setSelected(false);
                    }
                }
                foodTypeAdapter.notifyDataSetChanged();
                // The new meal code and page 1 are set before the reload reads them.
                dineType = foodTypeList.get(position).getType();
                currentPage = 1;
                showProgressDialog();
                updateFoodInfoFromRecommend();
            }
        });
        rv_food_type.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_food_type.setAdapter(foodTypeAdapter);


        foodListAdapter = new FoodListAdapter(mContext, foodInfoList, new FoodListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // The whole FoodInfo is cast to Serializable so it can travel in the Intent
                // extras.
                intent.putExtra("foodInfo", (Serializable) foodInfoList.get(position));
                startActivity(intent);
            }

            @Override
            public void deleteFood(int position) {
                addProductToCart(position, false);
            }

            @Override
            public void addFood(int position) {
                addProductToCart(position, true);
            }
        });
        rv_food.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv_food.setAdapter(foodListAdapter);
        // autoRefresh fires the refresh listener, which performs the first load with currentPage
        // 1.
        refresh_layout.autoRefresh();//主动刷新

    }


    private void initRefreshLayout() {
        refresh_layout.setEnableRefresh(true);//是否启用下拉刷新功能
        refresh_layout.setEnableLoadmore(true);//是否启用上拉加载功能
        refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Only the paged product request reads currentPage; in recommendation mode the
                // same reload simply replaces the list.
                currentPage++;
                updateFoodInfoFromRecommend();
            }
        });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                updateFoodInfoFromRecommend();
            }
        });
    }


    /**
     * Fetches the unpaged recommendation list for the current filters plus departId. On code 1 it
     * replaces the shown list and fetches the cart so counts appear; otherwise it clears the list
     * and shows the server message.
     */
    private void getRecommendFoodList() {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNo", (String) SPUtils.get(mContext, "merchantNo", ""));
        map.put("departId", crowdId);//人群id
        map.put("orderFlag", orderFlag);//预定，点餐统一标识
        map.put("corpNo", cropNo);
        map.put("dineType", dineType);
        Networks.getNutrition(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                hideProgressDialog();
                // Both finish calls run whichever gesture started the request, so the spinner
                // stops after a response.
                refresh_layout.finishLoadmore();//完成加载
                refresh_layout.finishRefresh();//完成刷新
                // code arrives as a string; a missing or non-numeric value makes Integer.valueOf
                // throw NumberFormatException.
                int code = Integer.valueOf(jsonObject.getString("code"));
                String message = "";
                if (code == 1) {
                    List<FoodInfo> foodRecommendInfoList = JSON.parseArray(jsonObject.getString("content"), FoodInfo.class);
                    foodInfoList.clear();
                    foodInfoList.addAll(foodRecommendInfoList);
                    foodListAdapter.notifyDataSetChanged();
                    // getCart runs after the list is in place because it matches cart items
                    // against foodInfoList.
                    getCart();
                } else {
                    foodInfoList.clear();
                    foodListAdapter.notifyDataSetChanged();
                    message = jsonObject.getString("message");
                }
                updateUiEmpty(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgressDialog();
                foodInfoList.clear();
                foodListAdapter.notifyDataSetChanged();
                updateUiEmpty("网络异常,请稍后重试");
                refresh_layout.finishLoadmore();//完成加载
                refresh_layout.finishRefresh();//完成刷新
            }
        });
    }

    /**
     * Shows the list when it has items. Otherwise it shows the empty panel with the given message,
     * or a default text when the message is null or empty.
     */
    private void updateUiEmpty(String message) {
        if (foodInfoList.size() > 0) {
            rv_food.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        } else {
            rl_empty.setVisibility(View.VISIBLE);
            rv_food.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message)) {
                tv_empty.setText(message);
            } else {
                tv_empty.setText("这里空空的哦，看看其他的吧");
            }
        }
    }

    /**
     * Paged request. For example, with pageSize 10 the third load-more after a refresh asks for
     * current 4 and rowCount 10, and the returned rows are appended.
     */
    private void getFoodList() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", currentPage);
        map.put("rowCount", pageSize);
        map.put("merchantNo", (String) SPUtils.get(mContext, "merchantNo", ""));
        map.put("corpNo", cropNo);
        map.put("dineType", dineType);//早餐中餐晚餐
        map.put("orderFlag", orderFlag);//预定，点餐统一标识
        Networks.getCorpProducts(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                hideProgressDialog();
                refresh_layout.finishLoadmore();//完成加载
                refresh_layout.finishRefresh();//完成刷新
                int code = Integer.valueOf(jsonObject.getString("code"));
                String message = "";
                if (code == 1) {
                    List<FoodInfo> data = JSON.parseArray(jsonObject.getJSONObject("content").getString("rows"), FoodInfo.class);
                    if (currentPage == 1) {
                        foodInfoList.clear();
                        foodInfoList.addAll(data);
                        foodListAdapter.notifyDataSetChanged();
                        // Only the first page fetches the cart, so later appended items keep the
                        // addCartNum they arrived with until the next page-1 load or cart event.
                        getCart();
                    } else {
                        foodInfoList.addAll(data);
                        foodListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-success code on any page, including a load-more, clears everything
                    // already shown.
                    foodInfoList.clear();
                    foodListAdapter.notifyDataSetChanged();
                    message = jsonObject.getString("message");
                }
                updateUiEmpty(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgressDialog();
                foodInfoList.clear();
                foodListAdapter.notifyDataSetChanged();
                updateUiEmpty("网络异常,请稍后重试");
                refresh_layout.finishLoadmore();//完成加载
                refresh_layout.finishRefresh();//完成刷新
            }
        });
    }


    /**
     * 加入产品到购物车
     *
     * @param position
     * @param isAdd
     */
    private void addProductToCart(int position, boolean isAdd) {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // position indexes foodInfoList as the adapter reported it.
        map.put("pid", foodInfoList.get(position).getId());
        map.put("dineType", dineType);
        // The value sent is the new absolute quantity, not a change. For example, a cached 2
        // becomes 3 on add and 1 on remove. With no cached entry, the step starts from the shown
        // addCartNum.
        Integer count = cacheMap.get(foodInfoList.get(position).getId());//从缓存中查询对应的数量，如果不存在，则默认产生一条数据
        if (count == null) {
            count = foodInfoList.get(position).getAddCartNum() + (isAdd ? 1 : -1);
        } else {
            if (isAdd) {
                count++;
            } else {
                count--;
            }
        }
        map.put("count", count);
        map.put("orderFlag", orderFlag);
        map.put("corpNo", cropNo);
        Networks.addProductToCart(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                hideProgressDialog();
                int code = Integer.valueOf(jsonObject.getString("code"));
                if (code == 1) {
                    // The local count changes only after the server accepts. updateMsgCount steps
                    // addCartNum by one and writes it to cacheMap, which the next tap reads.
                    updateMsgCount(position, isAdd);
                } else {
                    ToastUtils.showToast(mContext, jsonObject.getString("message"));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Nothing local changes on failure, so the shown count stays as it was.
                hideProgressDialog();
                ToastUtils.showToast(mContext, "网络异常,请稍后重试");
            }
        });
    }

    /**
     * 购物车中的列表
     */
    private void getCart() {
        // Copies the server cart onto the shown items: each matching product id gets its
        // addCartNum and cacheMap entry set. Items missing from the cart keep their current
        // addCartNum but lose their cacheMap entry.
        Map<String, Object> map = new HashMap<>();
        map.put("corpNo", cropNo);
        map.put("dineType", dineType);
        map.put("orderFlag", orderFlag);
        Networks.getCart(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                int code = Integer.valueOf(jsonObject.getString("code"));
                if (code == 1) {
                    List<ShoppingInfo> data = JSON.parseArray(jsonObject.getJSONObject("content").getString("items"), ShoppingInfo.class);
                    shoppingInfoList.clear();
                    shoppingInfoList.addAll(data);
                    cacheMap.clear();
                    for (ShoppingInfo shoppingInfo : shoppingInfoList) {
                        for (FoodInfo foodInfo : foodInfoList) {
                            if (shoppingInfo.getProduct().getId().equals(foodInfo.getId())) {
                                foodInfo.setAddCartNum(shoppingInfo.getCount());
                                cacheMap.put(foodInfo.getId(), shoppingInfo.getCount());
                            }
                        }
                    }
                    // Badge totals are recomputed only when the cart response has code 1; the
                    // adapter is refreshed either way.
                    updateTopTabMessageCount();
                }
                foodListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }


    /**
     * 手动更新购物车中数量
     *
     * @param position
     * @param b
     */
    private void updateMsgCount(int position, boolean b) {
        // Steps from the item's shown addCartNum, not from the quantity that was sent; after a
        // getCart sync the two agree.
        int count = foodInfoList.get(position).getAddCartNum();
        if (b) {//增加
            count++;
        } else {
            count--;
        }
        foodInfoList.get(position).setAddCartNum(count);
        foodListAdapter.notifyDataSetChanged();
        cacheMap.put(foodInfoList.get(position).getId(), count);//每添加一个缓存中的数量就增加一个，便于下次点击加号时使用
        updateTopTabMessageCount();
    }

    /**
     * 更新tab中的数字
     */
    private void updateTopTabMessageCount() {
        // The fragment may be detached when a network callback arrives; getActivity is then null
        // and the cast below would fail.
        if (getActivity() == null) return;
        // Example: three shown items with counts 1, 0 and 2 give msgCount 3, which goes to
        // MainActivity and to the tab that matches dineType.
        msgCount = 0;
        for (FoodInfo foodInfo : foodInfoList) {
            msgCount += foodInfo.getAddCartNum();
        }
        ((MainActivity) getActivity()).setMsgPointCount(dineType, 1, msgCount);
        // The tab index follows the code order A, B, C set up in getFoodTypeData.
        if ("A".equals(dineType)) {
            foodTypeList.get(0).setFoodNum(msgCount);
        } else if ("B".equals(dineType)) {
            foodTypeList.get(1).setFoodNum(msgCount);
        } else if ("C".equals(dineType)) {
            foodTypeList.get(2).setFoodNum(msgCount);
        } else if ("D".equals(dineType)) {
            foodTypeList.get(3).setFoodNum(msgCount);
        }
    }

    /**
     * 解析第一区间数据
     */
    private void parserCropData() {
        // Turns the cached cropList JSON into name/code pop-up options. An empty preference leaves
        // cacheList empty rather than null, which showSelectDialog and getHomeMenuData rely on
        // when they read its size.
        String cropInfo = (String) SPUtils.get(mContext, "cropList", "");
        cacheList = new ArrayList<>();
        if (!TextUtils.isEmpty(cropInfo)) {
            List<CropInfo> cropList = JSON.parseArray(cropInfo, CropInfo.class);
            for (int j = 0; j < cropList.size(); j++) {
                PopInfo popInfo = new PopInfo();
                popInfo.setName(cropList.get(j).getCorpName());
                popInfo.setData(cropList.get(j).getCorpNo());
                cacheList.add(popInfo);
            }
        }
    }

    private void getFoodTypeData() {
        foodTypeList = new ArrayList<>();
        // Breakfast starts selected, matching the initial dineType A.
        foodTypeList.add(new FoodType("早餐", true, "A"));
        foodTypeList.add(new FoodType("午餐", false, "B"));
        foodTypeList.add(new FoodType("晚餐", false, "C"));
    }


    /**
     * 选择弹框
     *
     * @param view
     * @param positionParent 父适配器的位置，便于根据父适配器的位置筛选相应的子适配器数据
     */
    private void showSelectDialog(View view, int positionParent) {

        // Positions map to the menu order crop, type, order from getHomeMenuData, which has no
        // crop entry when no crops are cached. Any other position keeps the previous datas.
        final int menuIndex = cacheList.size() > 0 ? positionParent : positionParent + 1;
        switch (menuIndex) {
            case 0:
                datas = cacheList;
                break;
            case 1:
                datas = selectType();
                break;
            case 2:
                datas = selectOrder();
                break;
        }
        // The raw position is used here because menuInfoList holds only the entries actually
        // shown.
        homeMenuInfo = menuInfoList.get(positionParent);
        new MenuPopwindow(mContext, datas, new MenuPopwindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each branch returns early when the tapped option is already active, so no reload
                // happens. Otherwise it renames the menu entry, stores the new code and reaches
                // the reload below.
                if (menuIndex == 0) {//选餐区间
                    String name = datas.get(position).getName();
                    if (cropNo.equals(datas.get(position).getData())) { //如果当前点击的项已经选中，则不用处理
                        return;
                    }
                    cropNo = datas.get(position).getData();
                    homeMenuInfo.setName(name);
                    homeMeuuAdapter.notifyDataSetChanged();
                } else if (menuIndex == 1) {//自选或者推荐
                    if (recommentType.equals(datas.get(position).getData())) {//如果当前点击的项已经选中，则不用处理
                        return;
                    }
                    String name = datas.get(position).getName();
                    homeMenuInfo.setName(name);
                    homeMeuuAdapter.notifyDataSetChanged();
                    // Switching between self-select and recommended tells MainActivity to hide its
                    // right menu.
                    recommentType = datas.get(position).getData();
                    ((MainActivity) getActivity()).isShowRightMenu(false);
                } else if (menuIndex == 2) {//点餐和预定
                    if (orderFlag.equals(datas.get(position).getData())) {//如果当前点击的项已经选中，则不用处理
                        return;
                    }
                    String name = datas.get(position).getName();
                    homeMenuInfo.setName(name);
                    homeMeuuAdapter.notifyDataSetChanged();
                    orderFlag = datas.get(position).getData();//设置属性值
                }
                showProgressDialog();
                updateFoodInfoFromRecommend();
            }
        }).setMyContentView(R.layout.home_menu_popwindow).initParams(false, WindowManager.LayoutParams.WRAP_CONTENT, 0).changeBgColor(getActivity(), 1.0f).showAsDropDown(view, 0, -30);
    }

    /**
     * 展示选择疾病的弹窗
     *
     * @param position
     */
    private void showSelectDiseaseDialog(int position) {
        // Asks whether to choose a disease. On confirm it takes the crowd id and name from datas
        // at position, renames the open menu entry, shows the activity's right menu and opens the
        // disease page with request code 100.
        new ToastDialog(getActivity(), "提示", "是否选择病种，搭配饮食？", new ToastDialog.InvoiceTypeListener() {
            @Override
            public void confrim() {//确认选择，则进入选择病种页面
                crowdId = datas.get(position).getData();
                crowdName = datas.get(position).getName();
                String name = datas.get(position).getName();
                homeMenuInfo.setName(name);
                homeMeuuAdapter.notifyDataSetChanged();
                ((MainActivity) getActivity()).isShowRightMenu(true);
                Intent intent = new Intent(mContext, DiseaseTypeDetailActivity.class);
                startActivityForResult(intent, 100);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    private void showRecommendDialog(int position) {
        // Same prompt, but on confirm it stores the option's code as recommentType and opens the
        // disease page without expecting a result; no reload is started here.
        new ToastDialog(getActivity(), "提示", "是否选择病种，搭配饮食？", new ToastDialog.InvoiceTypeListener() {
            @Override
            public void confrim() {
                String name = datas.get(position).getName();
                homeMenuInfo.setName(name);
                homeMeuuAdapter.notifyDataSetChanged();
                recommentType = datas.get(position).getData();//内容显示
                ((MainActivity) getActivity()).isShowRightMenu(true);
                Intent intent = new Intent(mContext, DiseaseTypeDetailActivity.class);
                startActivity(intent);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    private void updateFoodInfoFromRecommend() {
        // Single entry point for every reload; a recommentType other than T or Z sends no request.
        if (recommentType.equals("T")) {//推荐
            getRecommendFoodList();
        } else if (recommentType.equals("Z")) {//自选
            getFoodList();
        }
    }

    /**
     * 选择类型
     *
     * @return
     */
    private List<PopInfo> selectType() {
        // The option code, not the label, is compared against recommentType in the pop-up
        // callback.
        List<PopInfo> list = new ArrayList<>();
        list.add(new PopInfo("自选", "Z"));
        list.add(new PopInfo("推荐", "T"));
        return list;
    }

    /**
     * 选择订单类型
     *
     * @return
     */
    private List<PopInfo> selectOrder() {
        List<PopInfo> list = new ArrayList<>();
        list.add(new PopInfo("预定", "P"));//P:预定，O:点餐
        list.add(new PopInfo("点餐", "O"));
        return list;
    }

    /**
     * 选择人群类型
     *
     * @return
     */
    private List<PopInfo> selectCrowd() {
        List<PopInfo> list = new ArrayList<>();
        // The first option's code is the saved departId; the second uses a fixed code.
        String departId = (String) SPUtils.get(mContext, "departId", "");
        list.add(new PopInfo("患者", departId));
        list.add(new PopInfo("家属", "0"));
        return list;
    }

    private void getHomeMenuData() {
        // The corp entry, when present, shows the first cached corp name and makes its code the
        // active cropNo; the other two entries start with the labels of the defaults Z and P.
        menuInfoList = new ArrayList<>();
        if (cacheList != null && cacheList.size() > 0) {
            menuInfoList.add(new HomeMenuInfo(cacheList.get(0).getName(), true));
            cropNo= cacheList.get(0).getData();//默认选中第一个
        }
        menuInfoList.add(new HomeMenuInfo("自选", true));
        menuInfoList.add(new HomeMenuInfo("预定", true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean<List<ShoppingInfo>> info) {
        // Cart events from elsewhere: code 0 zeroes all shown counts, then applies any supplied
        // quantities; code 400 reloads with the current filters; other codes are ignored.
        if (info == null) return;
        final int code = info.getCode();
        if (code == 0) {
            List<ShoppingInfo> shoppingInfoList = info.getData();
            if (shoppingInfoList != null && shoppingInfoList.size() >= 0) {
                // Zeroing first means products absent from the event end up at 0 instead of
                // keeping old counts.
                resetFoodList();
                for (ShoppingInfo shoppingInfo : shoppingInfoList) {
                    for (FoodInfo foodInfo : foodInfoList) {
                        if (shoppingInfo.getProduct().getId().equals(foodInfo.getId())) {
                            foodInfo.setAddCartNum(shoppingInfo.getCount());
                            cacheMap.put(foodInfo.getId(), shoppingInfo.getCount());
                        }
                    }
                }
            } else {
                resetFoodList();
            }
            foodListAdapter.notifyDataSetChanged();
            updateTopTabMessageCount();
        } else if (code == 400) {
            updateFoodInfoFromRecommend();
        }
    }

    /**
     * 重置列表
     */
    private void resetFoodList() {
        // Only the shown items and cacheMap are reset; shoppingInfoList is left as it is.
        for (FoodInfo foodInfo : foodInfoList) {
            foodInfo.setAddCartNum(0);
        }
        cacheMap.clear();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in initView, so the bus stops delivering
        // events to this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads through autoRefresh once the view exists; before initView,
        // refresh_layout is null and initView's own autoRefresh covers the first load.
        if (isVisibleToUser) {//用户可见
            if (refresh_layout != null) {
                refresh_layout.autoRefresh();
            }
        }
        /**
         * 不可见，则把cropNo传递给主页面
         */
        if (!isVisibleToUser) {
            Map<String, Object> map = new HashMap<>();
            map.put("corpNo", cropNo);
            map.put("dineType", dineType);
            map.put("orderFlag", orderFlag);
            // EventBus dispatches by class, so this fragment's own subscriber also receives this
            // event; its code 100 matches neither branch there.
            EventBusBean<Map<String, Object>> eventBusBean = new EventBusBean<>(100, map);
            EventBus.getDefault().post(eventBusBean);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the active corp in preferences under the key cropNo each time the fragment pauses.
        SPUtils.put(getActivity(), "cropNo", cropNo);
    }
}
