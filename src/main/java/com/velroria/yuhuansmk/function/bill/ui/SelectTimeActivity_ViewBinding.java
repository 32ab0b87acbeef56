/*
 * Connects a SelectTimeActivity to its layout: the constructor looks up each view by id, stores it
 * in the activity's fields, and routes clicks on four views to the activity's single onViewClicked
 * handler, which must tell them apart by view id. The views that got listeners are also kept here
 * so unbind can detach them later. The one-argument constructor binds against the activity's
 * window decor view, so it must run after the activity's layout is in place. unbind may be called
 * only once; it clears the activity's fields and the click listeners.
 */
package com.velroria.yuhuansmk.function.bill.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.DatePickerView;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class SelectTimeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null here marks the binding as already cleared.
     */
    private SelectTimeActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners;
     * ly_start, ly_clear and btn_confirm have no matching field in the activity.
     */
    private View lyEndView;
    private View lyStartView;
    private View lyClearView;
    private View btnConfirmView;

    public SelectTimeActivity_ViewBinding(SelectTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectTimeActivity_ViewBinding(final SelectTimeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // quoted text names the field in that error, so the layout must contain every one of these
        // ids.
        target.toolBar = Utils.findRequiredViewAsType(source,  R.id.tool_bar,  "field 'toolBar'",  ToolBar.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source,  R.id.tv_start_time,  "field 'tvStartTime'",  TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source,  R.id.tv_2,  "field 'tv2'",  TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source,  R.id.tv_end_time,  "field 'tvEndTime'",  TextView.class);
        target.dpYear = Utils.findRequiredViewAsType(source,  R.id.dp_year,  "field 'dpYear'",  DatePickerView.class);
        target.dpMonth = Utils.findRequiredViewAsType(source,  R.id.dp_month,  "field 'dpMonth'",  DatePickerView.class);
        target.dpDay = Utils.findRequiredViewAsType(source,  R.id.dp_day,  "field 'dpDay'",  DatePickerView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source,  R.id.radio_group,  "field 'radioGroup'",  RadioGroup.class);
        // ly_end is both stored in lyEnd and made clickable, so it is found once as a plain View
        // and then cast to LinearLayout.
        view = Utils.findRequiredView(source,  R.id.ly_end,  "field 'lyEnd' and method 'onViewClicked'");
        target.lyEnd = Utils.castView(view,  R.id.ly_end,  "field 'lyEnd'",  LinearLayout.class);
        lyEndView = view;
        // The debouncing listener suppresses a second click that arrives right after the first, so
        // a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source,  R.id.ly_start,  "method 'onViewClicked'");
        lyStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source,  R.id.ly_clear,  "method 'onViewClicked'");
        lyClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source,  R.id.btn_confirm,  "method 'onViewClicked'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectTimeActivity target = this.target;
        // Clearing target before the fields means a second unbind call fails here instead of
        // touching already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tvStartTime = null;
        target.tv2 = null;
        target.tvEndTime = null;
        target.dpYear = null;
        target.dpMonth = null;
        target.dpDay = null;
        target.radioGroup = null;
        target.lyEnd = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the activity.
        lyEndView.setOnClickListener(null);
        lyEndView = null;
        lyStartView.setOnClickListener(null);
        lyStartView = null;
        lyClearView.setOnClickListener(null);
        lyClearView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
