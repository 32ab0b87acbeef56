/*
 * Shows a vertical list of notices for the type passed in the launching Intent's "noticeType"
 * extra. init sets up the toolbar, a LinearLayoutManager and a NoticeAdapter over the shared
 * mDatas list, builds the NoticePrenest, then requests page 1 with page size 10. The presenter
 * answers through getNoticeScuess or getNoticeFailure, and a result of "0" replaces the list
 * contents and refreshes the adapter. Tapping an item opens its link in CommonWebviewActivity when
 * the link is non-empty.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.adapter.NoticeAdapter;
import com.velroria.yuhuansmk.function.home.bean.NoticeRequest;
import com.velroria.yuhuansmk.function.home.bean.NoticeResponly;
import com.velroria.yuhuansmk.function.home.present.NoticePrenest;
import com.velroria.yuhuansmk.function.home.view.NoticeView;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表
 */

public class NoticeActivity extends BaseActivity implements NoticeView, NoticeAdapter.ClickCallBack {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter is constructed with this instance in init, and getNoticeScuess changes it in
     * place before calling notifyDataSetChanged. Reassigning the field instead would leave the
     * adapter's list unchanged.
     */
    List<NoticeResponly.DataBean> mDatas = new ArrayList<>();

    NoticeAdapter adapter;

    /**
     * Taken from the Intent extra and copied as it stands into every request; it is null when the
     * extra is absent.
     */
    private String noticeType;

    NoticePrenest prenest;

    @Override
    protected void init() {
        toolBar.setTitle("公告");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
        // Must be read before getNotice runs at the end of init, or the request would carry a null
        // type.
        noticeType = getIntent().getStringExtra("noticeType");
        recycle.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        adapter = new NoticeAdapter(mDatas, this);
        recycle.setAdapter(adapter);
        // Built before getNotice because that method dereferences prenest.
        prenest = new NoticePrenest(this, this);
        getNotice();

    }

    /**
     * Asks only for the first page of ten items; no other page is requested here.
     */
    private void getNotice() {
        NoticeRequest request = new NoticeRequest();
        request.pageNum = "1";
        request.pageSize = "10";
        request.trcode = Constant.OP02;
        request.noticeType = noticeType;
        prenest.getNotice(request);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notic_list;
    }

    @Override
    public void getNoticeScuess(NoticeResponly responly) {
        // Three outcomes: "0" fills the list, "999996" shows the BaseActivity common dialog, and
        // any other code toasts the server's msg. For example, a reply with result "1" leaves the
        // current list untouched and only shows the toast.
        if (responly.getResult().equals("0")) {
            // Clearing before addAll means a repeated reply replaces the entries rather than
            // appending duplicates.
            mDatas.clear();
            mDatas.addAll(responly.getData());
            adapter.notifyDataSetChanged();

        } else if (responly.getResult().equals("999996")) {
            showCommonDialog();

        } else {
            showToast(responly.getMsg());

        }
    }

    @Override
    public void getNoticeFailure(String msg) {
        showToast(msg);

    }

    @Override
    public void ItemClick(NoticeResponly.DataBean bean) {
        // 打开加载H5页面
        if (!TextUtils.isEmpty(bean.getLinkUrl())) {
            CommonWebviewActivity.start(this, bean.getLinkUrl());
        }
    }

}
