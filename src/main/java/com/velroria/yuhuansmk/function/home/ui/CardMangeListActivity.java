/*
 * Lists the user's cards. On start it posts a request with trcode U009, the stored user id and
 * ses_id to HOST + "/" + trcode. The adapter is only created when the result is "0", so on any
 * other outcome the list stays empty.
 */
package com.velroria.yuhuansmk.function.home.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.code.bean.BusCardResponly;
import com.velroria.yuhuansmk.function.home.adapter.CardMangeAdapter;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

/**
 * 卡片管理列表
 */
public class CardMangeListActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private RegisterResponly userBean;
    private CardMangeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_manage_list;
    }

    @Override
    protected void init() {
        toolBar.setTitle("卡片管理");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
        // The stored user bean is dereferenced in queryCard without a check, so a user must be
        // logged in to open this screen.
        userBean = SharePerfUtils.getUserBean(this);
        initRecycleView();
        queryCard();
    }

    private void initRecycleView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
    
    private void queryCard(){
        UserMessageRequest request = new UserMessageRequest();
        request.userId = String.valueOf(userBean.getUserId());
        request.ses_id = userBean.ses_id;
        request.trcode = Constant.U009;
        HttpManager.getInstance(this).postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<BusCardResponly>() {
            @Override
            public void onSuccess(BusCardResponly busCardResponly) {
                // Result "999996" opens the common dialog; any other result other than "0" shows
                // the server's msg as a toast, and a transport failure shows its error text.
                if (busCardResponly.getResult().equals("0")) {
                    adapter = new CardMangeAdapter(busCardResponly.getData());
                    recyclerView.setAdapter(adapter);
                } else if (busCardResponly.getResult().equals("999996")) {
                    showCommonDialog();
                } else {
                    showToast(busCardResponly.getMsg());
                }
            }

            @Override
            public void onFail(String errMsg) {
                showToast(errMsg);
            }
        });
    }
}
