/*
 * Shows the user's list of balance entries. init creates the presenter and asks it to query, then
 * sets up the toolbar and the list adapter. The presenter reports back through queryScuess, which
 * replaces the list, or through Fail, which shows a toast. The adapter's empty layout stays
 * visible until a non-empty list arrives.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.unioncard.adapter.UnionBalanceAdapter;
import com.velroria.yuhuansmk.function.unioncard.bean.UnionBalanceResp;
import com.velroria.yuhuansmk.function.unioncard.present.UnionBalancePresent;
import com.velroria.yuhuansmk.function.unioncard.present.UnionBalanceView;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.ArrayList;
import java.util.List;

public class UnionBalanceActivity extends BaseActivity implements UnionBalanceView{
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.blance)
    TextView blance;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    UnionBalanceAdapter adapter;
    UnionBalancePresent present;
    /**
     * Starts empty, and only a non-empty list from the server replaces it, so a later empty reply
     * keeps whatever was shown before.
     */
    List<UnionBalanceResp.BalanceListBean> listBeanList = new ArrayList<>();
    /**
     * 初始化数据
     */
    @Override
    protected void init() {
        present = new UnionBalancePresent(this, this);
        present.query();
        toolBar.setTitle("专户积分");
        toolBar.setBackImage(R.mipmap.back_blick);
        toolBar.back(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UnionBalanceAdapter(R.layout.item_union_balance, listBeanList);
        // The empty layout is drawn inside recyclerView whenever listBeanList has no items.
        adapter.setEmptyView(R.layout.layout_empty, recyclerView);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void queryScuess(UnionBalanceResp bean) {
        // A null or zero-size list skips the assignment, so on the first load the adapter gets the
        // initial empty list and shows the empty view.
        if (bean.getBalanceList() != null && bean.getBalanceList().size() != 0) {
            this.listBeanList = bean.getBalanceList();
        }
        // setNewData swaps the adapter's data for the current list. The explicit notify then
        // redraws the rows.
        adapter.setNewData(listBeanList);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void Fail(String msg) {
        showToast(msg);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_union_banlance;
    }
}
