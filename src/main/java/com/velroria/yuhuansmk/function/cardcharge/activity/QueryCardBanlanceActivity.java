/*
 * Shows a read-only list of balance entries taken from the BalanceResp passed under the "bean"
 * extra; this screen sends no request.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.cardcharge.adapter.BalanceAdapter;
import com.velroria.yuhuansmk.function.cardcharge.bean.BalanceResp;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.ArrayList;
import java.util.List;

public class QueryCardBanlanceActivity extends BaseActivity {


    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    BalanceAdapter adapter;
    /**
     * Starts as an empty list and is replaced only when the extra holds entries, so a null or
     * empty list reaches the adapter as an empty list rather than null.
     */
    List<BalanceResp.BalanceBean> toplist = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_banlance_list;
    }

    @Override
    protected void init() {
        BalanceResp toplistBean = (BalanceResp) getIntent().getSerializableExtra("bean");
        List<BalanceResp.BalanceBean> balanceList = toplistBean.getBalanceList();
        if(balanceList!=null && balanceList.size()>0){
            toplist = balanceList;

        }
        toolBar.setTitle("结余明细");
        toolBar.setBackImage();
        toolBar.back(this);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BalanceAdapter(toplist);
        recycle.setAdapter(adapter);

    }
}
