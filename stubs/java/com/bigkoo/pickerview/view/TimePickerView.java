// Stand-in for Android-PickerView 4.1.x's TimePickerView (not served on Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * A dialog with a number wheel for each shown field (year, month, day, hour, minute, second),
 * starting at the current time. 确定 hands the date to OnTimeSelectListener; fields not shown keep
 * the current time's value (the day is kept inside the chosen month).
 */
public class TimePickerView extends BasePicker {

    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] values = new int[6];

    public TimePickerView(PickerSettings settings) {
        super(settings);
    }

    private boolean shown(int field) {
        return settings.type == null || (field < settings.type.length && settings.type[field]);
    }

    @Override
    View createContent() {
        Calendar now = Calendar.getInstance();
        values[0] = now.get(Calendar.YEAR);
        values[1] = now.get(Calendar.MONTH) + 1;
        values[2] = now.get(Calendar.DAY_OF_MONTH);
        values[3] = now.get(Calendar.HOUR_OF_DAY);
        values[4] = now.get(Calendar.MINUTE);
        values[5] = now.get(Calendar.SECOND);
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

        LinearLayout row = new LinearLayout(settings.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        for (int f = 0; f < 6; f++) {
            if (!shown(f)) continue;
            final int field = f;
            // Each field here is a platform NumberPicker inside an AlertDialog, where the library
            // draws its own wheels.
            NumberPicker wheel = new NumberPicker(settings.context);
            wheel.setMinValue(ranges[f][0]);
            wheel.setMaxValue(ranges[f][1]);
            wheel.setValue(values[f]);
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[field] = newVal;
                    if (field < 2) fitDay();
                }
            });
            wheels[f] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView unit = new TextView(settings.context);
            unit.setText(UNITS[f]);
            unit.setPadding(0, 0, dp(6), 0);
            row.addView(unit);
        }
        fitDay();
        return row;
    }

    /** Keeps the day within the chosen year and month. */
    private void fitDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (values[2] > max) values[2] = max;
        if (wheels[2] != null) {
            wheels[2].setMaxValue(max);
            wheels[2].setValue(values[2]);
        }
    }

    @Override
    void submit() {
        for (int f = 0; f < 6; f++) {
            if (wheels[f] != null) values[f] = wheels[f].getValue();
        }
        fitDay();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        if (settings.timeSelectListener != null) settings.timeSelectListener.onTimeSelect(c.getTime(), null);
    }
}
