/*
 * Lets the user choose either a day range or a single month using three wheel pickers, then
 * returns the choice to the caller. The pickers write into one shared Calendar, and setDateTime
 * formats it into the start or end label according to the two mode fields. type says which end is
 * being edited, and YMDType says whether days are shown. On confirm, the text in the labels, not
 * the Calendar, decides what is returned: nothing, a start month with an empty end, or a start and
 * end day pair accepted by StringUtils.checkDays. Each result uses CODE_CALLBACK as the result
 * code.
 */
package com.velroria.yuhuansmk.function.bill.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.utils.ToastUtils;
import com.velroria.yuhuansmk.wedget.DatePickerView;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class SelectTimeActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ly_end)
    LinearLayout lyEnd;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.dp_year)
    DatePickerView dpYear;
    @BindView(R.id.dp_month)
    DatePickerView dpMonth;
    @BindView(R.id.dp_day)
    DatePickerView dpDay;

    /**
     * Used both as the result code set here and as the value PayBillFragment checks, so the two
     * must match.
     */
    public static int CODE_CALLBACK = 123;
    private static final int TYPE_START = 0;//选择开始时间
    private static final int TYPE_END = 1;//选择结束时间
    private static final int TYPE_YMD = 0;//选择年月日
    private static final int TYPE_YM = 1;//选择年月

    /**
     * Date formats for the labels: "yyyy-MM-dd" in day mode and "yyyy-MM" in month mode.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdfym = new SimpleDateFormat("yyyy-MM");
    Calendar selectedCalender = Calendar.getInstance();

    /**
     * The year list runs from startYear through the current year inclusive, so its last index is
     * always the current year.
     */
    private final int startYear = 2018, endYear = Calendar.getInstance().get(Calendar.YEAR);
    private final ArrayList<String> years = new ArrayList<>();
    private final ArrayList<String> months = new ArrayList<>();
    private final ArrayList<String> days = new ArrayList<>();
    String chooseTime;
    /**
     * type picks which label setDateTime writes in day mode; month mode always writes the start
     * label.
     */
    private int type = TYPE_START;//选择开始时间
    private int YMDType = TYPE_YMD;//选择年月日

    @Override
    protected int getLayoutId() {
        return R.layout.act_select_time;
    }

    @Override
    protected void init() {
        toolBar.setTitle("选择时间");
        toolBar.setRightTv("取消");
        toolBar.setRightTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                // The mode comes from the checked button's position among the group's children, so
                // the first button maps to day mode (0) and the second to month mode (1).
                for (int j = 0; j < radioGroup.getChildCount(); j++) {
                    if (radioGroup.getChildAt(j).getId() == i) {
                        checkeIdType(j);
                        break;
                    }
                }
            }
        });
        // initTimer must fill the lists before initView hands them to the pickers and sublists
        // them.
        initTimer();
        initView();
    }

    private void initView() {
        chooseTime = sdf.format(selectedCalender.getTime());
        tvStartTime.setText(chooseTime);
        dpYear.setData(years);
        dpMonth.setIsLoop(false);
        dpMonth.setData(months);
        dpDay.setIsLoop(false);
        // The day picker gets only as many entries as the current month has; for a 30-day month
        // that is "1".."30".
        dpDay.setData(days.subList(0, selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH)));

        dpYear.setSelected(years.size() - 1);
        // Calendar.MONTH counts from 0 and the month list starts at "1", so the month index equals
        // the picker position; the day index is the day minus 1.
        dpMonth.setSelected(selectedCalender.get(Calendar.MONTH));
        dpDay.setSelected(selectedCalender.get(Calendar.DAY_OF_MONTH) - 1);
        dpYear.setOnSelectListener(text -> {
            selectedCalender.set(Calendar.YEAR, Integer.parseInt(text));
            setDateTime(selectedCalender, sdf, sdfym);
        });

        dpMonth.setOnSelectListener(text -> {
            // Moving the day to 1 before changing the month stops a lenient Calendar from rolling
            // over; for example, the 31st moved to a 30-day month would otherwise land on the 1st
            // of the next month.
            selectedCalender.set(Calendar.DAY_OF_MONTH, 1);
            // The picker text is the month as shown, 1 to 12, so one is subtracted to get
            // Calendar's 0-based month.
            selectedCalender.set(Calendar.MONTH, Integer.parseInt(text) - 1);
            if (dpDay.getVisibility() == View.VISIBLE) {
                int maxDay = selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH);
                // The day list is cut to the new month's length, for example 28 or 29 entries for
                // February depending on the year.
                dpDay.setData(days.subList(0, maxDay));
                selectedCalender.set(Calendar.DAY_OF_MONTH, 1);
            }
            setDateTime(selectedCalender, sdf, sdfym);
        });

        dpDay.setOnSelectListener(text -> {
            selectedCalender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text));
            setDateTime(selectedCalender, sdf, sdfym);
        });
    }

    private void setDateTime(Calendar selectedCalender, SimpleDateFormat sdf, SimpleDateFormat sdfym) {
        if (YMDType == TYPE_YM) {
            // In month mode the start label is the only one written, whichever end is being
            // edited.
            chooseTime = sdfym.format(selectedCalender.getTime());
            tvStartTime.setText(chooseTime);
        } else {
            chooseTime = sdf.format(selectedCalender.getTime());
            if (type == TYPE_START) {
                tvStartTime.setText(chooseTime);
            } else {
                tvEndTime.setText(chooseTime);
            }
        }
    }

    private void checkeIdType(int index) {
        YMDType = index;
        // Month mode hides the day picker, the end row and tv2, and the start label is reformatted
        // at once to the current mode.
        tv2.setVisibility(index == TYPE_YM ? View.GONE : View.VISIBLE);
        dpDay.setVisibility(index == TYPE_YM ? View.GONE : View.VISIBLE);
        lyEnd.setVisibility(index == TYPE_YM ? View.GONE : View.VISIBLE);
        if (YMDType == TYPE_YMD) {
            chooseTime = sdf.format(selectedCalender.getTime());
            tvStartTime.setText(chooseTime);
        } else {
            chooseTime = sdfym.format(selectedCalender.getTime());
            tvStartTime.setText(chooseTime);
        }
    }

    public void initTimer() {
        for (int i = startYear; i <= endYear; i++) {
            years.add("" + i);
        }
        for (int i = 1; i <= 12; i++) {
            months.add("" + i);
        }
        for (int i = 1; i <= 31; i++) {
            days.add("" + i);
        }
    }

    /**
     * Tapping start or end only changes which label the pickers write to; the pickers keep their
     * position.
     */
    @OnClick({R.id.ly_start, R.id.ly_end, R.id.btn_confirm, R.id.ly_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_start:
                type = TYPE_START;
                break;
            case R.id.ly_end:
                type = TYPE_END;
                // The end label starts as a copy of the last chosen value, so confirming right
                // away gives a range from that date to itself.
                if (tvEndTime.getText().toString().isEmpty()) {
                    tvEndTime.setText(chooseTime);
                }
                break;
            case R.id.btn_confirm:
                Intent intent = new Intent();
                // Both labels empty after a clear returns the result with no extras, which the
                // caller treats as no time filter.
                if (tvEndTime.getText().toString().isEmpty() && tvStartTime.getText().toString().isEmpty()) {
                    setResult(CODE_CALLBACK, intent);
                    finish();
                } else {
                    // Month mode returns only a start month and an empty end string, even if the
                    // end label still holds text from day mode.
                    if (YMDType == TYPE_YM) {
                        intent.putExtra("start", tvStartTime.getText().toString());
                        intent.putExtra("end", "");
                        setResult(CODE_CALLBACK, intent);
                        finish();
                    } else {
                        if (tvEndTime.getText().toString().isEmpty()) {
                            ToastUtils.showLongToast("请选择结束时间");
                        } else if (StringUtils.checkDays(tvStartTime.getText().toString(), tvEndTime.getText().toString()) > 0) {
                            intent.putExtra("start", tvStartTime.getText().toString());
                            intent.putExtra("end", tvEndTime.getText().toString());
                            setResult(CODE_CALLBACK, intent);
                            finish();
                        } else ToastUtils.showLongToast("请选择正确的时间");
                    }
                }
                break;
            case R.id.ly_clear:
                // Clearing empties only the labels; the Calendar and pickers keep their values.
                tvStartTime.setText("");
                tvEndTime.setText("");
                break;
        }
    }
}
