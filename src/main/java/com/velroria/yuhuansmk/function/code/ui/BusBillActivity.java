/*
 * Shows a paged list of bill records for the stored user, ten per page, optionally limited to a
 * start and end date picked in SelectTimeActivity. queryBill builds each request from the page
 * field and the current date range and hands it to BusBillPresent, and results come back through
 * getBillScuess or getBillFailure. Refresh and a new date range reset page to 1, while load-more
 * increments it. Failed loads step the page back so that the next load-more asks for the same page
 * again. The "type" extra only picks the title and is never sent.
 */
package com.velroria.yuhuansmk.function.code.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.bill.ui.SelectTimeActivity;
import com.velroria.yuhuansmk.function.code.adapter.BusBillsAdapter;
import com.velroria.yuhuansmk.function.code.bean.BusBillRequest;
import com.velroria.yuhuansmk.function.code.bean.BusBillResponly;
import com.velroria.yuhuansmk.function.code.present.BusBillPresent;
import com.velroria.yuhuansmk.function.code.view.BusBillView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class BusBillActivity extends BaseActivity implements BusBillView, OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.recycle_fun)
    RecyclerView recycleFun;
    @BindView(R.id.ly_no_data)
    LinearLayout lyNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;

    RegisterResponly userBean;
    BusBillPresent present;
    BusBillsAdapter adapter;
    List<BusBillResponly.DataBean> list;
    /**
     * Request code checked in onActivityResult to recognise the date picker's reply.
     */
    private static final int CODE_BUS = 5323;
    /**
     * Both dates stay null until a range is picked, so early requests carry no date limits.
     */
    private String startTime = null;
    private String endTime = null;
    private int type =1;//1 乘车记录，2 付款记录
    /**
     * One-based page number, sent as a string, so after two load-mores pageNum is "3".
     */
    private int page=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bus_bill;
    }

    @Override
    protected void init() {

        userBean= SharePerfUtils.getUserBean(this);
        type=getIntent().getIntExtra("type",1);
        if(type==2) {
            toolBar.setTitle("付款记录");
        }else{
            toolBar.setTitle("乘车记录");

        }
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
        present=new BusBillPresent(this,this);
        recycleFun.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The first load starts before the listeners are attached; the listeners only matter for
        // later gestures.
        queryBill();
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    private void queryBill(){
        BusBillRequest request=new BusBillRequest();
        request.userId=String.valueOf(userBean.getUserId());
        request.ses_id=userBean.ses_id;
        request.trcode= Constant.F002;
        request.pageNum=page+"";
        request.pageSize="10";
        request.startDate = startTime;
        request.endDate = endTime;
        present.getBill(request);
    }


    @Override
    public void getBillScuess(BusBillResponly responly) {
        // Ends the refresh or load-more indicator whatever the result.
        finishRefresh(refreshLayout);
        if(responly.getResult().equals("0")){
            // Page 1 replaces the list with a new adapter and drops the old rows; later pages
            // append, so a second page of 10 on top of 10 rows gives 20. The null check covers a
            // load-more that arrives before any first page has succeeded.
            if(page==1 || list == null){
                list=responly.getData();
                adapter = new BusBillsAdapter(list);
                recycleFun.setAdapter(adapter);
            }else{
                list.addAll(responly.getData());
                if (adapter != null) {
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
            }

            // Hides the refresh layout and its list when the merged list has no rows.
            if (adapter.getList().size() == 0) {
                refreshLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }else if(responly.getResult().equals("999996")){
            // A rejected page 3 becomes 2 again, so the next load-more retries 3; page 1 never
            // drops below 1.
            if (page > 1) page--;
            showCommonDialog();
        }else{
            if (page > 1) page--;
            showToast(responly.getMsg());
        }
    }

    @Override
    public void getBillFailure(String msg) {
        // This ends the refresh or load-more indicator and steps a failed load-more page back.
        finishRefresh(refreshLayout);
        if (page > 1) page--;
    }


    @OnClick(R.id.ly_time)
    public void onViewClicked() {
        Intent intent = new Intent(this, SelectTimeActivity.class);
        startActivityForResult(intent, CODE_BUS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's CODE_CALLBACK reply for this request changes the range; other replies
        // leave the current dates and list alone.
        if (requestCode == CODE_BUS && resultCode == SelectTimeActivity.CODE_CALLBACK) {
            startTime = data.getStringExtra("start");
            endTime = data.getStringExtra("end");
            StringUtils.setTimeStr(tvTime, startTime, endTime);
          //获取账单
            page=1;
            // The new range starts from page 1 with load-more switched back on.
            refreshLayout.setEnableLoadmore(true);
            queryBill();
        }

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page goes up before querying, and the failure paths take it back down.
        page++;
        queryBill();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to the first page with the current date range kept.
        page=1;
        queryBill();
        refreshlayout.setEnableLoadmore(true);
    }

}
