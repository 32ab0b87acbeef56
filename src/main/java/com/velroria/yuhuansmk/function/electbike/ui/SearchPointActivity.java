/*
 * A search screen whose layout supplies a tool bar, a clear icon and a text field. The view
 * binding fills these fields, and clicks on the clear icon reach onBindClick.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class SearchPointActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    public ToolBar toolBar;
    @BindView(R.id.icon_clear)
    public ImageView iconClear;
    @BindView(R.id.sezrch_text)
    public EditText sezrchText;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_point;
    }

    @Override
    protected void init() {
    }


    @OnClick({ R.id.icon_clear})
    public void onBindClick(View v) {
        v.getId();
    }
}
