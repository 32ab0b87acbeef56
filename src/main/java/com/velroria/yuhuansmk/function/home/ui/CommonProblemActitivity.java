/*
 * Shows a list of common problems loaded by a presenter and opens the tapped item's page in a web
 * view. init sets up the toolbar, creates the presenter and adapter, attaches the adapter to the
 * recycler and only then asks for data. returnData hands the loaded list to the adapter, and
 * returnFail shows the message as a toast.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.adapter.CommonProblemAdapter;
import com.velroria.yuhuansmk.function.home.bean.CommonProblemResponly;
import com.velroria.yuhuansmk.function.home.present.CommonProblemPresenter;
import com.velroria.yuhuansmk.function.home.view.CommonProblemView;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题
 */
public class CommonProblemActitivity extends BaseActivity implements CommonProblemView,CommonProblemAdapter.ClickCallBack{
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    CommonProblemAdapter adapter;

    CommonProblemPresenter presenter;

    /**
     * The adapter is created over this empty list, and its content arrives later through setList.
     */
    private final List<CommonProblemResponly.DataBean> list = new ArrayList<>();

    public static void startAction(Context mContext) {
        Intent intent = new Intent(mContext, CommonProblemActitivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_common_problem;
    }

    @Override
    protected void init() {
        toolBar.setTitle("关于我们");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
        presenter = new CommonProblemPresenter(this, this);
        // Passing this activity as the click callback is what routes item taps to ItemClick.
        adapter = new CommonProblemAdapter(list, this);
        recycle.setAdapter(adapter);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // Requested last, so the adapter and layout manager are in place when returnData arrives.
        presenter.getData();
    }

    @Override
    public void returnData(CommonProblemResponly responly) {
        adapter.setList(responly.getData());
    }

    @Override
    public void returnFail(String msg) {
        showToast(msg);
    }

    @Override
    public void ItemClick(CommonProblemResponly.DataBean dataBean) {
        // Passes the item's getYyZsh5 value, with this activity as context, to
        // CommonWebviewActivity.start.
        CommonWebviewActivity.start(this, dataBean.getYyZsh5());
    }
}
