/*
 * Shows a paged, pull-to-refresh list of contacts and lets the user pick one, edit one or add a
 * new one. The refresh and load-more listeners and onResume set page and then call
 * present.QueryCard. The presenter answers through QueryCardSuccess or QueryCardFail, which read
 * page to decide whether to replace the list or append to it. listBeanList and the adapter hold
 * the same rows in the same order, so a click position indexes both.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.cardcharge.adapter.ContactsAdapter;
import com.velroria.yuhuansmk.function.cardcharge.bean.U030Resp;
import com.velroria.yuhuansmk.function.cardcharge.presenter.ContactsPresent;
import com.velroria.yuhuansmk.function.cardcharge.view.ContactsView;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactsActivity extends BaseActivity implements ContactsView{
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private ContactsAdapter mAdapter;
    private ContactsPresent present;

    /**
     * Mirrors the adapter's rows so that a position from either click listener picks the same
     * contact; every change to the adapter in QueryCardSuccess is made here too.
     */
    private List<U030Resp.ListBean> listBeanList = new ArrayList<>();
    /**
     * Page number of the most recent request, counted from 1; it is set before each QueryCard so
     * the callbacks can tell a first page from a later one.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.act_constacts;
    }
    @Override
    protected void init() {
        toolBar.setTitle("联系人");
        toolBar.setBackImage();
        toolBar.back(this);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // Selecting a row returns that contact to the calling screen under the "dataBean" extra
        // with result code 0 and closes this screen; the edit screen below uses the key
        // "databean", which differs in case, so each receiver must read its own key.
        mAdapter = new ContactsAdapter(this, R.layout.item_contacts_card, new ContactsAdapter.onSelectClickListener() {
            @Override
            public void onSelectClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("dataBean", (Serializable) listBeanList.get(position));
                setResult(0, intent);
                finish();
             }
        });

        recycle.setAdapter(mAdapter);
        present = new ContactsPresent(this, this);
        // Tapping a row opens the edit screen with the contact under "databean"; any edit made
        // there shows up through the reload in onResume.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(ContactsActivity.this, ContactsUpdateActivity.class).putExtra("databean",
                        (Serializable) listBeanList.get(position)));
            }
        });
        smart.setEnableRefresh(true);
        smart.setEnableLoadmore(true);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, so QueryCardSuccess replaces the whole list
                // instead of appending to it.
                page=1;
                present.QueryCard(page);
            }
        });
        smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; QueryCardFail steps it back on failure,
                // so if a load of page 2 fails, page returns to 1 and the next load-more asks for
                // page 2 again.
                page=page+1;
                present.QueryCard(page);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the screen comes back, so contacts saved on the add or
        // edit screen appear without a manual refresh.
        page=1;
        present.QueryCard(page);
    }

    @OnClick(R.id.btn_next)
    public void onClicks(View view) {
        int i = view.getId();
        if (i == R.id.btn_next) {
            // The new contact is not added here; it appears when onResume reloads page 1 after the
            // add screen closes.
            startActivity(new Intent(this, ContactsAddActivity.class));
        }
    }

    @Override
    public void QueryCardSuccess(U030Resp resp) {
        // For page 1 the refresh spinner stops and both lists are replaced; for later pages the
        // rows are appended to both lists and the load-more spinner stops.
        if(page==1){
            smart.finishRefresh();
            listBeanList.clear();
            listBeanList.addAll(resp.getList());
            mAdapter.setNewData(resp.getList());
        }else{
            listBeanList.addAll(resp.getList());
            mAdapter.addData(resp.getList());
            smart.finishLoadmore();
        }
    }

    @Override
    public void QueryCardFail(String msg) {
        showToast(msg);
        // A failed first page only stops the spinner; a failed later page also rolls page back by
        // one so the same page is requested next time.
        if(page==1){
            smart.finishRefresh();
        }else{
            page=page-1;
            smart.finishLoadmore();
        }
    }
}
