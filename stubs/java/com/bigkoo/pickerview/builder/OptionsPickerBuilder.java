// Stand-in for Android-PickerView 4.1.x's OptionsPickerBuilder (not served on Maven Central): only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.PickerSettings;

/** Collects the look of an options picker; build() makes the picker with these settings. */
public class OptionsPickerBuilder {

    private final PickerSettings settings = new PickerSettings();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        settings.context = context;
        settings.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        settings.title = title;
        return this;
    }

    /** The rows selected when the picker opens (out-of-range values fall back to the first row). */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        settings.option1 = option1;
        settings.option2 = option2;
        settings.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        settings.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        settings.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        settings.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        settings.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sizeSp) {
        settings.contentTextSize = sizeSp;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<T>(settings);
    }
}
