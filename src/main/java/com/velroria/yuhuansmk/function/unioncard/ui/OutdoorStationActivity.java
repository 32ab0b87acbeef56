/*
 * Lists stations in a pull-to-refresh list, fetching them ten per page through
 * OutdoorStationPresent, which reports back through getCodeScuess or Fail. The page field is
 * shared by the initial request, the refresh and load-more listeners, and both callbacks. Refresh
 * resets it to 1, load-more raises it, and a failure lowers it again. The success callback reads
 * it to decide whether to replace the rows or append to them.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.unioncard.bean.OurdoorStationReq;
import com.velroria.yuhuansmk.function.unioncard.bean.OutdoorStationResp;
import com.velroria.yuhuansmk.function.unioncard.present.OutdoorStationPresent;
import com.velroria.yuhuansmk.function.unioncard.present.OutdoorStationView;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class OutdoorStationActivity extends BaseActivity implements OutdoorStationView {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    OutdoorStationPresent present;
    /**
     * Page number of the latest request, starting at 1. It must stay in step with the rows shown,
     * since page 1 means replace and any higher page means append.
     */
    int page = 1;
    private List<OutdoorStationResp.DataBean> dataBeanList;
    /**
     * Each row shows a station's name and address taken from its bean.
     */
    private BaseQuickAdapter adapter = new BaseQuickAdapter<OutdoorStationResp.DataBean, BaseViewHolder>(R.layout.item_outdoor_station, dataBeanList) {
        @Override
        protected void convert(BaseViewHolder helper, OutdoorStationResp.DataBean item) {
            helper.setText(R.id.tv_zdname, item.getZd_name());
            helper.setText(R.id.tv_zdaddress, item.getZd_address());
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.act_outdoor_station;
    }

    @Override
    protected void init() {
        toolBar.setTitle("爱心驿站");
        toolBar.setBackImage(R.mipmap.back_blick);
        toolBar.back(this);
        present = new OutdoorStationPresent(this, this);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes getCodeScuess replace the list instead
                // of appending to it.
                page = 1;
                showLoadDialog("加载中...");
                OurdoorStationReq req = new OurdoorStationReq();
                req.trcode = Constant.L009;
                req.setPageNum(page + "");
                req.setPageSize("10");
                present.getL009(req);
            }
        });
        smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request, so when page is 2 the next request asks for page
                // 3. Fail undoes this step.
                page++;
                showLoadDialog("加载中...");
                OurdoorStationReq req = new OurdoorStationReq();
                req.trcode = Constant.L009;
                req.setPageNum(page + "");
                req.setPageSize("10");
                present.getL009(req);
            }
        });
        // The initial load asks for page 1 with the same request fields as the refresh listener.
        showLoadDialog("加载中...");
        OurdoorStationReq req = new OurdoorStationReq();
        req.trcode = Constant.L009;
        req.setPageNum(page + "");
        req.setPageSize("10");
        present.getL009(req);
    }

    @Override
    public void getCodeScuess(OutdoorStationResp resp) {
        hideProgressDialog();
        // Both finish calls are made because this callback cannot tell whether a refresh or a
        // load-more started the request.
        smart.finishLoadmore();
        smart.finishRefresh();
        if (page == 1) {
            adapter.replaceData(resp.getData());
        } else {
            adapter.addData(resp.getData());
        }
    }

    @Override
    public void Fail(String message) {
        hideProgressDialog();
        // Rolls back a failed load-more so that the next pull retries it. If page 3 fails, page
        // returns to 2 and the next load-more asks for 3 again. Page 1 is left alone because
        // refresh always resets it.
        if (page > 1) {
            page--;
        }
        smart.finishLoadmore();
        smart.finishRefresh();
        showToast(message);
    }
}
