/*
 * Shows a web page in a WebView with JavaScript and DOM storage turned on, and links that page to
 * the native scanner. The page calls scan() on the order bridge, which hops to the UI thread, asks
 * for camera permission if needed and starts ScanActivity. onActivityResult then passes the
 * scanned text back into the page. The back key and the title bar's close both walk back through
 * WebView history before finishing, and the page's title replaces the title bar text.
 */
package com.welrator.order.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.welrator.order.R;
import com.welrator.order.constant.Constant;
import com.welrator.order.ui.activity.base.BaseActivity;
import com.welrator.order.utils.LogUtils;

/**
 * 食堂网页：打开 extra "requestUrl" 的页面。页面可通过 JS 对象 order 调用 scan() 扫码，
 * ScanActivity 以结果码 1002、extra "qrData" 返回扫到的内容，再交给页面的 scanResult(text)。
 */
public class WebviewActivity extends BaseActivity {

    /**
     * Request code for ScanActivity; it is separate from the 1002 result code that
     * onActivityResult also checks.
     */
    private static final int REQUEST_SCAN = 1002;
    /**
     * Request code for the camera permission dialog, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 4098;

    private WebView webView;
    private TextView app_title;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_webview;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        initTitleBar("玉环智慧食堂");
        initStatusBar(false);
        app_title = findViewById(R.id.app_title);
        webView = findViewById(R.id.web_view);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport plus overview mode lays the page out at its declared width and zooms it
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links are reloaded through Constant.web() inside this WebView.
                // Returning false for any other scheme lets the WebView handle it itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(Constant.web(url));
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Skips empty titles and titles beginning with http, so a URL shown in place of a
                // real title never replaces the bar text.
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    app_title.setText(title);
                }
            }
        });
        // The page reaches OrderJsBridge as window.order.
        webView.addJavascriptInterface(new OrderJsBridge(), "order");

        // If the extra is missing or empty, nothing is loaded and the page stays blank.
        String url = getIntent().getStringExtra("requestUrl");
        LogUtils.d("requestUrl==" + url);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(Constant.web(url));
        }
    }

    @Override
    public void closeCurrentPage() {
        // The title bar's close steps back one page first, the same way onKeyDown handles the back
        // key.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 先要相机权限再打开扫码页
     */
    private void startScan() {
        // Below API 23 the camera permission is granted at install time, so the runtime check is
        // skipped.
        if (Build.VERSION.SDK_INT >= 23
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            startActivityForResult(new Intent(this, ScanActivity.class), REQUEST_SCAN);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty result array, as when the dialog is interrupted, counts as a denial; the
            // page then receives no scanResult call.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(this, ScanActivity.class), REQUEST_SCAN);
            } else {
                Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or any other result code leaves the page untouched.
        if (requestCode == REQUEST_SCAN && resultCode == 1002 && data != null) {
            String qrData = data.getStringExtra("qrData");
            LogUtils.d("qrData==" + qrData);
            if (qrData != null && webView != null) {
                // JSON 文本即 JS 字符串字面量
                webView.evaluateJavascript("scanResult(" + JSON.toJSONString(qrData) + ")", null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView here stops its page and scripts once the screen goes away.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 页面可调用的方法（window.order）
     */
    private class OrderJsBridge {

        /**
         * WebView calls interface methods on a background thread, so both methods post their work
         * to the UI thread before touching the activity.
         */
        @JavascriptInterface
        public void scan() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startScan();
                }
            });
        }

        @JavascriptInterface
        public void close() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }
}
