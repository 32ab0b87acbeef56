/*
 * Shows a map screen with an address field, a description input, a picture list and a submit
 * button, laid out from activity_apply_point. The only behaviour is opening SearchPointActivity
 * when the address text is tapped, and init sets nothing up.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class ApplyBackPointActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    public ToolBar toolBar;
    @BindView(R.id.map)
    public MapView map;
    @BindView(R.id.notice)
    public TextView notice;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.instroce)
    public EditText instroce;
    @BindView(R.id.list_pic)
    public RecyclerView listPic;
    @BindView(R.id.sumbit)
    public Button sumbit;

    @Override
    protected void init() {

    }

    /**
     * The search screen is started with plain startActivity, so no chosen point comes back as an
     * activity result, and nothing here updates the address field.
     */
    @OnClick({R.id.address})
    public void onBindClick(View v) {
        if (v.getId() == R.id.address) {
            Intent intent = new Intent(ApplyBackPointActivity.this, SearchPointActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_point;
    }
}
