/*
 * Shows the stored delivery location: a bed address, a merchant name and a merchant image, each
 * read through SPUtils with an empty-string default when nothing is saved. The screen has its own
 * back row instead of the shared title bar, and finishing is its only action.
 */
package com.welrator.order.ui.activity.personnel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrator.order.R;
import com.welrator.order.ui.activity.base.BaseActivity;
import com.welrator.order.utils.SPUtils;
import com.bumptech.glide.Glide;

/**
 * 地址
 */
public class AdressActivity extends BaseActivity {

    private TextView hospital_name;
    private ImageView hospital_pic;
    private TextView bed_info;
    private RelativeLayout back_rl;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_adress;
    }

    @Override
    protected void initView() {
        initStatusBar(false, R.color.white);

        back_rl = (RelativeLayout) findViewById(R.id.back_rl);

        back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        hospital_name = (TextView) findViewById(R.id.hospital_name);
        hospital_name.setText("玉环");
        hospital_pic = (ImageView) findViewById(R.id.hospital_pic);
        bed_info = (TextView) findViewById(R.id.bed_info);
        String bedAddress = (String) SPUtils.get(AdressActivity.this, "bedAddress", "");
        bed_info.setText(bedAddress);

        String merchantName = (String) SPUtils.get(AdressActivity.this, "merchantName", "");
        String imageSrcStr = (String) SPUtils.get(AdressActivity.this, "imageSrc", "");
        // An empty stored image source falls back to the bundled logo; otherwise Glide loads the
        // stored string, so it may be a URL or any other source Glide accepts.
        if (!TextUtils.isEmpty(imageSrcStr))
            Glide.with(AdressActivity.this).load(imageSrcStr).into(hospital_pic);
        else
            hospital_pic.setImageResource(R.mipmap.yiyuanlogo);

        // The name set here replaces the fixed text written above in every case, with a
        // placeholder shown when no merchant name is stored.
        if (TextUtils.isEmpty(merchantName))
            hospital_name.setText("未知");
        else
            hospital_name.setText(merchantName);

    }
}
