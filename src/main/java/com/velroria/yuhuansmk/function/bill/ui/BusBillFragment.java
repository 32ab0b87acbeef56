/*
 * Shows card bill records page by page, filtered by trade type, account kind and a time span, with
 * an income and expense summary. init builds both filter lists, sets the current month and calls
 * queryBill. queryBill packs the page and every filter field into a BusBillRequest for
 * BusBillPresent, and the reply comes back in getBillScuess or getBillFailure. queryType "02"
 * queries the single month in startTime, and "03" queries a start-to-end span. In month mode,
 * load-more after the last page moves startTime back one month instead of asking for another page;
 * indexpage carries that decision from the reply to the load-more listener.
 */
package com.velroria.yuhuansmk.function.bill.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseFragment;
import com.velroria.yuhuansmk.function.bill.bean.CardBillTypeBean;
import com.velroria.yuhuansmk.function.bill.bean.CardZhTypeBean;
import com.velroria.yuhuansmk.function.code.adapter.BusBillAdapter;
import com.velroria.yuhuansmk.function.code.bean.BusBillRequest;
import com.velroria.yuhuansmk.function.code.bean.BusBillResponly;
import com.velroria.yuhuansmk.function.code.present.BusBillPresent;
import com.velroria.yuhuansmk.function.code.view.BusBillView;
import com.velroria.yuhuansmk.function.home.adapter.NetPointPopup2Adapter;
import com.velroria.yuhuansmk.function.home.bean.PopupBean;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;
import com.velroria.yuhuansmk.utils.DipUtils;
import com.velroria.yuhuansmk.utils.StatusBarCompat;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.CommonPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BusBillFragment extends BaseFragment implements BusBillView, NetPointPopup2Adapter.IPopupWindowItemClick {
    @BindView(R.id.tv_type_all)
    TextView tv_type_all;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_count_money)
    TextView tv_count_money;
    /**
     * Set in onAttach; init uses it for the user bean, the layout manager and the presenter.
     */
    private Context mcontext;
    RegisterResponly userBean;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    BusBillPresent present;
    /**
     * 标识页数
     */
    int page = 1;
    /**
     * The same instance is given to the adapter, so clearing it on refresh empties the rows at
     * once.
     */
    List<BusBillResponly.DataBean> list;
    BusBillAdapter adapter;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ly_no_data)
    LinearLayout lyNoData;
    long timecurrentTimeMillis;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    private RecyclerView ssRecyclcerView;
    /**
     * Created on first use and reused for both filter lists; only its adapter changes between
     * openings.
     */
    private CommonPopWindow ssPopupWindow;
    /**
     * True while the account kind popup is open; its dismiss listener sets it back.
     */
    private boolean isSsPpShow;
    List<PopupBean> arealist;
    /**
     * True while the trade type popup is open; its dismiss listener sets it back.
     */
    private boolean isAreaPpShow;
    /**
     * Records which popup opened last, "1" for arealist or "2" for typelist; popupItemClick uses
     * it to pick the filter to update.
     */
    private String isFlag;
    List<PopupBean> typelist;
    /**
     * "02" for a single-month query from startTime, "03" for a start-to-end span; set in init and
     * onActivityResult.
     */
    String queryType;

    public static BusBillFragment newInstance() {
        Bundle args = new Bundle();
        BusBillFragment fragment = new BusBillFragment();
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

    private List<CardBillTypeBean> tradeList = new ArrayList<>();
    private List<CardZhTypeBean> zhTypeBeanList = new ArrayList<>();

    Calendar selectedCalender;
    private final int endYear;

    public BusBillFragment() {
        selectedCalender = Calendar.getInstance();
        endYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    @Override
    protected void init() {
        userBean = SharePerfUtils.getUserBean(mcontext);
        recycle.setLayoutManager(new LinearLayoutManager(mcontext, RecyclerView.VERTICAL, false));
        present = new BusBillPresent(mcontext, this);

        // Refresh always restarts at page 1 of the current filters; whether load-more is enabled
        // is then decided again in getBillScuess.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshlayout.finishRefresh(2000);
            page = 1;
            if (list != null) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            queryBill();
        });
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            refreshlayout.finishLoadmore(2000);
            // indexpage 1 means the last reply was empty or on its last page. In month mode the
            // listener then moves to the month before resultStartDate instead of raising page; in
            // span mode it sends nothing.
            if (indexpage == 1) {
                if (queryType.equals("02")) {
                    // Page 1 makes getBillScuess replace the list, so the earlier month is shown
                    // on its own rather than appended.
                    page = 1;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                    Date d = null;
                    try {
                        // resultStartDate is the start date returned by the server, read as
                        // yyyy-MM; if parsing fails, the error is only printed and no request goes
                        // out.
                        d = sdf.parse(resultStartDate);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(d);
                        // Subtracting indexpage (1) from the month and setting day 1 gives the
                        // previous month. Calendar is lenient by default, so month 0 minus 1 rolls
                        // over to December of the year before.
                        cal.set(cal.get(Calendar.YEAR), (cal.get(Calendar.MONTH) - indexpage), 1);
                        startTime = sdf.format(cal.getTime());
                        queryType = "02";
                        tvTime.setText(startTime);
                        queryBill();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A failed or rejected reply steps page back, so the same page is asked for again.
                page++;
                queryBill();
            }
        });


        arealist = new ArrayList<>();
        typelist = new ArrayList<>();
        arealist.clear();
        // The first entry starts selected. Its empty id is sent as the trade type filter once it
        // is picked; before any pick the filter field is null.
        arealist.add(new PopupBean("全部账单", "", true));
        arealist.add(new PopupBean("充值", "01", false));
        arealist.add(new PopupBean("商户消费", "02", false));
        arealist.add(new PopupBean("公交记录", "03", false));
        arealist.add(new PopupBean("转账", "04", false));

        typelist.clear();
        // Ids here go into queryAccKind, and the order is the order shown in the popup.
        typelist.add(new PopupBean("全部类型", "", true));
        typelist.add(new PopupBean("小钱包", "01", false));
        typelist.add(new PopupBean("大钱包", "02", false));
        typelist.add(new PopupBean("食堂专用账户", "09", false));
        typelist.add(new PopupBean("政府消费券账户", "11", false));
        typelist.add(new PopupBean("校园食堂账户", "12", false));
        typelist.add(new PopupBean("工会年货账户", "14", false));
        typelist.add(new PopupBean("工会生日蛋糕慰问专户", "15", false));
        timecurrentTimeMillis = System.currentTimeMillis();
        String time = StringUtils.longToDate(timecurrentTimeMillis, "yyyy-MM");
        // Starts in month mode on the current month, with no end date.
        queryType = "02";
        startTime = time;
        tvTime.setText(time);
        queryBill();
    }

    /**
     * Opens the shared filter popup over the given list; flag "1" marks the trade type list and
     * "2" the account kind list.
     */
    private void showSerStylePopupWindow(List<PopupBean> list, String flag) {
        isFlag = flag;
        if (flag.equals("1")) {
            isAreaPpShow = true;
        } else {
            isSsPpShow = true;
        }
        // The window, its RecyclerView and the backdrop click handler are built only here; later
        // calls skip this block and reuse them.
        if (ssPopupWindow == null) {
            ssPopupWindow = new CommonPopWindow(getActivity());
            // The full-width window is as tall as the screen minus the status bar.
            ssPopupWindow.setHeight(getPopupWindowHeight());
            ssPopupWindow.setWidth(DipUtils.getScreenWidth(getActivity()));
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window_rv2_content, null);
            ssPopupWindow.setContentView(view);
            ssRecyclcerView = view.findViewById(R.id.recycler_view);
            ssRecyclcerView.setLayoutManager(getLayoutManager());

            LinearLayout ll_bg = view.findViewById(R.id.ly_bg);
            ll_bg.setOnClickListener(view1 -> {
                //点击空白处隐藏popupwindow
                ssPopupWindow.dismiss();
            });
        }
        // A new adapter on each call, with this fragment as the item click handler, lets the one
        // RecyclerView show whichever list was passed.
        NetPointPopup2Adapter ssPopupAdapter = new NetPointPopup2Adapter(list, this);
        ssRecyclcerView.setAdapter(ssPopupAdapter);
        ssPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.half_transport)));
        ssPopupWindow.setOutsideTouchable(true);
        // The listener is replaced on each call and captures that call's flag, so it clears the
        // open flag of the popup just shown.
        ssPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (flag.equals("1")) {
                    isAreaPpShow = false;
                }
                if (flag.equals("2")) {
                    isSsPpShow = false;
                }
            }
        });
        View rootview = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            ssPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        } else {
            ssPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 01充值 02商户消费 03公交记录 04转账
     */
    private String cardbilltype;
    /**
     * 01	小钱包
     * 02	大钱包
     * 09	食堂专用账户
     * 11	政府消费券账户
     * 12	校园食堂账户
     * 14	工会年货账户
     * 15	工会生日蛋糕慰问专户
     */
    private String cardZhtype;

    /**
     * The request is rebuilt from the fields on every call, so a new filter, span or page must be
     * stored before calling. pageSize is fixed at "5".
     */
    private void queryBill() {
        // Both callbacks close this dialog.
        showLoadDialog(mcontext, "加载中");
        BusBillRequest request = new BusBillRequest();
        request.userId = String.valueOf(userBean.getUserId());
        request.ses_id = userBean.ses_id;
        request.trcode = Constant.U024;
        request.pageNum = String.valueOf(page);
        request.pageSize = "5";
        request.queryType = queryType;
        // cardbilltype and cardZhtype stay null until a popup item is picked.
        request.tradeType = cardbilltype;
        request.startDate = startTime;
        request.endDate = endTime;
        request.queryAccKind = cardZhtype;
        present.getBill(request);
    }

    private String resultStartDate;

    @Override
    public void getBillScuess(BusBillResponly responly) {
        finishRefresh(refreshLayout);
        hideProgressDialog();
        if (responly.getResult().equals("0")) {
            // Kept for the load-more listener, which steps back one month from it.
            resultStartDate = responly.getStartDate();
            // Page 1 replaces the list, and so does the first page of an earlier month. Null data
            // becomes an empty list, so the size check below still works.
            if (page == 1 || list == null) {
                list = responly.getData() != null ? responly.getData() : new ArrayList<>();
                adapter = new BusBillAdapter(list);
                recycle.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                // Later pages append only when the reply has at least one record.
                if (responly.getData() != null) {
                    if (responly.getData().size() > 0) {
                        list.addAll(responly.getData());
                        if (adapter != null) {
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // The summary comes from the first data1 entry, with both amounts passed through
            // UsualUtils.fenToYuan; with no data1 the previous text stays.
            if (responly.getData1() != null) {
                if (responly.getData1().size() != 0) {
                    tv_count_money.setText("收入￥" + UsualUtils.fenToYuan(responly.getData1().get(0).getSrAmt()) + " 支出￥" + UsualUtils.fenToYuan(responly.getData1().get(0).getZcAmt()));
                }
            }

            // In an empty month, indexpage 1 lets load-more try the month before; in an empty
            // span, load-more is switched off instead.
            if (list.size() == 0) {
                if (queryType.equals("02")) {
                    indexpage = 1;
                } else {
                    refreshLayout.setEnableLoadmore(false);
                }
                recycle.setVisibility(View.GONE);
            } else {
                // A non-empty list resets the month step and turns load-more back on.
                indexpage = 0;
                refreshLayout.setEnableLoadmore(true);
                recycle.setVisibility(View.VISIBLE);
            }


            // The last page sets indexpage to 1 even when the list has rows. The next load-more
            // then fetches the previous month in month mode and does nothing in span mode.
            if (responly.getCurrPage() == responly.getTotalPage()) {
                indexpage = 1;
            }
        } else if (responly.getResult().equals("999996")) {
            // Both non-"0" branches undo a load-more increment, and page never drops below 1.
            if (page > 1) page--;
            showCommonDialog();
        } else {
            if (page > 1) page--;
            showToast(responly.getMsg());
        }
    }

    /**
     * 0 makes load-more ask for the next page; 1 means the current month or span has no more
     * pages. Only getBillScuess sets it.
     */
    private int indexpage = 0;

    @Override
    public void getBillFailure(String msg) {
        hideProgressDialog();
        finishRefresh(refreshLayout);
        // Same rollback as for a rejected reply, here for a request that got no reply.
        if (page > 1) page--;
    }

    private int getPopupWindowHeight() {
        int screenHeight = DipUtils.getScreenHeight(getActivity());
        return screenHeight - StatusBarCompat.getStatusBarHeight(getActivity());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mcontext = context;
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

    @OnClick({R.id.ly_time, R.id.tv_money_census, R.id.tv_type_all, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                // tv_type opens the trade type list, and tv_type_all opens the account kind list.
                showSerStylePopupWindow(arealist, "1");
                break;
            case R.id.tv_type_all:
                showSerStylePopupWindow(typelist, "2");
                break;
            case R.id.ly_time:
                Intent intent = new Intent(getActivity(), SelectTimeActivity.class);
                // The chosen span comes back through onActivityResult under CODE_BUS.
                startActivityForResult(intent, CODE_BUS);
                break;
            case R.id.tv_money_census:
                startActivity(new Intent(getActivity(), MoneyCensusActivity.class));
                break;
        }
    }

    /**
     * Request code matched in onActivityResult.
     */
    private static final int CODE_BUS = 5323;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_BUS) {
            if (resultCode == SelectTimeActivity.CODE_CALLBACK) {
                startTime = data.getStringExtra("start");
                endTime = data.getStringExtra("end");
                StringUtils.setTimeStr(tvTime, startTime, endTime);
                page = 1;
                // An end date switches to span mode "03"; with no end date, startTime names one
                // month and mode "02" is used.
                if (!TextUtils.isEmpty(endTime)) {
                    queryType = "03";
                } else {
                    queryType = "02";
                }
                // Re-enabled because the old query may have turned load-more off.
                refreshLayout.setEnableLoadmore(true);
                queryBill();
            }
        }
    }

    @Override
    public void popupItemClick(int position, PopupBean bean) {
        // Dismissing runs the dismiss listener; isFlag keeps the value set when the popup opened.
        ssPopupWindow.dismiss();
        if (isFlag.equals("1")) {
            // Only one entry stays selected, so the list shows the current pick the next time it
            // opens.
            for (int i = 0; i < arealist.size(); i++) {
                arealist.get(i).isSelected = false;
            }
            arealist.get(position).isSelected = true;
            tv_type.setText(bean.title);
            // The picked id becomes the trade type filter, and page 1 makes the reply replace the
            // list.
            cardbilltype = bean.id;
            page = 1;
            queryBill();
        } else {
            for (int i = 0; i < typelist.size(); i++) {
                typelist.get(i).isSelected = false;
            }
            typelist.get(position).isSelected = true;
            tv_type_all.setText(bean.title);
            // The picked id becomes the account kind filter, sent as queryAccKind.
            cardZhtype = bean.id;
            page = 1;
            queryBill();
        }

    }

}
