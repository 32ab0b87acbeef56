/*
 * Shows a barcode detail screen built entirely from a UnionCodeResp passed in the launching Intent
 * under the key "bean". The barcode string is drawn as an image through CodeUtils and also printed
 * as text, beside the name, union name and certificate number. Nothing is fetched here, so the
 * screen shows only what that one extra carries.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.unioncard.bean.UnionCodeResp;
import com.velroria.yuhuansmk.utils.CodeUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class BarCodeDetailActivity  extends BaseActivity  {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.img_bar)
    ImageView imgBar;
    @BindView(R.id.code_number)
    TextView codeNumber;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.union_name)
    TextView unionName;
    @BindView(R.id.cert)
    TextView cert;

    UnionCodeResp resp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_union_bar_detail;
    }

    @Override
    protected void init() {
        // The extra must be present and be a UnionCodeResp. If it is missing, resp stays null and
        // the next line throws.
        resp= (UnionCodeResp) getIntent().getSerializableExtra("bean");

        imgBar.setImageBitmap(CodeUtils.createBarcode(resp.getBarcode()));
        name.setText(resp.getName());
        unionName.setText(resp.getLabourname());
        cert.setText(resp.getCertNo());
        codeNumber.setText(resp.getBarcode());

        // The title and back icon are set after the data fields, so a failure above stops init
        // before the toolbar is configured.
        toolBar.setTitle("工惠共富码");
        toolBar.setBackImage(R.mipmap.back_blick);
        toolBar.back(this);


    }
}
