/*
 * Opened through start with a title and an address as extras, which init reads back. init then
 * sets up the toolbar and its back action and loads the page in a WebView with JavaScript switched
 * on.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.wedget.ToolBar;

/**
 * Shows an agreement page before the user has agreed to it (opened from the launch screen), so the push
 * agent is not started here (see BaseActivity).
 */
public class CommWebviewMainActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Both extras are read back in init, and a null url would be passed to loadUrl unchanged.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, CommWebviewMainActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comm_webview_main;
    }

    @Override
    protected void init() {
        toolBar.setTitle(getIntent().getStringExtra("title"));
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
        webview.getSettings().setJavaScriptEnabled(true);
        // Without a client, a tapped link would be handed to another app; this plain client keeps
        // navigation inside the WebView.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
