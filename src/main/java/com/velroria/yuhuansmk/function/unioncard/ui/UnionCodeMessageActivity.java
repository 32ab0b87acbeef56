/*
 * Shows the full union menu as a four-column grid under a toolbar titled 更多. init sets up the
 * toolbar and an empty grid, then asks the presenter for the menu with gh_more 1. onMenuSuccess
 * fills the grid, and onFail shows the message as a toast.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.adapter.GhFunctionAdapter;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;
import com.velroria.yuhuansmk.function.home.bean.MeunResp;
import com.velroria.yuhuansmk.function.unioncard.bean.LS02AllReq;
import com.velroria.yuhuansmk.function.unioncard.present.UnionCodeMessagePresent;
import com.velroria.yuhuansmk.function.unioncard.present.UnionCodeMessageView;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.ArrayList;
import java.util.List;

public class UnionCodeMessageActivity extends BaseActivity implements UnionCodeMessageView {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Empty at first; the adapter gets the real list through setToplistbean once the menu arrives.
     */
    private List<MeunBean> ghList = new ArrayList<>();
    GhFunctionAdapter functionAdapter;
    UnionCodeMessagePresent present;
    @Override
    protected int getLayoutId() {
        return R.layout.act_union_code_message;
    }

    @Override
    protected void init() {
        toolBar.setTitle("更多");
        toolBar.setBackImage(R.mipmap.back_blick);
        toolBar.back(UnionCodeMessageActivity.this);
        // The presenter gets this activity both as its context and as the view that receives
        // onMenuSuccess and onFail.
        present = new UnionCodeMessagePresent(this,this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        functionAdapter = new GhFunctionAdapter(ghList, "1");
        recyclerView.setAdapter(functionAdapter);
        LS02AllReq ls02AllReq = new LS02AllReq();
        ls02AllReq.setGh_more("1");
        ls02AllReq.trcode = Constant.LS02;
        present.getLs02(ls02AllReq);
    }

    @Override
    public void onFail(String s) {
        showToast(s);
    }

    /**
     * Sets the big_font preference to false before updating the grid, like the home fragment's
     * menu callback, but adds no menu_all entry.
     */
    @Override
    public void onMenuSuccess(MeunResp s010MainMenuResp) {
        SharePerfUtils.putBoolean(UnionCodeMessageActivity.this, "big_font", false);
        functionAdapter.setToplistbean(s010MainMenuResp.getGhgfMenu());

    }

}
