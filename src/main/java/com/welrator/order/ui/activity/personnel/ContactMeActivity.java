/*
 * Shows the service phone number for the selected corp: the stored corp list, kept as a JSON array
 * string, is parsed with fastjson and searched for the entry whose corp number equals the stored
 * cropNo. getTel must run before the text is set, since it is what fills the tel field.
 */
package com.welrator.order.ui.activity.personnel;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.welrator.order.R;
import com.welrator.order.bean.crop.CropInfo;
import com.welrator.order.ui.activity.base.BaseActivity;
import com.welrator.order.utils.SPUtils;

import java.util.List;

//联系我们
public class ContactMeActivity extends BaseActivity {

    private String tel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contact_me;
    }

    @Override
    protected void initView() {
        initTitleBar("联系我们");
        initStatusBar(false);
        TextView service_tel = (TextView) findViewById(R.id.service_tel);
        getTel();
        service_tel.setText(tel);
        TextView service_time = (TextView) findViewById(R.id.service_time);
    }

    /**
     * The loop stops at the first match; when the stored list is empty or no entry matches, tel
     * keeps its previous value, which is null on the first load.
     */
    private void getTel() {
        String cropNo = (String) SPUtils.get(this, "cropNo", "");
        String cropList = (String) SPUtils.get(this, "cropList", "");
        if (!TextUtils.isEmpty(cropList)) {
            List<CropInfo> cropInfoList = JSON.parseArray(cropList, CropInfo.class);
            for (CropInfo cropInfo : cropInfoList) {
                if (cropInfo.getCorpNo().equals(cropNo)) {
                    tel = cropInfo.getTel();
                    break;
                }
            }
        }

    }
}
