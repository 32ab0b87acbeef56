/*
 * Shows one page in a WebView, and Back walks the page history before it leaves the screen.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;

/**
 * A bare web page for trying out pages: it loads the "url" extra in a WebView with JavaScript on
 * and keeps links inside the page.
 */
public class TestWebviewActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_webview;
    }

    @Override
    protected void init() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes link clicks load in this WebView instead of being handed to
        // another app.
        webview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without the extra, nothing is loaded and the WebView stays blank.
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first; only on the first page does the activity
        // close.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
