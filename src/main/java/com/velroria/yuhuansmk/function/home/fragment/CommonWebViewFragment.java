/*
 * Shows one fixed H5 page in a WebView, using the address that Constant.web builds. It also gives
 * that page a JavaScript bridge named "app". init runs web() to set up settings, clients and the
 * bridge before the first load. After init, the page reloads each time the fragment becomes
 * visible and each time a CommonEvent is posted while the fragment is started. Taps on links to
 * other http(s) addresses open CommonWebviewActivity instead of loading in place.
 */
package com.velroria.yuhuansmk.function.home.fragment;

import android.net.http.SslError;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseFragment;
import com.velroria.yuhuansmk.function.event.CommonEvent;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.intcreator.commmon.android.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonWebViewFragment  extends BaseFragment {
    @Override
    public void getInitImmersionBar() {
    }

    @Override
    public boolean getImmersionBarEnabled() {
        return false;
    }

    @BindView(R.id.webview)
    WebView webview;
    /**
     * Set in init, once the webview field is bound. setUserVisibleHint ignores visibility hints
     * that arrive before then, when webview may still be null.
     */
    private boolean isCreate=false;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_webview;
    }

    @Override
    protected void init() {
        isCreate=true;
        // web() must run before loadUrl so the first load already has JavaScript, the clients and
        // the "app" bridge in place.
        web();
        webview.loadUrl(Constant.web("https://h5.mygolbs.com/yuhuan.html"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The fragment registers in onStart and unregisters here, so CommonEvent reloads only
        // reach a fragment that is started and not paused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the home page on every switch to visible, so returning to this tab always shows
        // a fresh copy.
        if(isVisibleToUser && isCreate){
            webview.loadUrl(Constant.web("https://h5.mygolbs.com/yuhuan.html"));
        }
    }
    /**
     * Posting any CommonEvent reloads the page. MAIN delivery keeps the WebView call on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(CommonEvent event){
        webview.loadUrl(Constant.web("https://h5.mygolbs.com/yuhuan.html"));
    }
    private void web() {
        final WebSettings webSettings = webview.getSettings();
        // SSL choices, back history and the cache, disk files included (true), are all cleared, so
        // each setup starts from a fresh network load.
        webview.clearSslPreferences();
        webview.clearHistory();
        webview.clearCache(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上以兼容模式加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAppCachePath(getActivity().getFilesDir().getAbsolutePath() + "cache/");
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // The suffix is added to the default user agent string, so the page's scripts and server
        // can tell this app apart from a plain browser.
        webSettings.setUserAgentString(webSettings.getUserAgentString()+";yhsmkappAndroid");
        webSettings.setSupportZoom(true);//支持放大缩小
        webSettings.setUseWideViewPort(true);//支持双击缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);
        // Exposes the methods of this fragment marked @JavascriptInterface to page scripts as
        // window.app.
        webview.addJavascriptInterface(this, "app");

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Links whose scheme is not http are swallowed: returning true stops the WebView
                // from loading them, and nothing else handles them. The https test is already
                // covered by startsWith("http").
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    return true;
                } else {
                    // The home address reloads in place. Any other http(s) link, such as an
                    // article link, goes to CommonWebviewActivity, and the return of true keeps it
                    // out of this WebView.
                    if (url.equals(Constant.web("https://h5.mygolbs.com/yuhuan.html"))){
                        view.loadUrl(url);
                        return  true;
                    }
                    CommonWebviewActivity.start(getActivity(),url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                switch (error.getPrimaryError()) {
                    case SslError.SSL_DATE_INVALID: //日期无效的证书
                    case SslError.SSL_EXPIRED://证书过期
                    case SslError.SSL_INVALID://无效的证书
                        break;
                    default:
                        break;
                }
                // Every certificate error ends in cancel, whatever the primary error is, so a page
                // with a rejected certificate is never shown.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, not only the first, so the image resizing
                // reaches each page the fragment loads.
                imgReset();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }
        });
        webview.requestFocusFromTouch();
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });
    }
    /**
     * 页面加载完成之后调用
     */
    private void imgReset() {
        if (webview != null) {
            // Injects a script that sets every img to maxWidth 100% and auto height. Wide images
            // then shrink to the column with their aspect ratio kept. This needs JavaScript, which
            // web() enables.
            webview.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++) " +
                    "{" +
                    "var img = objs[i]; " +
                    " img.style.maxWidth = '100%'; img.style.height = 'auto'; img.style.verticalAlign = 'top';" +
                    "}" +
                    "})()");
        }
    }
/**
 * Called from page script on a WebView background thread. It returns a JSON object with userId,
 * ses_id and loginName_jm from the stored user. If a put fails, the keys added before the failure
 * are still returned.
 */
@JavascriptInterface
    public String getUserInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            RegisterResponly userBean = SharePerfUtils.getUserBean(getContext());
            jsonObject.put("userId", userBean.getUserId());
            jsonObject.put("ses_id", userBean.getSes_id());
            jsonObject.put("loginName_jm", userBean.getLoginName_jm());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

/**
 * Lets the page ask the fragment to show the dialog that showCommonDialog opens.
 */
@JavascriptInterface
public void jumpLogin() {
            showCommonDialog();
    }
@JavascriptInterface
public void closeHtml() {
    // Lets the page close itself by handing MainActivity.class and false to
    // ActivityUtils.finishToActivity.
    ActivityUtils.finishToActivity(MainActivity.class,false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        return null;
    }
}
