// Stand-in for Android-PickerView 4.1.x's OptionsPickerView (not served on Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A dialog with one to three option columns side by side (the second and third follow the row
 * chosen in the columns before them). 确定 hands the chosen positions to OnOptionsSelectListener.
 * Labels come from IPickerViewData.getPickerViewText(), else from toString().
 */
public class OptionsPickerView<T> extends BasePicker {

    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final int[] selected = new int[3];
    private final List<Column> columns = new ArrayList<>();

    public OptionsPickerView(PickerSettings settings) {
        super(settings);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        options2 = options2Items;
        options3 = options3Items;
        selected[0] = settings.option1;
        selected[1] = settings.option2;
        selected[2] = settings.option3;
        clampSelection(0);
    }

    /** The rows of column c, given the selection in the columns before it. */
    private List<?> rows(int c) {
        if (c == 0) return options1;
        if (c == 1) {
            if (options2 == null || selected[0] >= options2.size()) return Collections.emptyList();
            List<T> l = options2.get(selected[0]);
            return l == null ? Collections.emptyList() : l;
        }
        if (options3 == null || selected[0] >= options3.size()) return Collections.emptyList();
        List<List<T>> byCity = options3.get(selected[0]);
        if (byCity == null || selected[1] >= byCity.size()) return Collections.emptyList();
        List<T> l = byCity.get(selected[1]);
        return l == null ? Collections.emptyList() : l;
    }

    /** Keeps the selection of column `from` and after inside their rows. */
    private void clampSelection(int from) {
        for (int c = from; c < 3; c++) {
            int size = rows(c).size();
            if (selected[c] < 0 || selected[c] >= size) selected[c] = 0;
        }
    }

    private int columnCount() {
        return options3 != null ? 3 : options2 != null ? 2 : 1;
    }

    @Override
    View createContent() {
        LinearLayout row = new LinearLayout(settings.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        columns.clear();
        for (int c = 0; c < columnCount(); c++) {
            Column column = new Column(c);
            columns.add(column);
            // Each column here is a plain scrolling list whose row is chosen by tapping, where the
            // library draws a turning wheel.
            row.addView(column.list, new LinearLayout.LayoutParams(0, dp(240), 1f));
        }
        return row;
    }

    @Override
    void submit() {
        if (settings.optionsSelectListener != null && !options1.isEmpty()) {
            settings.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
    }

    private static String label(Object item) {
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return String.valueOf(item);
    }

    /** One option column: a list whose chosen row is highlighted. */
    private class Column extends BaseAdapter implements AdapterView.OnItemClickListener {
        final int index;
        final ListView list;

        Column(int index) {
            this.index = index;
            list = new ListView(settings.context);
            if (settings.dividerColor != null) {
                list.setDivider(new ColorDrawable(settings.dividerColor));
                list.setDividerHeight(1);
            }
            list.setAdapter(this);
            list.setOnItemClickListener(this);
            list.setSelection(selected[index]);
        }

        @Override
        public int getCount() {
            return rows(index).size();
        }

        @Override
        public Object getItem(int position) {
            return rows(index).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(settings.context);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(dp(4), dp(10), dp(4), dp(10));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, settings.contentTextSize > 0 ? settings.contentTextSize : 16);
            tv.setText(label(getItem(position)));
            boolean chosen = position == selected[index];
            int center = settings.textColorCenter != null ? settings.textColorCenter : Color.BLACK;
            tv.setTextColor(chosen ? center : Color.GRAY);
            tv.setTypeface(chosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tv.setBackgroundColor(chosen ? 0xFFE8E8E8 : Color.TRANSPARENT);
            return tv;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selected[index] = position;
            for (int c = index + 1; c < 3; c++) selected[c] = 0;
            clampSelection(index + 1);
            for (Column column : columns) column.notifyDataSetChanged();
        }
    }
}
