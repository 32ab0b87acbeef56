/*
 * Shows a vertical RecyclerView of DiseaseType rows inside the BaseActivity frame, with the layout
 * resource supplied by getContentViewLayoutID and the title bar, status bar, adapter and list
 * wired up in initView. The adapter is given diseaseTypeList, which starts empty, so rows appear
 * only once that list gains items and the adapter is notified.
 */
package com.welrator.order.ui.activity.disease;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrator.order.R;
import com.welrator.order.adapter.DiseaseTypeAdapter;
import com.welrator.order.bean.DiseaseType;
import com.welrator.order.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DiseaseTypeActivity extends BaseActivity {

    private RecyclerView rv_disease_type;
    private DiseaseTypeAdapter diseaseTypeAdapter;
    /**
     * Passed to the adapter at construction and starts empty.
     */
    private List<DiseaseType> diseaseTypeList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_disease_type;
    }

    @Override
    protected void initView() {
        initTitleBar("病种选择");
        initStatusBar(true);

        rv_disease_type = this.findViewById(R.id.rv_disease_type);
        diseaseTypeAdapter = new DiseaseTypeAdapter(DiseaseTypeActivity.this, diseaseTypeList, new DiseaseTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        // Vertical and not reversed, so rows stack top to bottom in list order.
        rv_disease_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        rv_disease_type.setAdapter(diseaseTypeAdapter);
    }
}
