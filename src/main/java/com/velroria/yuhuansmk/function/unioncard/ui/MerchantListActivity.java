/*
 * Pages through the merchant list. queryMerchant sends the current page_num, with a page size of
 * 15, to MerchantListPresent. queryScuess then either replaces the list on page 1 or appends to it
 * on later pages, and hands the list to MerchantListAdapter. Pull-to-refresh resets page_num to 1
 * and clears the list, while load-more increments it. page_num is the state that both the request
 * and the merge step read, so it has to be changed before queryMerchant is called.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.unioncard.adapter.MerchantListAdapter;
import com.velroria.yuhuansmk.function.unioncard.bean.MerchantListReq;
import com.velroria.yuhuansmk.function.unioncard.bean.MerchantListResp;
import com.velroria.yuhuansmk.function.unioncard.present.MerchantListPresent;
import com.velroria.yuhuansmk.function.unioncard.present.MerchantListView;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MerchantListActivity extends BaseActivity implements MerchantListView {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    MerchantListAdapter adapter;

    /**
     * This is a 1-based page index. A value of 1 also tells queryScuess to replace the list rather
     * than append to it.
     */
    int page_num = 1;

    MerchantListPresent present;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    List<MerchantListResp.DataDTO> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_list;
    }

    @Override
    protected void init() {
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MerchantListAdapter(list);
        recycle.setAdapter(adapter);
        present = new MerchantListPresent(this, this);

        queryMerchant();

        toolBar.setTitle("合作商户");
        toolBar.setBackImage(R.mipmap.back_blick);
        toolBar.back(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // The reset comes before the query, so the answer is treated as a first page and
                // replaces the list.
                page_num = 1;
                list.clear();
                queryMerchant();
                // The indicator closes after a fixed 2000 ms delay, whether or not the response
                // has arrived by then.
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The increment happens before the query, so the request asks for the next page.
                // For example, after the first load, page_num goes from 1 to 2.
                page_num++;

                queryMerchant();
                refreshLayout.finishLoadmore(2000);
            }
        });
    }

    private void queryMerchant() {
        MerchantListReq req = new MerchantListReq();
        req.setPageNum(String.valueOf(page_num));
        req.setPageSize("15");
        req.setTrcode(Constant.L003);

        present.query(req);

    }

    @Override
    public void queryScuess(MerchantListResp resp) {
        // A page-1 answer replaces the field with the response's list, and later pages append to
        // that same object. For example, if page 1 returns 15 items and page 2 returns 15, the
        // list holds 30; a refresh then starts over at 15.
        if (page_num == 1) {
            list = resp.getData();
        } else {
            list.addAll(resp.getData());
        }

        adapter.setList(list);

    }

    @Override
    public void Fail(String msg) {

    }
}
