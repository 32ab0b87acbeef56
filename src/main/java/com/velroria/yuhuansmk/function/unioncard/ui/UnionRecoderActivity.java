/*
 * Shows a paged list of account transactions grouped by month, ending at a chosen month. init
 * wires the list view and presenter and runs the first query; pull-to-refresh, load-more and the
 * month picker all change the shared page, datetx and list fields and then call query. The
 * presenter answers through queryScuess or Fail. Page 1 replaces the list and later pages are
 * merged onto it by mergeData, while a failed load-more steps page back so the same page is asked
 * for again.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.unioncard.adapter.ReocderAdapter;
import com.velroria.yuhuansmk.function.unioncard.bean.RecoderListReq;
import com.velroria.yuhuansmk.function.unioncard.bean.RecoderListResp;
import com.velroria.yuhuansmk.function.unioncard.present.UnionRecoderPresent;
import com.velroria.yuhuansmk.function.unioncard.present.UnionRecoderView;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UnionRecoderActivity extends BaseActivity implements UnionRecoderView, ReocderAdapter.onClickView {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.date)
    TextView tvdate;
    /**
     * One-based page number sent with every query: load-more raises it, refresh and month picks
     * reset it to 1, and Fail lowers it again.
     */
    int page = 1;
    /**
     * Month in yyyy-MM form sent as the end date; it starts at the current month.
     */
    String datetx;
    /**
     * Month groups shown by the adapter; on page 1 this reference is replaced by the response's
     * own list.
     */
    List<RecoderListResp.DataDTO> list = new ArrayList<>();
    ReocderAdapter adapter;
    UnionRecoderPresent present;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_union_recoder;
    }

    @Override
    protected void init() {
        datetx = getFormatedDateTime(System.currentTimeMillis());
        toolBar.setTitle("专户交易明细");
        toolBar.setBackImage(R.mipmap.back_blick);
        toolBar.back(this);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReocderAdapter(list, this);
        recycle.setAdapter(adapter);
        present = new UnionRecoderPresent(this, this);
        query();
        //刷新
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            list.clear();
            query();
            // The 2000 is a delay in milliseconds before the refresh indicator closes, not a wait
            // for the response; load-more below uses the same delay.
            refreshlayout.finishRefresh(2000);
        });
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            page = page + 1;
            query();
            refreshlayout.finishLoadmore(2000);
        });

        tvdate.setOnClickListener(View -> {

            selecttime(View);
        });
    }

    private void query() {
        RecoderListReq req = new RecoderListReq();
        req.setTrcode(Constant.L007);
        req.setPageNum(String.valueOf(page));
        req.setPageSize("20");
        req.setEndDate(datetx);
        present.query(req);

    }

    @Override
    public void queryScuess(RecoderListResp resp) {
        // Page 1 replaces the whole list, so a refresh or a month change never keeps rows from the
        // earlier query.
        if (page == 1) {
            if (resp.getData().size() == 0) {
                showToast("当前月份暂无数据");
                // 此处需展示当前月份
                String datetime = StringUtils.longToDate(System.currentTimeMillis(), "yyyy年MM月");
                tvdate.setText(datetime);
            }
            list = resp.getData();
        } else {
            // A later page is merged only while page does not pass the server's totalPage;
            // otherwise the response is dropped, but the adapter is still refreshed.
            if (page <= Integer.valueOf(resp.getTotalPage())) {
                List<RecoderListResp.DataDTO> data = resp.getData();
                list = mergeData(list, data);
            }
        }
        adapter.setList(list);
        adapter.notifyDataSetChanged();

    }

    /**
     * 合并数据的方法
     * 需要将数组拼接
     * 当接口返回的月份与当前月份相同时，需要将数据拼接到当前月份中，否则直接添加单独分组
     */
    private List<RecoderListResp.DataDTO> mergeData(List<RecoderListResp.DataDTO> list, List<RecoderListResp.DataDTO> list2) {
        // Pages can split one month across their boundary. For example, if the list ends with
        // month A holding 3 rows and the new page starts with month A holding 2 rows and then
        // month B, the 2 rows join the last group (now 5) and month B is added as a new group. If
        // the two months differ, every new group is appended. The existing list is changed in
        // place and returned.
        if (list2 != null && list2.size() > 0) {
            String month = list.get(list.size() - 1).getMonth();
            String month1 = list2.get(0).getMonth();
            if (month.equals(month1)) {
                if (list2.get(0).getData() != null) {
                    list.get(list.size() - 1).getData().addAll(list2.get(0).getData());
                    for (int i = 1; i < list2.size(); i++) {
                        list.add(list2.get(i));
                    }
                }
            } else {
                for (int i = 0; i < list2.size(); i++) {
                    list.add(list2.get(i));
                }
            }
        }
        return list;
    }

    @Override
    public void Fail(String msg) {
        // Undoes the load-more increment so the next load-more asks for the same page again; page
        // 1 is never lowered.
        if (page > 1) {
            page = page - 1;
        }
        showToast(msg);
    }

    @Override
    public void onclick() {
        selecttime(tvdate);
    }

    //时间选择器
    private void selecttime(View view) {
        // The picker shows only year and month (the first two setType flags). A pick stores the
        // month as yyyy-MM, shows it on the passed view, clears the list and reloads from page 1.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                datetx = getTime(date);
                ((TextView) view).setText(datetx);
                page = 1;
                list.clear();
                query();

            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
        pvTime.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Formats a millisecond time as yyyy-MM; init uses it to start datetx at the current month.
     */
    public static String getFormatedDateTime(long mTime) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy-MM");
        String time = "";
        try {
            time = sDateFormat.format(new Date(mTime + 0));
        } catch (Exception e) {
        }
        return time;
    }
}
