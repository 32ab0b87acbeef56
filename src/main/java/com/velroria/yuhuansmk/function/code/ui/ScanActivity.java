/*
 * Hosts a zxing CaptureFragment and routes each decoded text by its content. Depending on what it
 * finds, it returns the text to the caller, posts a sticky ScanEvent, or opens the merchant
 * payment, bike unlock, web view or e-bike screen. A background MyThread counts seconds and shows
 * a toast every 30 seconds while nothing has been decoded. Both a successful decode and onPause,
 * onStop or onDestroy stop it by clearing isRun and interrupting it. The camera permission is
 * checked in init and requested through PermissionDialog, which is sent the permission results
 * from onRequestPermissionsResult, and a button switches the torch on and off through CodeUtils.
 */
package com.velroria.yuhuansmk.function.code.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.bike.activity.OpenLockActivity;
import com.velroria.yuhuansmk.function.electbike.HomeBikeActivity;
import com.velroria.yuhuansmk.function.event.ScanEvent;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.function.merchantpayment.ui.PayActivity;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.wedget.PermissionDialog;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.greenrobot.eventbus.EventBus;

public class ScanActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img_flashlight)
    ImageView imgFlashlight;
    /**
     * Taken from the "scanweb" intent extra; when it is not empty it overrides all content-based
     * routing in onAnalyzeSuccess.
     */
    String scanweb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void init() {
        //判断权限

        judgePermission();
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.item_cream);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        scanweb = getIntent().getStringExtra("scanweb");

        // Only init starts this thread, so once a lifecycle callback stops it, it is not restarted
        // while the activity lives.
        thread = new MyThread();
        thread.start();

    }

    /**
     * Seconds counted since the thread started or since the last timeout toast.
     */
    private int count = 0;
    boolean isRun = true;
    MyThread thread ;
    private class MyThread extends Thread{


        @Override
        public void run() {
            while (isRun){

                try {
                    // An interrupt from a stop path cuts the current sleep short; the loop then
                    // ends because isRun is false by the time it is checked again.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                count++;
                if(count==30){
                    if(isRun){
                        // showToast touches the UI, so it is posted to the main thread from this
                        // worker thread.
                        runOnUiThread(() -> showToast("未检测到二维码信息"));
                        count = 0;
                    }
                }
            }
        }
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // The timeout thread is stopped before routing so no "not detected" toast appears
            // after a successful decode.
            thread.interrupt();
            isRun = false;
            // split takes a regex, so the pipe is escaped to split on a literal "|". For example,
            // "a|b|c" gives three fields and is treated as a bike code below.
            String[] Array = result.split("\\|");

            // The checks run in a fixed order: caller mode first, then the five-field payment
            // format, three fields or the bike prefix, exactly 20 characters, the specific host,
            // and finally any http link.
            if (!TextUtils.isEmpty(scanweb)) {
                if (scanweb.equals("bleweb")) {
                    Intent intent = new Intent();
                    // In "bleweb" mode the raw text is handed back to the caller through
                    // setResult, while "web" mode posts it as a sticky event instead.
                    intent.putExtra("dataBeanStr", result);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (scanweb.equals("web")) {
                    ScanEvent scanEvent = new ScanEvent(result);
                    EventBus.getDefault().postSticky(scanEvent);
                    finish();
                }
            }else if (Array.length == 5&&Array[0].equals("yuHuanShopPay")) {
                // Fields 3 and 4 are passed as the order number and amount. For example,
                // "tag|x|y|N1|500" would give "N1" and "500" if its first field matched the
                // expected tag.
                String businessOrderno = Array[3];
                String orderAmount = Array[4];
                PayActivity.start(ScanActivity.this,businessOrderno,orderAmount);
                finish();
            }else if(Array.length==3||result.startsWith("https://bike.1yw1.cn/c/")){
                Intent intent = new Intent(ScanActivity.this,OpenLockActivity.class);
                // The whole decoded text, not a single field, is passed as bikeno.
                intent.putExtra("bikeno",result);
                startActivity(intent);
                finish();
            }else if(result.length()==20){
                ScanEvent scanEvent = new ScanEvent(result);
                // postSticky keeps the event in EventBus, so a subscriber that registers after
                // this activity finishes still receives it.
                EventBus.getDefault().postSticky(scanEvent);
                finish();
            }else if(result.startsWith("http://yuhuan.diiing.cn")){
                try {
                    String[] arr = result.split("/");
                    if(arr.length>0){
                        // The last path segment becomes the bikeNo query value on Constant.BIKE.
                        // For example, a link ending in "/123" opens Constant.BIKE +
                        // "?bikeNo=123".
                        String restr = arr[arr.length-1];
                        result = Constant.BIKE+"?bikeNo="+restr;
                        CommonWebviewActivity.start(ScanActivity.this,result);
                        finish();
                    }

                }catch (Exception e){

                }
            }else if(result.startsWith("http")){
                if(!result.startsWith("http://luoping-qrcode.luopingtech.com")&&!result.startsWith("https://ebike.citycard.example")){
                    if(result.startsWith("http://ljlapp.cofco.com")||result.startsWith("https://ljlapp.cofco.com")){
                        // Uri.encode escapes the scanned link so that its own "?" and "&" do not
                        // break the outer code parameter.
                        result = Constant.CODEOPEN+"?code="+ Uri.encode(result);
                        CommonWebviewActivity.start(ScanActivity.this,result);
                        finish();
                    }else {
                        //解析二维码/条码成功
                        CommonWebviewActivity.start(ScanActivity.this,result);
                        finish();
                    }

                }else {
                    Uri uri = Uri.parse(result);
                    // getQueryParameter gives null when the link has no carId, and that null is
                    // passed on as bike_no.
                    String carId = uri.getQueryParameter("carId");
                    Intent intent = new Intent(ScanActivity.this, HomeBikeActivity.class);
                    intent.putExtra("bike_no", carId);
                    startActivity(intent);
                    finish();
                }

            }else {
                showToast("请扫描正确二维码");
            }


        }

        @Override
        public void onAnalyzeFailed() {

        }
    };

    @OnClick({R.id.back, R.id.ly_openlight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ly_openlight:
                if (!isopent) {
                    isopent = true;
                    CodeUtils.isLightEnable(true);
                    imgFlashlight.setImageResource(R.mipmap.ic_gbsdt);
                } else {
                    isopent = false;
                    CodeUtils.isLightEnable(false);
                    imgFlashlight.setImageResource(R.mipmap.ic_sdt);
                }
                break;
        }
    }

    private boolean isopent = false;

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 判断摄像头权限
     */
    private void judgePermission() {
        // The dialog is shown only when the camera permission is missing. Granting does nothing
        // more, and denial only shows a toast, with a different message when some permissions are
        // permanently refused.
        String[] permissions = new String[]{Manifest.permission.CAMERA};

        if (!SystemUtils.checkPermissions(context, permissions)) {
            PermissionDialog dialog = new PermissionDialog(this, "权限申请", getString(R.string.phoot_tips), true, permissions, new PermissionDialog.PermissionResultListener() {
                @Override
                public void onAllGranted() {

                }

                @Override
                public void onDenied(boolean shouldShowAll) {
                    if (shouldShowAll)
                        showToast("部分权限被永久拒绝，请前往设置中手动开启");
                    else
                        showToast("需要相关权限才能使用此功能");
                }


            });
            dialog.show();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results is what lets PayBillActivity-style PermissionDialog instances
        // learn the user's choice, since the system sends them to the activity.
        PermissionDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    @Override
    protected void onStop() {
        super.onStop();
        // onPause, onStop and onDestroy all stop the timeout thread, so whichever runs first ends
        // the 30-second toasts.
        thread.interrupt();
        isRun = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        thread.interrupt();
        isRun = false;
    }

    @Override
    protected void onDestroy() {
        thread.interrupt();
        isRun = false;
        super.onDestroy();
    }
}
