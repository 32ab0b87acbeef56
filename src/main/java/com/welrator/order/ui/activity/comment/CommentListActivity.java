/*
 * Shows a product's comments page by page, for the product id passed as the "proId" extra. The
 * refresh layout drives loading: autoRefresh on start and pull-to-refresh reset currentPage to 1,
 * load-more increments it, and getCommentList then asks for that page with pageSize 10. Page 1
 * replaces the shown list and later pages append to it; a failed later page steps currentPage back
 * so the next load-more asks for it again.
 */
package com.welrator.order.ui.activity.comment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welrator.order.R;
import com.welrator.order.adapter.CommentListAdapter;
import com.welrator.order.bean.CommentInfo;
import com.welrator.order.model.rxjava.BaseObserver;
import com.welrator.order.model.rxjava.Networks;
import com.welrator.order.ui.activity.base.BaseActivity;
import com.welrator.order.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListActivity extends BaseActivity {
    private RecyclerView rv_comment_list;
    private List<CommentInfo> commentInfos = new ArrayList<>();
    private CommentListAdapter commentListAdapter;
    private SmartRefreshLayout refresh_layout;
    /**
     * Page numbers start at 1, and page 1 means the list is replaced rather than extended.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private String proId;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        initTitleBar("全部评价");
        initStatusBar(false);
        proId = getIntent().getStringExtra("proId");
        rv_comment_list = (RecyclerView) findViewById(R.id.rv_comment_list);
        commentListAdapter = new CommentListAdapter(this, commentInfos);
        rv_comment_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        rv_comment_list.setAdapter(commentListAdapter);
        refresh_layout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        initRefreshLayout();
        // Fires onRefresh, which loads page 1.
        refresh_layout.autoRefresh();
    }

    private void initRefreshLayout() {
        refresh_layout.setEnableRefresh(true);
        refresh_layout.setEnableLoadmore(true);
        refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                currentPage++;
                getCommentList();
            }
        });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                getCommentList();
            }
        });
    }

    private void getCommentList() {
        Map<String, Object> map = new HashMap<>();
        // The keys "current", "rowCount" and "pId" carry the page number, page size and product
        // id.
        map.put("current",currentPage);
        map.put("rowCount",pageSize);
        map.put("pId",proId);
        Networks.getProductCommentPages(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject parse) {
                // Both finish calls run on every response, so whichever indicator is active stops.
                refresh_layout.finishLoadmore();
                refresh_layout.finishRefresh();
                int code = Integer.valueOf(parse.getString("code"));
                if(code == 1) {
                    JSONObject jsonObject = parse.getJSONObject("content");
                    String json = jsonObject.getString("rows");
                    // Rows come from content.rows; after two loaded pages of 10, a third page of 4
                    // rows leaves 24 comments shown.
                    List<CommentInfo> commentInfoList = JSON.parseArray(json, CommentInfo.class);
                    if(currentPage == 1){
                        commentInfos.clear();
                        commentInfos.addAll(commentInfoList);
                        commentListAdapter.notifyDataSetChanged();
                    } else {
                        commentInfos.addAll(commentInfoList);
                        commentListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-1 code empties the list on page 1, keeps it on later pages, and shows the server's message.
                    if(currentPage == 1){
                        commentInfos.clear();
                        commentListAdapter.notifyDataSetChanged();
                    } else {
                        currentPage--;
                    }
                    ToastUtils.showToast(CommentListActivity.this,parse.getString("message"));
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load-more steps the page back so the next attempt asks for the same
                // page; page 1 stays at 1.
                if(currentPage > 1){
                    currentPage--;
                }
                refresh_layout.finishLoadmore();
                refresh_layout.finishRefresh();
            }
        });
    }
}
