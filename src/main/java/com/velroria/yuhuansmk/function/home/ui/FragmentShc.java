/*
 * Hosts a server-chosen web page inside a fragment and lets that page call back into native code.
 * Each time the fragment is initialised or shown again, it posts a request and loads the returned
 * URL into the WebView. web() runs first and configures the WebView. It also registers the
 * fragment as the JavaScript object "app", so the page can read stored user and device data as
 * JSON strings or open native screens. The field scUrl is shared state: each successful response
 * sets it, and shouldOverrideUrlLoading compares every navigation against its host.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseFragment;
import com.velroria.yuhuansmk.function.auth.activity.AuthOcrActivity;
import com.velroria.yuhuansmk.function.bill.ui.CardBillListActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.CardChargeActivity;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardReq;
import com.velroria.yuhuansmk.function.home.bean.U033Resp;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.present.ShcPresent;
import com.velroria.yuhuansmk.function.home.present.ShcView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.FcunManager;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.intcreator.commmon.android.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentShc extends BaseFragment implements ShcView {
    @BindView(R.id.webview)
    WebView webview;
    ShcPresent present;

    private CommonDialog dialog;
    private String scUrl;

    /**
     * The bundle is empty, so getArguments() returns a non-null but contentless Bundle.
     */
    public static FragmentShc newInstance() {
        Bundle bundle = new Bundle();
        FragmentShc shcFragment = new FragmentShc();
        shcFragment.setArguments(bundle);
        return shcFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shc;
    }

    @Override
    protected void init() {
        present = new ShcPresent(getActivity(), this);
        // Settings, clients and the bridge are in place before the request goes out, so the page
        // loaded from its response already runs with them.
        web();
        getG008();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every return to visibility requests and loads the URL again, replacing whatever page the
        // user had navigated to.
        if (!hidden) {
            getG008();
        }
    }


    /**
     * 懒加载
     */
    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        return new SimpleImmersionProxy(this);
    }

    /**
     * 获取是否使用是使用ImmersionBar
     *
     * @return true 使用ImmersionBar false 不使用
     */
    @Override
    public boolean getImmersionBarEnabled() {
        return true;
    }

    /**
     * 子类可以通过改写此方法进行ImmersionBar的属性设置
     */
    @Override
    public void getInitImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).autoDarkModeEnable(true).fitsSystemWindows(true).init();
    }


    /**
     * Posts a new QueryCardReq to Constant.HOST + "/" + Constant.U033. A result of "0" stores and
     * loads sc_url, any other result toasts the server message, and a transport failure toasts its
     * message.
     */
    private void getG008() {
        QueryCardReq req = new QueryCardReq();
        HttpManager.getInstance(getActivity()).postExecute(req, Constant.HOST + "/" + Constant.U033, new ResultCallBack<U033Resp>() {

            @Override
            public void onSuccess(U033Resp value) {
                if (value.getResult().equals("0")) {
                    // scUrl must be assigned before loading, because shouldOverrideUrlLoading
                    // parses its host on each navigation.
                    scUrl = value.getSc_url();
                    webview.loadUrl(scUrl);

                } else
                    showToast(value.getMsg());
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void Fail(String msg) {
        showToast(msg);
    }

    private void web() {

        WebSettings webSettings = webview.getSettings();

        // SSL choices, history and cache are cleared on every call to web(), so the first load
        // fetches fresh content.
        webview.clearSslPreferences();
        webview.clearHistory();
        webview.clearCache(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed content mode only exists from API 21, so older devices keep their default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //允许运行JS代码
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);//默认关闭，允许通过file url加载的Javascript访问其他file url内容
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //允许打开新窗口
        webSettings.setSupportMultipleWindows(true);                //允许支持多窗口
        webSettings.setAllowFileAccess(true);//允许访问文件
        webSettings.setAllowContentAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        String originAgent = webSettings.getUserAgentString();
        // The default agent string gains the suffix ";yhsmkapp", so an agent "X" becomes
        // "X;yhsmkapp", which the page can test for.
        String finalAgent = originAgent + ";yhsmkapp";
        webSettings.setUserAgentString(finalAgent);


        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        // With a wide viewport and overview mode, the page first shows zoomed out to its full
        // width.
        WebSettings.LayoutAlgorithm layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
        webSettings.setLayoutAlgorithm(layoutAlgorithm);
        webSettings.setLoadWithOverviewMode(true);

        // Exposes the methods annotated @JavascriptInterface as window.app; from API 17 only
        // annotated methods are reachable.
        webview.addJavascriptInterface(this, "app");
        webview.setWebViewClient(new WebViewClient() {

            // 作用：本站网页在webView中继续加载，其他站点的网页交给系统浏览器打开，不带app桥接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For example, with scUrl on host A, a link to host B starts an ACTION_VIEW intent
                // for an outside app. A link on host A, or one whose scheme does not start with
                // "http", is loaded here instead. Both paths return true, so the WebView never
                // handles the URL itself.
                if (url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(scUrl).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验不通过时不继续加载
                handler.cancel();
            }
        });


        // Both overrides only call super, so progress and title changes have no effect here.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);

            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);

            }

        });


    }


    @android.webkit.JavascriptInterface
    public String getUserInfo() {
        JSONObject jsonObject = new JSONObject();

        try {
            RegisterResponly bean = SharePerfUtils.getUserBean(getActivity());
            jsonObject.put("userId", bean.getUserId());
            jsonObject.put("ses_id", bean.getSes_id());
            jsonObject.put("loginName_jm", bean.getLoginName_jm());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();

    }

    @android.webkit.JavascriptInterface
    public void jumpLogin() {
        showCommonDialog();
    }


    @android.webkit.JavascriptInterface
    public void startChange() {
        startActivity(new Intent(getActivity(), CardChargeActivity.class));
    }

    @android.webkit.JavascriptInterface
    public String getDeviceInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sysVersion", "Android" + Build.VERSION.RELEASE);
            jsonObject.put("appVersion", AppUtils.getAppVersionName());
            jsonObject.put("bundleId", AppUtils.getAppPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @android.webkit.JavascriptInterface
    public void jumpRealName() {
        UserMessageResponly bean = SharePerfUtils.getUserMessageBean(getActivity());
        if (bean != null && bean.getVerifyFlag() != null && !bean.getVerifyFlag().equals("0")) {
            startActivity(new Intent(getActivity(), AuthOcrActivity.class));
        }

    }

    @android.webkit.JavascriptInterface
    public void jumpTradeRcoder() {
        startActivity(new Intent(getActivity(), CardBillListActivity.class));

    }

    @android.webkit.JavascriptInterface
    public void jumpChangeAdress() {
        UserMessageResponly bean = SharePerfUtils.getUserMessageBean(getActivity());
        if (bean != null && bean.getVerifyFlag() != null && bean.getVerifyFlag().equals("0")) {
            startActivity(new Intent(getActivity(), AddressChangeActivity.class));
        } else
            new FcunManager(getActivity()).showAuth();
    }

    @Override
    public void getU033Success(U033Resp responly) {
        scUrl = responly.getSc_url();
        webview.loadUrl(scUrl);
    }


}
