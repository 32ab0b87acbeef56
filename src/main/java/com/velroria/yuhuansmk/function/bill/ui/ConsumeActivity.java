/*
 * Shows a paged list of consumption records, filtered by values passed in the launching intent.
 * queryBill builds a ConSumeRequest from those extras and the current page and hands it to
 * ConsumePresent, which answers through moneyOnSuc or moneyOnFailure. Both callbacks share the
 * list and the adapter: page 1 replaces them and later pages append to them. Refresh resets to
 * page 1 and load-more advances the page; a failed or rejected response steps the page back.
 */
package com.velroria.yuhuansmk.function.bill.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.bill.bean.ConSumeRequest;
import com.velroria.yuhuansmk.function.bill.present.ConsumePresent;
import com.velroria.yuhuansmk.function.bill.present.CosumePreInter;
import com.velroria.yuhuansmk.function.code.adapter.BusBillAdapter;
import com.velroria.yuhuansmk.function.code.bean.BusBillResponly;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ConsumeActivity extends BaseActivity implements CosumePreInter {


    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ConsumePresent consumePresent;
    /**
     * Filter values are read once from the intent in init and reused unchanged for every page. Any
     * missing extra stays null.
     */
    String app_tr_code_type,app_type,szflag,queryType,endDates,startDate;
    /**
     * Holds every record loaded so far. On page 1 it is the response's own data list.
     */
    List<BusBillResponly.DataBean> list;
    BusBillAdapter adapter;
    int page = 1;

    @Override
    protected void init() {
        toolBar.setTitle("消费记录");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
        app_tr_code_type=getIntent().getStringExtra("app_tr_code_type");
        app_type=getIntent().getStringExtra("app_type");
        queryType=getIntent().getStringExtra("queryType");
        startDate=getIntent().getStringExtra("startDate");
        endDates=getIntent().getStringExtra("endDates");
        szflag=getIntent().getStringExtra("szflag");
        consumePresent=new ConsumePresent(this,this);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // The lambda parameter hides the field, so the field is reached as
        // ConsumeActivity.this.refreshLayout. Clearing the list first leaves the screen empty
        // while the new first page loads.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(2000);
            page = 1;
            ConsumeActivity.this.refreshLayout.setEnableLoadmore(true);
            if (list!=null){
                list.clear();
                adapter.notifyDataSetChanged();
            }
            queryBill();
        });
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            refreshLayout.finishLoadmore(2000);
            page++;
            queryBill();
        });
        queryBill();
    }
    private void queryBill() {
        ConSumeRequest request=new ConSumeRequest();
        // app_type decides which request field receives app_tr_code_type: "1" sets tradeType, "2"
        // sets queryAccKind, and any other value sets neither.
        if ("1".equals(app_type)){
            request.tradeType=app_tr_code_type;
        }else if ("2".equals(app_type)){
            request.queryAccKind=app_tr_code_type;
        }
        request.queryType=queryType;
        request.endDate=endDates;
        request.startDate=startDate;
        request.pageNum=String.valueOf(page);
        request.pageSize="10";
        request.szFlag=szflag;
        consumePresent.getData(request);
    }

    @Override
    public void moneyOnFailure(String msg) {
        finishRefresh(refreshLayout);
        if (page > 1) page--;
        showToast( msg );
    }

    @Override
    public void moneyOnSuc(BusBillResponly responly) {
        finishRefresh(refreshLayout);
        if (responly.getResult().equals("0")) {
            // A null list also takes the replace path. This happens when the first page never
            // arrived and a load-more then returns page 2.
            if (page == 1 || list == null) {
                list=responly.getData();
                adapter=new BusBillAdapter(list);
                recycle.setAdapter(adapter);
            } else {
                list.addAll(responly.getData());
                if (adapter != null) {
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
            }
            // Uses the server's current page. For example, currPage 4 of totalPage 4 stops further
            // load-more.
            if (responly.getCurrPage()==((responly.getTotalPage()))) {
                refreshLayout.setEnableLoadmore(false);
            }
            // When there are no records, the refresh layout, and the list inside it, is hidden.
            if (list.size() == 0) {
                refreshLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
            }

        } else {
            // Rolls back the page advanced by load-more, so the same page is asked for again next
            // time.
            if (page > 1) page--;
            if (responly.getResult().equals("999996")) {
                showCommonDialog();
            } else {
                showToast(responly.getMsg());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_consume;
    }
}
