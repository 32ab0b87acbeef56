// Stand-in for Android-PickerView 4.1.x's TimePickerBuilder (not served on Maven Central): only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.PickerSettings;
import com.bigkoo.pickerview.view.TimePickerView;

/** Collects the fields and look of a date/time picker; build() makes the picker with these settings. */
public class TimePickerBuilder {

    private final PickerSettings settings = new PickerSettings();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        settings.context = context;
        settings.timeSelectListener = listener;
    }

    /** Shown fields: year, month, day, hour, minute, second (all when never set). */
    public TimePickerBuilder setType(boolean[] type) {
        settings.type = type;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        settings.cancelListener = listener;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        settings.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        settings.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        settings.cancelText = text;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(settings);
    }
}
