/*
 * Loads the merchant's department tree and shows it as a single-choice list: tapping a row marks
 * it selected, shows its name and remembers its index. The right title-bar button requires a
 * choice, stores that row's id and finishes. onPause then posts an EventBus event with code 200
 * carrying the stored id.
 */
package com.welrator.order.ui.activity.disease;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welrator.order.R;
import com.welrator.order.adapter.DiseaseTypeDetailAdapter;
import com.welrator.order.bean.DiseaseType;
import com.welrator.order.bean.EventBusBean;
import com.welrator.order.model.rxjava.BaseObserver;
import com.welrator.order.model.rxjava.Networks;
import com.welrator.order.ui.activity.base.BaseActivity;
import com.welrator.order.utils.SPUtils;
import com.welrator.order.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 疾病类型选择
 */
public class DiseaseTypeDetailActivity extends BaseActivity {

    private RecyclerView rv_disease_type;
    private DiseaseTypeDetailAdapter diseaseTypeAdapter;
    /**
     * Filled from the response's content array, and each item also holds its own selected flag for
     * the adapter.
     */
    private List<DiseaseType> diseaseTypeList = new ArrayList<>();
    private TextView disease_name;
    /**
     * Index of the last tapped row; it defaults to 0 and is read only after the confirm check
     * finds a name shown.
     */
    private int mPosition;
    /**
     * Stays null until confirm is pressed, and is what onPause posts.
     */
    private String departId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_disease_type_detail;
    }

    @Override
    protected void initView() {
        initTitleBar("病种选择");
        initStatusBar(false);

        rv_disease_type = this.findViewById(R.id.rv_disease_type);
        disease_name = this.findViewById(R.id.disease_name);
        diseaseTypeAdapter = new DiseaseTypeDetailAdapter(DiseaseTypeDetailActivity.this, diseaseTypeList, new DiseaseTypeDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Exactly one item ends up selected; for example, tapping row 2 of 4 sets the
                // flags to false, false, true, false, and the full refresh redraws every row with
                // its new state.
                disease_name.setText(diseaseTypeList.get(position).getDepartName());
                mPosition = position;
                for (int i = 0; i < diseaseTypeList.size(); i++) {
                    if (i == position) {
                        diseaseTypeList.get(i).setSelected(true);
                    } else {
                        diseaseTypeList.get(i).setSelected(false);
                    }

                }
                diseaseTypeAdapter.notifyDataSetChanged();
            }
        });
        rv_disease_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_disease_type.setAdapter(diseaseTypeAdapter);

        // Both onNext and onError hide this dialog, so it closes whichever way the request ends.
        showProgressDialog();
        getDiseaseList();
    }

    @Override
    public void initTitleBar(String titleStr) {
        // Runs from initView before disease_name is looked up; the click listener reads it only on
        // a later tap, by which time it is set.
        super.initTitleBar(titleStr);
        RelativeLayout right_rl = this.findViewById(R.id.right_rl2);
        right_rl.setVisibility(View.VISIBLE);
        right_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only onItemClick sets this text, so an empty name means no row was tapped and
                // mPosition would not reflect a choice.
                if (TextUtils.isEmpty(disease_name.getText().toString())) {
                    ToastUtils.showToast(DiseaseTypeDetailActivity.this, "请选择病种类型");
                    return;
                }
                departId = diseaseTypeList.get(mPosition).getId();
                // Finishing leads to onPause, which posts the id just stored.
                finish();
            }
        });
        TextView title_right_tv = this.findViewById(R.id.right_text2);
        title_right_tv.setTextColor(ContextCompat.getColor(this, R.color.color_ff9600));
        title_right_tv.setText("确定");
    }

    private void getDiseaseList() {
        Map<String, Object> map = new HashMap<>();
        // Reads merchantNo through SPUtils with an empty-string default.
        map.put("merchantNo", (String) SPUtils.get(DiseaseTypeDetailActivity.this, "merchantNo", ""));
        Networks.getDepartmentTree(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject s) {
                hideProgressDialog();
                // Code 1 is success; content is parsed as an array of DiseaseType, and a null or
                // empty result leaves the current list unchanged.
                if (Integer.valueOf(s.getString("code")) == 1) {
                    List<DiseaseType> trades = JSON.parseArray(s.getString("content"), DiseaseType.class);
                    if (trades != null && trades.size() > 0) {
                        diseaseTypeList.clear();
                        diseaseTypeList.addAll(trades);
                        diseaseTypeAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any other code empties the list and shows the server's message.
                    diseaseTypeList.clear();
                    diseaseTypeAdapter.notifyDataSetChanged();
                    ToastUtils.showToast(DiseaseTypeDetailActivity.this, s.getString("message"));
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgressDialog();
                // A failed request empties the list, so no earlier rows stay on screen.
                diseaseTypeList.clear();
                diseaseTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posts on every pause, not only after confirm, so departId is null here if confirm was
        // never pressed.
        EventBus.getDefault().post(new EventBusBean<String>(200, departId));
    }
}
