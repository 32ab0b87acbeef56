/*
 * Shows one merchant's details. init reads a merchant id and an icon URL from the Intent, attaches
 * ImgListAdapter to a vertical list, and asks MerchantDetailPresent for the details. The presenter
 * answers through queryScuess, which fills the name and address, loads the icon and hands the
 * response's activity list to the adapter. The icon address comes from the Intent, not from the
 * response, and it is loaded only once a successful response has arrived.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.unioncard.adapter.ImgListAdapter;
import com.velroria.yuhuansmk.function.unioncard.bean.MerchantDetailReq;
import com.velroria.yuhuansmk.function.unioncard.bean.MerchantDetailResp;
import com.velroria.yuhuansmk.function.unioncard.present.MerchantDetailPresent;
import com.velroria.yuhuansmk.function.unioncard.present.MerchantDetailView;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.ArrayList;
import java.util.List;

public class MechantDetailActivity extends BaseActivity implements MerchantDetailView {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    ImgListAdapter adapter;

    String id, icon_url;

    MerchantDetailPresent present;

    List<MerchantDetailResp.ActivedataDTO> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_detail;
    }

    @Override
    protected void init() {
        // Both extras may be absent. A null id is passed to setBizId unchanged, and a null or
        // empty url skips the icon load in queryScuess.
        id = getIntent().getStringExtra("id");
        icon_url = getIntent().getStringExtra("url");

        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImgListAdapter(list);
        recycle.setAdapter(adapter);

        // The presenter must exist before query runs, because query calls present.query directly.
        present = new MerchantDetailPresent(this, this);
        query();


        toolBar.setTitle("商户详情信息");
        toolBar.setBackImage(R.mipmap.back_blick);
        toolBar.back(this);

    }

    @Override
    public void queryScuess(MerchantDetailResp resp) {
        name.setText(resp.getBizName());
        // The address is shown with a fixed "地址:" prefix, so a null address shows up as the text
        // "null" after it.
        address.setText("地址:" + resp.getBizAddress());
        if (!TextUtils.isEmpty(icon_url)) {
            Glide.with(MechantDetailActivity.this)
                    .load(icon_url).into(img);
        }

        // The field now points at the response's own list, which is then given to the adapter in
        // place of the empty list it was created with.
        list = resp.getActivedata();
        adapter.setList(list);
    }

    private void query() {
        MerchantDetailReq req = new MerchantDetailReq();
        req.setBizId(id);
        req.setTrcode(Constant.L008);
        present.query(req);
    }

    @Override
    public void Fail(String msg) {

    }
}
