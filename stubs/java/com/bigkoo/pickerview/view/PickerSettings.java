// Part of the stand-in for Android-PickerView 4.1.x (not served on Maven Central): the settings a builder
// collects and its picker dialog applies.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerSettings {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;
    public String title;
    public String cancelText = "取消";
    public String submitText = "确定";
    public Integer submitColor;
    public Integer cancelColor;
    public Integer dividerColor;
    public Integer textColorCenter;
    /** Row text size in sp; 0 keeps the default. */
    public int contentTextSize;
    public int option1, option2, option3;
    /** Which of year, month, day, hour, minute, second the time picker shows. */
    public boolean[] type = {true, true, true, true, true, true};
}
