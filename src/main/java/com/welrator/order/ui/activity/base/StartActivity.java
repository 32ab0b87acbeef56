/*
 * Shows the start screen, where each of four canteen entries opens WebviewActivity with a URL.
 * Each URL is built from a base address saved in SPUtils, or a built-in default, plus the saved
 * card number. It passes under the "requestUrl" extra. Setting up the view also starts a silent
 * login that stores the returned access token under "token". A separate camera-permission path
 * ends in startScan, which picks the next scan screen from whether a bed address is saved.
 */
package com.welrator.order.ui.activity.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;
import com.welrator.order.R;
import com.welrator.order.model.NetworkBussiness;
import com.welrator.order.model.rxjava.BaseObserver;
import com.welrator.order.model.rxjava.Networks;
import com.welrator.order.ui.activity.ScanActivity;
import com.welrator.order.ui.activity.ScanSuccessActivity;
import com.welrator.order.ui.activity.WebviewActivity;
import com.welrator.order.utils.LogUtils;
import com.welrator.order.utils.SPUtils;
import com.welrator.order.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class StartActivity extends BaseActivity {

    private RelativeLayout commom_food_rl;
    private RelativeLayout love_food_rl;
    private RelativeLayout office_food_rl;
    private RelativeLayout health_food_rl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_start_page;
    }

    @Override
    protected void initView() {
        NetworkBussiness.getInstance(this);

        initTitleBar("玉环智慧食堂");
        initStatusBar(false);

        commom_food_rl = (RelativeLayout) findViewById(R.id.commom_food_rl);
        love_food_rl = (RelativeLayout) findViewById(R.id.love_food_rl);
        office_food_rl = (RelativeLayout) findViewById(R.id.office_food_rl);
        health_food_rl = (RelativeLayout) findViewById(R.id.health_food_rl);

        /**
         * 医院食堂
         */
        commom_food_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cardNo = (String) SPUtils.get(StartActivity.this, "cardNo", "");
                String phone = (String) SPUtils.get(StartActivity.this, "phone", "");

                // A value saved under HTML_DOMAIN_HOSPITAL replaces the default. The default
                // already carries a query string, so the appended "&cardNo=" extends it. With no
                // saved card number the URL simply ends in "&cardNo=".
                String url = (String) SPUtils.get(StartActivity.this, "HTML_DOMAIN_HOSPITAL", "http://203.0.113.1:7001/h5/eatPosition?merchantTypeCode=hospital");
                url += "&cardNo=" + cardNo;
                LogUtils.d(url);
                startActivity(new Intent(StartActivity.this, WebviewActivity.class).putExtra("requestUrl", url));
            }
        });
        /**
         * 爱心食堂
         */
        love_food_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cardNo = (String) SPUtils.get(StartActivity.this, "cardNo", "");
                String phone = (String) SPUtils.get(StartActivity.this, "phone", "");

                String url = (String) SPUtils.get(StartActivity.this, "HTML_DOMAIN_LOVE", "http://203.0.113.1:7001/h5/?merchantTypeCode=love");
                url += "&cardNo=" + cardNo;
                LogUtils.d(url);
                startActivity(new Intent(StartActivity.this, WebviewActivity.class).putExtra("requestUrl", url));
            }
        });
        /**
         * 机关食堂
         */
        office_food_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cardNo = (String) SPUtils.get(StartActivity.this, "cardNo", "");
                String phone = (String) SPUtils.get(StartActivity.this, "phone", "");

                String url = (String) SPUtils.get(StartActivity.this, "HTML_DOMAIN", "http://203.0.113.1:7001/h5/?merchantTypeCode=government");
                // Only this entry adds the phone number as well. For card 123 and no saved phone,
                // the URL ends "&cardNo=123&phone=".
                url += "&cardNo=" + cardNo+"&phone=" + phone;
                LogUtils.d(url);

                // Below Jelly Bean the page is not opened and a toast is shown instead. The
                // hospital and love entries skip this check and always open the page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    startActivity(new Intent(StartActivity.this, WebviewActivity.class).putExtra("requestUrl", url));
                }else{
                    ToastUtils.showToast(StartActivity.this,"正在开发中...");
                }
            }
        });
        /**
         * 学校食堂
         */
        health_food_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cardNo = (String) SPUtils.get(StartActivity.this, "cardNo", "");
                String phone = (String) SPUtils.get(StartActivity.this, "phone", "");

                // Uses the same default and stored-key scheme as the other entries, with the
                // HTML_DOMAIN_STUDENT key and the card number only.
                String url = (String) SPUtils.get(StartActivity.this, "HTML_DOMAIN_STUDENT", "http://203.0.113.1:7001/h5/?merchantTypeCode=student");
                url += "&cardNo=" + cardNo;
                LogUtils.d(url);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    startActivity(new Intent(StartActivity.this, WebviewActivity.class).putExtra("requestUrl", url));
                }else{
                    ToastUtils.showToast(StartActivity.this,"正在开发中...");
                }
            }
        });

        // Runs after the listeners are attached. Taps do not wait for the login reply, so a tap
        // can open a page before the token is saved.
        login();
    }

    /**
     * From API 23 on, camera access is a runtime permission. If it is not yet granted, the scan
     * starts only later from onRequestPermissionsResult, when the 4098 request succeeds. Otherwise
     * it starts at once.
     */
    private void getPermissionToCamera() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //申请CAMERA权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        4098);
            } else {
                startScan();
            }
        } else {
            startScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 4098 can lead to startScan. Any other code falls to the default branch
        // and shows the denial toast.
        switch (requestCode) {
            case 4098:
                // Only the first result is read, matching the single CAMERA permission asked for.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                } else {
                    Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void startScan() {
        // A missing or empty saved bedAddress sends the user to ScanActivity. Any non-empty value
        // goes straight to ScanSuccessActivity.
        String bedAddress = (String) SPUtils.get(this, "bedAddress", "");
        if (TextUtils.isEmpty(bedAddress)) {
            startActivity(new Intent(this, ScanActivity.class));
        } else {
            startActivity(new Intent(this, ScanSuccessActivity.class));
        }
    }

    /**
     * 静默登录
     */
    private void login() {
        Map<String, Object> map = new HashMap<>();

        // The empty-string defaults mean absent values are sent as "" rather than left out of the
        // map.
        String userId = (String) SPUtils.get(this, "userId", "");
        String userName = (String) SPUtils.get(this, "userName", "");
        String phone = (String) SPUtils.get(this, "phone", "");

        map.put("userId", userId);
        // The request key is "username" while the saved preference key is "userName".
        map.put("username", userName);
        map.put("phone", phone);

        Networks.silentLogin(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                // The code arrives as a string and is parsed. Only the value 1 counts as success
                // and leads to the token under content.ACCESS_TOKEN being saved.
                Integer code = Integer.valueOf(jsonObject.getString("code"));
                if (code == 1) {
                    JSONObject content = jsonObject.getJSONObject("content");
                    String tokenStr = content.getString("ACCESS_TOKEN");
                    SPUtils.put(StartActivity.this, "token", tokenStr);
                } else {
                    ToastUtils.showToast(StartActivity.this, "服务异常，请稍后再试");
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors are left to BaseObserver's handling, and no token is written on this
                // path.
                super.onError(e);
            }
        });
    }
}
