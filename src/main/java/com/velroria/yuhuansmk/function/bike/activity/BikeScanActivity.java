/*
 * Hosts a QR scanning screen. init checks the camera permission, then places a capture fragment in
 * the layout container and hands it the analyze callback. A decoded text that passes the format
 * check is forwarded to OpenLockActivity and this screen closes; any other text only shows a toast
 * asking for a correct code. A tap on the light area toggles the flashlight, and permission
 * results are passed back to the permission helper.
 */
package com.velroria.yuhuansmk.function.bike.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.permisson.PermissionsUtils;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.rxjavamanager.permission.RxPermissionsDelegate;
import com.velroria.yuhuansmk.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

//扫描二维码
public class BikeScanActivity extends BaseActivity {

    @BindView(R.id.img_flashlight)
    ImageView imgFlashlight;
    //判断闪光灯是否点击
    private boolean isopent = false;

    private Camera camera;

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // String.split drops trailing empty parts. So "a|b|c" gives three parts and is
            // accepted, while "a|b|" gives two and is rejected unless it starts with the fixed
            // prefix. The whole scanned text, not one of its parts, is sent on as "bikeno".
            if (result.split("\\|").length == 3 || result.startsWith("https://bike.1yw1.cn/c/")) {
                Intent intent = new Intent(BikeScanActivity.this, OpenLockActivity.class);
                intent.putExtra("bikeno", result);
                startActivity(intent);
                // Finishing here takes the scanner off the back stack, so going back from the lock
                // screen does not return to scanning.
                finish();
            } else {
                ToastUtils.showLongToast("请扫描正确的二维码");
            }
        }

        @Override
        public void onAnalyzeFailed() {
        }
    };

    @Override
    protected void init() {
        judgePermission();

        CaptureFragment captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.item_cream);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().
                replace(R.id.fl_my_container, captureFragment).
                commit();
    }


    @OnClick({R.id.back, R.id.ly_openlight})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.back) {
            finish();

        } else if (i == R.id.ly_openlight) {
            // isopent holds the torch state last requested, and the icon is swapped in the same
            // branch so image and light stay in step.
            if (!isopent) {
                isopent = true;
                CodeUtils.isLightEnable(true);

                imgFlashlight.setImageResource(R.mipmap.ic_gbsdt);
            } else {
                isopent = false;
                CodeUtils.isLightEnable(false);
                imgFlashlight.setImageResource(R.mipmap.ic_sdt);
            }
        }
    }

    //处理权限问题
    private void judgePermission() {
        RxPermissionsDelegate rxPermissionsDelegate = new RxPermissionsDelegate(BikeScanActivity.this);
        // The camera permission is checked only when the delegate reports that runtime permissions
        // need asking; otherwise the fragment is attached with no check.
        boolean b = rxPermissionsDelegate.isShouldRequestPermission();
        if (b) {
            String[] permissions = {
                    Manifest.permission.CAMERA};
            PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
        }
    }

    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
        }

        @Override
        public void forbitPermissons() {
            showToast("您已禁止定位的相关权限，如需要使用请前往手机设置");
        }


        @Override
        public void forbitedPermissons(String[] permisson) {
            showToast("您已禁止定位的相关权限，如需要使用请前往手机设置");
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the helper decide which permissionsResult callback to run.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_bike_scan;
    }
}
