// Stand-in for the RegionSelector library's RegionSelectDialog (com.gklee.regionselector, not served on Maven Central): only the members this app calls.
package com.gklee.regionselector;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that lists one level at a time: the provinces from setProvinceList(); a tapped
 * province, city and zone each ask the listener for the next list; a tapped area calls
 * setOnAreaSelected and closes the dialog. The title shows the choices made so far.
 */
public class RegionSelectDialog {

    private static final String[] STEP_TITLES = {"请选择省份", "请选择城市", "请选择区县", "请选择街道"};

    private final Context context;
    private final RegionLevel level;
    private OnRegionDataSetListener listener;
    private AlertDialog dialog;
    private ArrayAdapter<String> names;
    /** The regions of the level shown now (a copy: the caller may reuse its list objects). */
    private final List<RegionBean> current = new ArrayList<>();
    private final StringBuilder chosen = new StringBuilder();
    private int step;

    public RegionSelectDialog(Context context, RegionLevel level) {
        this.context = context;
        this.level = level;
    }

    public void setOnRegionDataSetListenr(OnRegionDataSetListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        if (listener == null) return;
        ListView list = new ListView(context);
        names = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(names);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(current.get(position));
            }
        });
        dialog = new AlertDialog.Builder(context)
                .setTitle(STEP_TITLES[0])
                .setView(list)
                .setNegativeButton("取消", null)
                .create();
        step = 0;
        chosen.setLength(0);
        showLevel(listener.setProvinceList());
        dialog.show();
    }

    private void choose(RegionBean bean) {
        if (chosen.length() > 0) chosen.append(' ');
        chosen.append(bean.getName());
        switch (step) {
            case 0:
                step = 1;
                showLevel(listener.setOnProvinceSelected(bean));
                break;
            case 1:
                step = 2;
                showLevel(listener.setOnCitySelected(bean));
                break;
            case 2:
                step = 3;
                showLevel(listener.setOnZoneSelected(bean));
                break;
            default:
                dialog.dismiss();
                listener.setOnAreaSelected(bean);
                break;
        }
    }

    private void showLevel(List<RegionBean> regions) {
        current.clear();
        if (regions != null) current.addAll(regions);
        names.clear();
        for (RegionBean r : current) names.add(r.getName());
        names.notifyDataSetChanged();
        dialog.setTitle(chosen.length() == 0 ? STEP_TITLES[step] : chosen + "  " + STEP_TITLES[step]);
    }
}
