/*
 * Shows the user's certificate list from an LS05 request and lets each entry either open its
 * function or become the default through an LS06 request. queryScuess moves the first entry whose
 * is_func_cert is "0" to the top before handing the list to the adapter. init sends the query
 * before it creates the adapter, and results reach the adapter later through setList. A successful
 * default change posts an EventBus event and queries again, so the list is rebuilt with the new
 * order.
 */
package com.velroria.yuhuansmk.function.home.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.adapter.CertListAdapter;
import com.velroria.yuhuansmk.function.home.bean.CertListBean;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;
import com.velroria.yuhuansmk.function.home.bean.SetDefaultCardReq;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.function.home.model.CertListInter;
import com.velroria.yuhuansmk.function.home.model.CertListmodel;
import com.velroria.yuhuansmk.rxjavamanager.event.EVentBean;
import com.velroria.yuhuansmk.utils.FcunManager;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CertLiatActivity extends BaseActivity implements CertListInter, CertListAdapter.ocClick {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    CertListmodel present;
    private LinearLayoutManager linearLayoutManager;
    CertListAdapter adapter;
    /**
     * Starts as an empty list for the adapter; queryScuess later points it at the response's own
     * list instead of copying into it.
     */
    List<CertListBean.AllDataDTO> list;
    {
      list = new ArrayList<>();
    }

    @Override
    protected void init() {
        toolBar.setTitle("查看更多证件");
        toolBar.setBackImage();
        toolBar.back(this);
        present = new CertListmodel(this);
        query();
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerList.setLayoutManager(linearLayoutManager);
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CertListAdapter(list, this);
        recyclerList.setAdapter(adapter);
    }

    private void query() {
        UserMessageRequest request = new UserMessageRequest();
        request.trcode = Constant.LS05;
        present.Ls05(request, this);
    }

    /**
     * func_code identifies the entry to make default; the model reports back through
     * setDefaultScuess or onFail.
     */
    private void setDefault(String func_code) {
        SetDefaultCardReq rep = new SetDefaultCardReq();
        rep.setTrcode(Constant.LS06);
        rep.setFuncCode(func_code);
        present.Ls06(rep, this);
    }

    @Override
    public void queryScuess(CertListBean body) {
        list.clear();
        // Null or empty data leaves the just-cleared list, so the adapter is given an empty list.
        if(body != null && body.getAllData() != null && body.getAllData().size() > 0){
            list = body.getAllData();
            // Example: entries [A "1", B "0", C "1"] have B removed at index 1 and reinserted at
            // 0, giving [B, A, C]; the break means only the first "0" entry moves.
            for (int i = 0;i<body.getAllData().size();i++){
                if(body.getAllData().get(i).getIs_func_cert().equals("0")){
                    CertListBean.AllDataDTO itemb = body.getAllData().get(i);
                    body.getAllData().remove(i);
                    list = body.getAllData();
                    list.add(0,itemb);
                    break;
                }


            }
        }
        adapter.setList(list);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cert_liest;
    }


    @Override
    public void setDefaultScuess() {
       //设置卡默认 告诉首页刷新
        EventBus.getDefault().post(new EVentBean(2));
        // Querying again reloads the list so that queryScuess moves the new default entry to the
        // top.
        query();
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    @Override
    public void CardClick(CertListBean.AllDataDTO item, int position) {
        // A value of 1 opens the entry through FcunManager.judageCondition using a MeunBean built
        // from the item's date, code, state and jump URL; any other value makes it the default.
        if(position == 1){//跳转

            MeunBean bean = new MeunBean();
            bean.setVilidate(item.getViliDate());
            bean.setFunc_code(item.getFunc_code());
            bean.setFunc_state(item.getFuncState());
            bean.setJump_url(item.getJumpUrl());
            new FcunManager(CertLiatActivity.this).judageCondition(bean,"0");
        }else {//设置默认
            setDefault(item.getFunc_code());
        }

    }
}
