/*
 * Shows the bed and merchant for the last scan and leads on to ordering. Every request reads
 * merchantNo or bedId from shared preferences, where the scanner left them. On open, the bed
 * address and the merchant logo and name are fetched at the same time and cached as bedAddress,
 * merchantName and imageSrc. The order button fetches the merchant's canteen list and caches it as
 * "cropList". Only a non-empty list goes on to the ad request, which routes to AdActivity when an
 * image URL exists and to MainActivity otherwise.
 */
package com.welrator.order.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welrator.order.R;
import com.welrator.order.bean.BedInfo;
import com.welrator.order.bean.crop.CropInfo;
import com.welrator.order.model.rxjava.BaseObserver;
import com.welrator.order.model.rxjava.Networks;
import com.welrator.order.ui.activity.base.BaseActivity;
import com.welrator.order.ui.activity.base.MainActivity;
import com.welrator.order.utils.SPUtils;
import com.welrator.order.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanSuccessActivity extends BaseActivity {

    private RelativeLayout back_rl;
    private TextView app_title;
    private ImageView hospital_pic;
    private TextView hospital_name;
    private TextView bed_info;
    private Button goto_order;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_scan_success;
    }

    @Override
    protected void initView() {
        initStatusBar(false, R.color.white);
        back_rl = findViewById(R.id.back_rl);
        back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        app_title = findViewById(R.id.app_title);
        app_title.setText("床位信息");
        hospital_name = findViewById(R.id.hospital_name);
        hospital_pic = findViewById(R.id.hospital_pic);
        bed_info = findViewById(R.id.bed_info);
        goto_order = findViewById(R.id.goto_order);
        goto_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shown here is hidden by the canteen callbacks. On success,
                // getAdvertisingPic shows it again.
                showProgressDialog();
                getMerchantCorpInfos();
            }
        });
        LinearLayout relocation_ll = findViewById(R.id.relocation_ll);
        relocation_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScanSuccessActivity.this, ScanActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Both requests run at once. Only getBedInfo drives the progress dialog, so the dialog
        // closes when the bed reply arrives, whatever the state of the logo reply.
        getBedInfo();
        getLogo();
    }

    @Override
    public int getBackImageRes() {
        return R.mipmap.left_back;
    }

    private void getBedInfo() {
        showProgressDialog();
        Map map = new HashMap<>();
        // With no saved bedId the request still goes out, using an empty id.
        map.put("id", (String) SPUtils.get(ScanSuccessActivity.this, "bedId", ""));
        Networks.getBedById(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                hideProgressDialog();
                // A reply counts as successful only when its "code" string parses to 1.
                if (Integer.valueOf(jsonObject.getString("code")) == 1) {
                    String content = jsonObject.getString("content");
                    // If parsing yields null, neither the label nor the cached address changes.
                    BedInfo bedInfo = JSON.parseObject(content, BedInfo.class);
                    if (bedInfo != null) {
                        SPUtils.put(ScanSuccessActivity.this, "bedAddress", bedInfo.getBedAddress());
                        bed_info.setText(bedInfo.getBedAddress());
                    }
                } else {
                    // The cached address is dropped so that later screens do not show a bed from
                    // an earlier scan.
                    SPUtils.remove(ScanSuccessActivity.this, "bedAddress");
                    ToastUtils.showToast(ScanSuccessActivity.this, jsonObject.getString("message"));
                }
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                SPUtils.remove(ScanSuccessActivity.this, "bedAddress");
                ToastUtils.showToast(ScanSuccessActivity.this, "网络异常，请稍后再试！");
            }
        });

    }

    /**
     * 获取商家部门信息
     */
    private void getMerchantCorpInfos() {
        // With no saved merchantNo the request is sent with an empty value.
        Map map = new HashMap<>();
        map.put("merchantNo", (String) SPUtils.get(ScanSuccessActivity.this, "merchantNo", ""));
        Networks.getMerchantCorpInfos(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                hideProgressDialog();
                // Any code other than 1 shows a timeout toast instead of the server's message.
                if (Integer.valueOf(jsonObject.getString("code")) == 1) {
                    String content = jsonObject.getString("content");
                    List<CropInfo> cropInfoList = JSON.parseArray(content, CropInfo.class);
                    // The raw JSON array text is cached, not the parsed list; for example, a
                    // content of "[]" parses to an empty list and gives the no-canteen toast.
                    if (cropInfoList != null && cropInfoList.size() > 0) {
                        SPUtils.put(ScanSuccessActivity.this, "cropList", content);
                        // This is reached only with at least one canteen, so the ad screen never
                        // opens without a cached "cropList".
                        getAdvertisingPic();
                    } else {
                        ToastUtils.showToast(ScanSuccessActivity.this, "没有获取到食堂信息！");
                    }
                } else {
                    ToastUtils.showToast(ScanSuccessActivity.this, "请求超时，请稍后再试！");
                }
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                ToastUtils.showToast(ScanSuccessActivity.this, "网络异常，请稍后再试！");
            }
        });
    }

    /**
     * Fetches the merchant logo and name. It never shows or hides the progress dialog.
     */
    private void getLogo() {
        Map map = new HashMap<>();
        map.put("merchantNo", (String) SPUtils.get(ScanSuccessActivity.this, "merchantNo", ""));
        Networks.getLogo(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                if (Integer.valueOf(jsonObject.getString("code")) == 1) {
                    String imageSrc = "";
                    String merchantName = "";
                    // If content is missing, both values stay empty: no logo is loaded, the name
                    // reads "未知", and an empty imageSrc is cached.
                    JSONObject content = jsonObject.getJSONObject("content");
                    if (content != null) {
                        imageSrc = content.getString("imageSrc");
                        merchantName = content.getString("merchantName");
                    }
                    // The reply can arrive after the user has left, so Glide is not started on a
                    // finishing activity.
                    if (!TextUtils.isEmpty(imageSrc) && !isFinishing()) {
                        Glide.with(ScanSuccessActivity.this).load(imageSrc).into(hospital_pic);
                    }
                    if (TextUtils.isEmpty(merchantName)) {
                        hospital_name.setText("未知");
                    } else {
                        // The name is cached only when non-empty; an empty name leaves any earlier
                        // cached merchantName in place.
                        SPUtils.put(ScanSuccessActivity.this, "merchantName", merchantName);
                        hospital_name.setText(merchantName);
                    }
                    // The cache is written even when empty, replacing any logo URL from an earlier
                    // merchant.
                    SPUtils.put(ScanSuccessActivity.this, "imageSrc", imageSrc);
                } else {
                    ToastUtils.showToast(ScanSuccessActivity.this, jsonObject.getString("message"));
                    SPUtils.remove(ScanSuccessActivity.this, "merchantName");
                    SPUtils.remove(ScanSuccessActivity.this, "imageSrc");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(ScanSuccessActivity.this, "网络异常，请稍后再试！");
                SPUtils.remove(ScanSuccessActivity.this, "merchantName");
                SPUtils.remove(ScanSuccessActivity.this, "imageSrc");
            }
        });
    }

    /**
     * Every outcome, including errors, navigates onward. Only a non-empty imageSrc leads to
     * AdActivity. This screen is not finished in any branch, so it stays in the back stack.
     */
    private void getAdvertisingPic() {
        showProgressDialog();
        Map map = new HashMap<>();
        map.put("merchantNo", (String) SPUtils.get(ScanSuccessActivity.this, "merchantNo", ""));
        Networks.getAdvertisingPic(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                hideProgressDialog();
                if (Integer.valueOf(jsonObject.getString("code")) == 1) {
                    JSONObject content = jsonObject.getJSONObject("content");
                    if (content != null) {
                        String imageSrc = content.getString("imageSrc");
                        if (!TextUtils.isEmpty(imageSrc)) {
                            Intent intent = new Intent(ScanSuccessActivity.this, AdActivity.class);
                            // AdActivity reads this same "imageSrc" extra to load its picture.
                            intent.putExtra("imageSrc", content.getString("imageSrc"));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ScanSuccessActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(ScanSuccessActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ScanSuccessActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                Intent intent = new Intent(ScanSuccessActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

}
