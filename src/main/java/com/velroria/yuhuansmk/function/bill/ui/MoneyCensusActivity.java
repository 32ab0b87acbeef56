/*
 * Shows spending and income statistics for one day, month or year. getMoneyData asks the presenter
 * for data keyed by monthDay and queryType, and moneyOnSuc or moneyOnFailure then refill the
 * stored lists and the total labels. Each response's category list and account list are kept
 * whole, then filtered by their sz flag into the visible lists: "2" appears under the expense
 * heading and "1" under the income heading. The period buttons and the two pickers rewrite
 * monthDay, queryType and startDates before each reload. Tapping any row opens ConsumeActivity,
 * passing those same values.
 */
package com.velroria.yuhuansmk.function.bill.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.bill.adapter.MoneySrAdapter;
import com.velroria.yuhuansmk.function.bill.adapter.MoneyZcAdapter;
import com.velroria.yuhuansmk.function.bill.adapter.MoneyZhAdapter;
import com.velroria.yuhuansmk.function.bill.adapter.MoneyZhTkAdapter;
import com.velroria.yuhuansmk.function.bill.bean.MoneyCensusResponly;
import com.velroria.yuhuansmk.function.bill.present.MoneyCensusPreInter;
import com.velroria.yuhuansmk.function.bill.present.MoneyCensusPresent;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MoneyCensusActivity extends BaseActivity implements MoneyCensusPreInter {

    /**
     * Created in init with this activity as its MoneyCensusPreInter, so it must exist before the
     * first getMoneyData call.
     */
    MoneyCensusPresent present;

    @BindView(R.id.recycle_zc)
    RecyclerView recycle_zc;

    @BindView(R.id.recycle_sr)
    RecyclerView recycle_sr;

    @BindView(R.id.recycle_zh)
    RecyclerView recycle_zh;

    @BindView(R.id.recycle_zh_sr)
    RecyclerView recycle_zh_sr;

    @BindView(R.id.tool_bar)
    ToolBar toolBar;

    @BindView(R.id.ll_zcfl)
    LinearLayout ll_zcfl;

    @BindView(R.id.ll_zhfl)
    LinearLayout ll_zhfl;

    @BindView(R.id.tv_money_all)
    TextView tv_money_all;
    @BindView(R.id.tv_hj_count)
    TextView tv_hj_count;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_type_name)
    TextView tv_type_name;

     MoneyZcAdapter zcAdapter;

     MoneySrAdapter srAdapter;

     MoneyZhAdapter zhAdapter;
     MoneyZhTkAdapter tkAdapter;

    /**
     * Holds the unfiltered entries from the last response's data list; moneyOnSuc clears it first,
     * and each radio switch filters it again.
     */
    List<MoneyCensusResponly.DataBean> dataBeanslist =new ArrayList<>();
    /**
     * Only element 0 is ever read, for the count and amount shown in tv_hj_count and tv_money_all.
     */
    List<MoneyCensusResponly.Data1Bean> data1BeanList =new ArrayList<>();
    List<MoneyCensusResponly.Data2Bean> data2BeanList =new ArrayList<>();

    /**
     * These filtered lists are reused: they are cleared and refilled in place, then handed to the
     * adapters again.
     */
    List<MoneyCensusResponly.DataBean> dataVisBeanslist =new ArrayList<>();
    List<MoneyCensusResponly.Data2Bean> data2VisBeanList =new ArrayList<>();
    Calendar selectedCalender = Calendar.getInstance();
    // 结束时间
    private final int endYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH counts from zero, so January reads 0 and the +1 turns it into 1. This is the
     * form used by the month label and by the cancel string in showMonthTimePicker.
     */
    private final int endmonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private final int enddata = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    /**
     * The period key sent to the presenter. Its format follows queryType: "yyyy-MM-dd" for "03",
     * "yyyy-MM" for "02" and a bare year for "01".
     */
    String monthDay;
    @BindView(R.id.button_zc)
    RadioButton button_zc;
    /**
     * "03" is the day mode, which matches the "yyyy-MM-dd" key that init builds for the first
     * request.
     */
    private String queryType ="03";
    /**
     * startDates and endDates are only forwarded to ConsumeActivity. endDates is empty in month
     * and year mode, and the pickers change only startDates.
     */
    private String startDates;
    private String endDates;
    /**
     * Captured once in init, so the day and month buttons always rebuild their key from the moment
     * the screen opened, not the moment of the click.
     */
    long currentTimeMillis;
    @Override
    protected int getLayoutId() {
        return R.layout.act_money_census;
    }

    @Override
    protected void init() {
        toolBar.setTitle("消费统计");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
        present = new MoneyCensusPresent(this, this);

        // Each of the four lists has its own vertical scrolling turned off through this overridden
        // layout manager.
        recycle_zc.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        recycle_zh.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        recycle_sr.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        recycle_zh_sr.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        // Both category adapters start on the unfiltered list. moneyOnSuc and the radio buttons
        // later pass them filtered lists.
        zcAdapter = new MoneyZcAdapter(dataBeanslist);
        recycle_zc.setAdapter(zcAdapter);

        srAdapter = new MoneySrAdapter(dataBeanslist);
        recycle_sr.setAdapter(srAdapter);

        // The account adapters likewise start on the full data2 list until a response or a radio
        // switch gives them a filtered one.
        zhAdapter = new MoneyZhAdapter(data2BeanList);
        recycle_zh.setAdapter(zhAdapter);

        tkAdapter = new MoneyZhTkAdapter(data2BeanList);
        recycle_zh_sr.setAdapter(tkAdapter);

        //获取当前时间
        tv_time.setText(endYear + "");
        currentTimeMillis = System.currentTimeMillis();
        monthDay = StringUtils.longToDate(currentTimeMillis, "yyyy-MM-dd");
        // The request reads only monthDay and queryType, so startDates and endDates can be set
        // after it. They are read only when a row is tapped.
        getMoneyData();
        startDates = monthDay;
        endDates = monthDay;

        // Category rows send app_type "1" with the entry's app_tr_code_type. Account rows below
        // send "2" with acc_kind. Both kinds also pass the current queryType, dates and the row's
        // sz flag.
        zcAdapter.setMoneyZcCallBack(new MoneyZcAdapter.MoneyZcCallBack() {
            @Override
            public void onMoneyZcItemClicks(MoneyCensusResponly.DataBean dataBean) {

                startActivity(new Intent(MoneyCensusActivity.this, ConsumeActivity.class)
                        .putExtra("app_tr_code_type", dataBean.getApp_tr_code_type())
                        .putExtra("app_type", "1")
                        .putExtra("queryType", queryType)
                        .putExtra("startDate", startDates)
                        .putExtra("endDates",endDates)
                        .putExtra("szflag",dataBean.getSz()));

            }
        });

        // Same extras as the category handler above; only the source list differs.
        srAdapter.setMoneyZcCallBack(new MoneySrAdapter.MoneyZcCallBack() {
            @Override
            public void onMoneyZcItemClicks(MoneyCensusResponly.DataBean dataBean) {

                startActivity(new Intent(MoneyCensusActivity.this, ConsumeActivity.class)
                        .putExtra("app_tr_code_type", dataBean.getApp_tr_code_type())
                        .putExtra("app_type", "1")
                        .putExtra("queryType", queryType)
                        .putExtra("startDate", startDates)
                        .putExtra("endDates",endDates)
                        .putExtra("szflag",dataBean.getSz()));

            }
        });

        // acc_kind is sent under the app_tr_code_type key, so ConsumeActivity tells the two row
        // kinds apart by app_type.
        zhAdapter.setMoneyZhCallBack(new MoneyZhAdapter.MoneyZhCallBack() {
            @Override
            public void onMoneyZhItemClicks(MoneyCensusResponly.Data2Bean data2BeansList) {
                startActivity(new Intent(MoneyCensusActivity.this, ConsumeActivity.class)
                        .putExtra("app_tr_code_type", data2BeansList.getAcc_kind())
                        .putExtra("app_type", "2")
                        .putExtra("queryType", queryType)
                        .putExtra("startDate", startDates)
                        .putExtra("endDates",endDates)
                        .putExtra("szflag",data2BeansList.getSz()));
            }
        });

        tkAdapter.setMoneyZhCallBack(new MoneyZhTkAdapter.MoneyZhCallBack() {
            @Override
            public void onMoneyZhItemClicks(MoneyCensusResponly.Data2Bean data2BeansList) {
                startActivity(new Intent(MoneyCensusActivity.this, ConsumeActivity.class)
                        .putExtra("app_tr_code_type", data2BeansList.getAcc_kind())
                        .putExtra("app_type", "2")
                        .putExtra("queryType", queryType)
                        .putExtra("startDate", startDates)
                        .putExtra("endDates",endDates)
                        .putExtra("szflag",data2BeansList.getSz()));
            }
        });
    }

    private void getMoneyData() {
        // Whichever callback answers hides this dialog.
        showLoadDialog("加载中");
        // The second argument is always an empty string in this class.
        present.getData(monthDay, "", queryType);
    }

    @OnClick({R.id.button1, R.id.button2, R.id.button3, R.id.button_sr, R.id.button_zc, R.id.tv_time})
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.button1:
                //当日
                button_zc.setChecked(true);
                // Day mode hides tv_time, so its picker can't be opened while queryType is "03".
                tv_time.setVisibility(View.GONE);
                queryType ="03";
                String longToDate = StringUtils.longToDate(currentTimeMillis, "yyyy-MM-dd");
                monthDay = longToDate;
                startDates = monthDay;
                endDates = monthDay;
                getMoneyData();
                break;
            case R.id.button2:
                //本月
                button_zc.setChecked(true);
                tv_time.setVisibility(View.VISIBLE);
                queryType ="02";
                // The label uses the unpadded endmonth; for example, month 3 shows as "3月".
                tv_time.setText(endYear + "年" + endmonth + "月");
                String longToDate2 = StringUtils.longToDate(currentTimeMillis, "yyyy-MM");
                monthDay = longToDate2;
                startDates = monthDay;
                endDates = "";
                getMoneyData();
                break;
            case R.id.button3:
                //本年
                button_zc.setChecked(true);
                tv_time.setVisibility(View.VISIBLE);
                queryType ="01";
                tv_time.setText(endYear + "");
                // Year mode sends the bare year, such as the value endYear held when the activity
                // was created.
                monthDay = endYear + "";
                startDates = monthDay;
                endDates = "";
                getMoneyData();
                break;
            case R.id.tv_time:
                // Only month and year modes have a picker. Any other queryType makes this tap do
                // nothing.
                if ("02".equals(queryType)) {
                    showMonthTimePicker(tv_time);
                }else if ("01".equals(queryType)){
                    showTimePicker(tv_time);
                }
                break;
            case R.id.button_sr:
                tv_type_name.setText("收入分类");
                // Totals come from data1 element 0. If data1 is empty, the labels keep whatever
                // text they last had.
                if (data1BeanList!=null&&data1BeanList.size()!=0){
                    tv_hj_count.setText("共收入"+data1BeanList.get(0).getSrCount()+"笔，合计");
                    tv_money_all.setText("￥"+UsualUtils.fenToYuan(data1BeanList.get(0).getSrAmt()));
                }
                recycle_sr.setVisibility(View.VISIBLE);
                recycle_zc.setVisibility(View.GONE);
                // The visible lists are rebuilt from the stored full lists without a new request;
                // only entries whose sz is "1" are kept.
                dataVisBeanslist.clear();
                if (dataBeanslist!=null&&dataBeanslist.size()!=0){
                    for (int i = 0; i < dataBeanslist.size(); i++) {
                        if ("1".equals(dataBeanslist.get(i).getSz())){
                            dataVisBeanslist.add(dataBeanslist.get(i));
                        }
                    }
                }
                // The category header is hidden when no entry matches, so an empty section shows
                // no heading.
                if (dataVisBeanslist.size()==0){
                    ll_zcfl.setVisibility(View.GONE);
                }else {
                    ll_zcfl.setVisibility(View.VISIBLE);
                }
                // srAdapter is given the flag "1" before it gets the filtered list, mirroring the
                // "2" that zcAdapter gets in the expense branch.
                srAdapter.getZcType("1");
                srAdapter.setDataBeanslist(dataVisBeanslist);

                data2VisBeanList.clear();
                recycle_zh_sr.setVisibility(View.VISIBLE);
                recycle_zh.setVisibility(View.GONE);
                // Account entries are filtered the same way into data2VisBeanList and shown
                // through recycle_zh_sr.
                if (data2BeanList!=null&&data2BeanList.size()!=0){
                    for (int i = 0; i < data2BeanList.size(); i++) {
                        if ("1".equals(data2BeanList.get(i).getSz())){
                            data2VisBeanList.add(data2BeanList.get(i));
                        }
                    }
                }
                if (data2VisBeanList.size()==0){
                    ll_zhfl.setVisibility(View.GONE);
                }else {
                    ll_zhfl.setVisibility(View.VISIBLE);
                }
                tkAdapter.setData2BeanList(data2VisBeanList);

                break;
            case R.id.button_zc:
                tv_type_name.setText("支出分类");
                recycle_sr.setVisibility(View.GONE);
                recycle_zc.setVisibility(View.VISIBLE);
                // Expense totals use getZcCount and getZcAmt from the same element 0 that the
                // income branch reads.
                if (data1BeanList!=null&&data1BeanList.size()!=0){
                    tv_hj_count.setText("共支出"+data1BeanList.get(0).getZcCount()+"笔，合计");
                    tv_money_all.setText("￥"+UsualUtils.fenToYuan(data1BeanList.get(0).getZcAmt()));
                }
                recycle_sr.setVisibility(View.GONE);
                recycle_zc.setVisibility(View.VISIBLE);
                zcAdapter.getZcType("2");
                dataVisBeanslist.clear();
                if (dataBeanslist!=null&&dataBeanslist.size()!=0){
                    for (int i = 0; i < dataBeanslist.size(); i++) {
                        // Keeps only sz "2" entries, the same filter moneyOnSuc applies, so
                        // switching back here reproduces the view that the request left.
                        if ("2".equals(dataBeanslist.get(i).getSz())){
                            dataVisBeanslist.add(dataBeanslist.get(i));
                        }
                    }
                }
                if (dataVisBeanslist.size()==0){
                    ll_zcfl.setVisibility(View.GONE);
                }else {
                    ll_zcfl.setVisibility(View.VISIBLE);
                }
                zcAdapter.setDataBeanslist(dataVisBeanslist);

                data2VisBeanList.clear();
                recycle_zh_sr.setVisibility(View.GONE);
                recycle_zh.setVisibility(View.VISIBLE);
                if (data2BeanList!=null&&data2BeanList.size()!=0){
                    for (int i = 0; i < data2BeanList.size(); i++) {
                        if ("2".equals(data2BeanList.get(i).getSz())){
                            data2VisBeanList.add(data2BeanList.get(i));
                        }
                    }
                }
                if (data2VisBeanList.size()==0){
                    ll_zhfl.setVisibility(View.GONE);
                }else {
                    ll_zhfl.setVisibility(View.VISIBLE);
                }
                tkAdapter.setData2BeanList(data2VisBeanList);
                break;
        }
    }


    @Override
    public void moneyOnFailure(String msg) {
        // The stored lists, adapters and totals are left as they were; only the two section
        // headers are hidden.
        hideProgressDialog();
        showToast(msg);
        ll_zcfl.setVisibility(View.GONE);
        ll_zhfl.setVisibility(View.GONE);
    }

    @Override
    public void moneyOnSuc(MoneyCensusResponly moneyCensusResponly) {
        hideProgressDialog();
        // All five lists are cleared before refilling, so a response missing a section leaves that
        // section empty instead of stale.
        dataBeanslist.clear();
        data1BeanList.clear();
        data2BeanList.clear();

        dataVisBeanslist.clear();
        data2VisBeanList.clear();


        // The full list is kept for later radio switches, while only sz "2" entries go to the
        // visible list for the default expense view.
        if (moneyCensusResponly.getData() != null&&moneyCensusResponly.getData().size()!=0) {
            dataBeanslist.addAll(moneyCensusResponly.getData());
            for (int i = 0; i < dataBeanslist.size(); i++) {
                if ("2".equals(dataBeanslist.get(i).getSz())){
                    dataVisBeanslist.add(dataBeanslist.get(i));
                }
            }
        }
        // The header visibility follows the filtered count, not the full count. A response holding
        // only sz "1" entries hides it.
        if (dataVisBeanslist.size()!=0){
            ll_zcfl.setVisibility(View.VISIBLE);
        }else {
            ll_zcfl.setVisibility(View.GONE);
        }

        // Only the first data1 entry is read for the totals. If data1 is null or empty,
        // tv_hj_count and tv_money_all are cleared.
        if (moneyCensusResponly.getData1() != null&&moneyCensusResponly.getData1().size()!=0) {
            data1BeanList.addAll(moneyCensusResponly.getData1());
            tv_hj_count.setText("共支出"+data1BeanList.get(0).getZcCount()+"笔，合计");
            tv_money_all.setText("￥"+UsualUtils.fenToYuan(data1BeanList.get(0).getZcAmt()));
        } else {
            tv_hj_count.setText("");
            tv_money_all.setText("");
        }

        // The same rule applies to data2: the whole list is stored and only sz "2" entries are
        // shown.
        if (moneyCensusResponly.getData2() != null&&moneyCensusResponly.getData2().size()!=0) {
            data2BeanList.addAll(moneyCensusResponly.getData2());
            for (int i = 0; i < data2BeanList.size(); i++) {
                if ("2".equals(data2BeanList.get(i).getSz())){
                    data2VisBeanList.add(data2BeanList.get(i));
                }
            }
        }
        if (data2VisBeanList.size()!=0){
            ll_zhfl.setVisibility(View.VISIBLE);
        }else {
            ll_zhfl.setVisibility(View.GONE);
        }

        // Every success resets the screen to the expense lists and heading, whichever radio was
        // last chosen.
        zcAdapter.getZcType("2");
        recycle_sr.setVisibility(View.GONE);
        recycle_zh_sr.setVisibility(View.GONE);
        recycle_zc.setVisibility(View.VISIBLE);
        recycle_zh.setVisibility(View.VISIBLE);
        tv_type_name.setText("支出分类");
        zcAdapter.setDataBeanslist(dataVisBeanslist);
        zhAdapter.setData2BeanList(data2VisBeanList);
    }
    private void showTimePicker(TextView textView) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picker shows only the year column, so the key is a bare year. The displayed
                // text and monthDay are the same string.
                monthDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy"));
                textView.setText(monthDay);
                startDates = monthDay;
                getMoneyData();
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also reloads, falling back to the year the activity was created in.
                monthDay = endYear+"";
                textView.setText(monthDay);
                startDates = monthDay;
                getMoneyData();
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, false, false, false, false, false})
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setCancelText("取消");

        TimePickerView pickerView = timePickerBuilder.build();
        pickerView.show();
    }

    private void showMonthTimePicker(TextView textView) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The key uses "yyyy-MM" while the label uses "yyyy年MM". Both keep the zero-padded
                // month; for example, month 3 gives "03".
                monthDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM"));
                textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy年MM")));
                startDates = monthDay;
                getMoneyData();
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "%02d" pads the month so this key matches the picker's "yyyy-MM" form; for
                // example, endmonth 3 gives "-03". The label below stays unpadded as "3月".
                monthDay = String.format("%d-%02d", endYear, endmonth);
                textView.setText(endYear + "年" + endmonth + "月");
                startDates = monthDay;
                getMoneyData();
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setCancelText("取消");

        TimePickerView pickerView = timePickerBuilder.build();
        pickerView.show();
    }
}
