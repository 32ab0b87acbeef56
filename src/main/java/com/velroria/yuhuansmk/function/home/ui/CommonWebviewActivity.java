/*
 * Hosts a configurable WebView page and exposes this activity to page script as a bridge named
 * "app". Through it the page drives native features: recharge payments, NFC tag reads, code scans,
 * BLE pairing and command sending, image picking and saving, location, and jumps to other screens.
 * Results go back to the page by running script functions (getscan, getblescan, theDisconnect, or
 * a callback name the page supplied) or through the WebView file-chooser callbacks. Shared fields
 * link the steps: bean spans order, payment and the Alipay result; currentCallback spans
 * appNFCRead and later tag intents; valueCallbackArray spans the chooser and onActivityResult.
 * init must call web() before loading the URL.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDLocation;
import com.example.bluetoothlibrary.BLESPPUtils;
import com.example.bluetoothlibrary.BluetoothManager;
import com.example.bluetoothlibrary.ErrorCode;
import com.google.gson.Gson;
import com.velroria.permisson.PermissionsUtils;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.APP;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.dsbridge.CompletionHandler;
import com.velroria.yuhuansmk.function.auth.activity.AuthOcrActivity;
import com.velroria.yuhuansmk.function.bill.ui.CardBillListActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.CardChargeActivity;
import com.velroria.yuhuansmk.function.cardcharge.bean.DeviceInformation;
import com.velroria.yuhuansmk.function.cardcharge.bean.GetOrderReq;
import com.velroria.yuhuansmk.function.cardcharge.bean.OrderResp;
import com.velroria.yuhuansmk.function.code.ui.ScanActivity;
import com.velroria.yuhuansmk.function.event.CommonEvent;
import com.velroria.yuhuansmk.function.event.ScanBleEvent;
import com.velroria.yuhuansmk.function.event.ScanEvent;
import com.velroria.yuhuansmk.function.event.UpdateWxPayEvent;
import com.velroria.yuhuansmk.function.home.bean.LocationBean;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.bean.WebParam;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.Config;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.BitmapUtil;
import com.velroria.yuhuansmk.utils.FcunManager;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.utils.ToastUtils;
import com.velroria.yuhuansmk.utils.baidu.BaiDuLocationCallBack;
import com.velroria.yuhuansmk.utils.baidu.BaiDuLocationUtils;
import com.velroria.yuhuansmk.utils.pay.PayParams;
import com.velroria.yuhuansmk.utils.pay.PayRequest;
import com.velroria.yuhuansmk.utils.pay.PayResult;
import com.velroria.yuhuansmk.utils.share.ShareUtil;
import com.velroria.yuhuansmk.wedget.CommonBleDialog;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.CommonPopWindow;
import com.velroria.yuhuansmk.wedget.PermissionDialog;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.ActivityUtils;
import com.intcreator.commmon.android.util.AppUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the BLE callback interface because boundBluetooth creates BLESPPUtils with this
 * activity as its listener, so discovery, connection and send events for the paired device all
 * arrive in the onFoundDevice, onConnect*, onSendBytes and onReceiveBytes methods below, often off
 * the main thread.
 */
public class CommonWebviewActivity extends BaseActivity implements BLESPPUtils.OnBluetoothAction, CommonBleDialog.ClickCallsBack {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.ll_user_message)
    LinearLayout ll_user_message;
    private CommonDialog dialog;

    /**
     * The message code payV2's worker thread uses to post the Alipay result map to mHandler. Any
     * other what value falls through to the handler's default case and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    private BLESPPUtils mBLESPPUtils;
    private BluetoothManager mBluetoothManager;
    private DeviceDialogCtrl mDeviceDialogCtrl;
    /**
     * Devices already listed in the pairing dialog. onFoundDevice uses it to drop repeat reports
     * of the same MAC address, and the dialog's refresh button clears it so a new scan can list
     * everything again.
     */
    private ArrayList<BluetoothDevice> mDevicesList = new ArrayList<>();
    //蓝牙名称
    private String deviceName;
    private static final SparseArray<String> URI_PREFIX_MAP = new SparseArray<>();

    static {
        // NDEF URI记录的前缀标识码
        URI_PREFIX_MAP.put(0x00, "");
        URI_PREFIX_MAP.put(0x01, "http://www.");
        URI_PREFIX_MAP.put(0x02, "https://www.");
        URI_PREFIX_MAP.put(0x03, "http://");
        URI_PREFIX_MAP.put(0x04, "https://");
        URI_PREFIX_MAP.put(0x05, "tel:");
        URI_PREFIX_MAP.put(0x06, "mailto:");
    }

    /**
     * Callers must pass the page address here, because init loads the "url" extra and
     * shouldOverrideUrlLoading compares every later navigation's host against it.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CommonWebviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    private ValueCallback<Uri> valueCallback;    // 5.0以下 接收回调图片
    private ValueCallback<Uri[]> valueCallbackArray; // 5.0以上 接收回调图片
    private final int REQUEST_CAMERA = 100;   // 照相
    private final int REQUEST_IMAGE = 101;    // 相册
    /**
     * Read as the fallback camera result in onActivityResult when the returned intent is null, and
     * as the data of the media-scan broadcast in updatePhotos.
     */
    private Uri imageUri;
    /**
     * Name of the page function that appNFCRead registered; handleNfcIntent passes the next tag's
     * text to it. Each appNFCRead call replaces it.
     */
    public String currentCallback;
    /**
     * Set by appRecharge and read again by mHandler after an Alipay result, so a second recharge
     * request started before the first finishes overwrites the redirect target.
     */
    WebParam bean;//支付参数

    /**
     * Created while the activity is being constructed on the main thread, so it binds to the main
     * looper and handleMessage can touch the WebView even though payV2 posts from a worker thread.
     */
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the page is sent to the redirect URL from the recharge
                        // parameters; with no bean or an empty redirect URL the current page
                        // stays.
                        if (bean != null && !TextUtils.isEmpty(bean.getRedirectUrl())) {
                            webview.loadUrl(bean.getRedirectUrl());
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        showToast( "取消充值");
                    } else {
                        showToast("充值失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Receives the result event for the mini-program payment on the main thread. Any nonzero flag
     * shows the failure toast; flag 0 does nothing here because wxPay already loaded the redirect
     * page when it sent the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(UpdateWxPayEvent noticeEvent) {
        if (noticeEvent.getFlag() != 0) {
            showToast( "充值失败");
        }
    }

    @Override
    protected void init() {
        String url;
        // The back arrow walks the WebView history first and closes the screen only when there is
        // nothing to go back to, matching onKeyDown.
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.setLeftImageClickListener(v -> {
            if (!webview.canGoBack()) {
                finish();
            } else {
                webview.goBack();
            }
        });
        toolBar.ShowLeftContent("关闭");
        // The text button closes the screen at once, whatever the page history.
        toolBar.setLeftTvClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Registration is needed before any scan or payment event can arrive; onDestroy is the
        // matching unregister.
        EventBus.getDefault().register(this);
        // web() installs the settings, bridge and clients, so it has to run before the first
        // loadUrl or the first page would load without them.
        web();

        url = getIntent().getStringExtra("url");
        // A missing or empty url extra leaves the WebView blank.
        if (url != null && !url.equals("")) {
            webview.loadUrl(url);
        }

        // Only the page at Constant.TGURL gets the long-press share. Returning false leaves the
        // long press unconsumed, so the context menu registered in web() can still open on an
        // image.
        if (url != null && url.equals(Constant.TGURL)) {
            webview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    screenshot();
                    return false;

                }
            });
        }

        Config.init(this);
        imagePerson = Config.PATH_IMAGE_TEMP_PATH + "cert_person.jpg";

        // The manager is used later by boundBluetooth for checkPhoneBle and by unBoundBluetooth
        // and onDestroy for disconnectBle.
        mBluetoothManager = new BluetoothManager();
        mBluetoothManager.init(this, "PLK_BLE_");


    }

    /**
     * Renders the WebView into a bitmap with view2Bitmap and hands it to ShareUtil; if rendering
     * fails, ShareUtil receives null.
     */
    private void screenshot() {
        new ShareUtil(this,view2Bitmap(webview)).share();
    }

    /**
     * 截图
     *
     * @param view
     * @return
     */
    public static Bitmap view2Bitmap(View view) {
        // Measuring with UNSPECIFIED specs lets the view report its own preferred size, and the
        // layout call resizes it to that size before the drawing cache is built.
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        //调用此方法，系统会绘制一个缓存Bitmap
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null) {
            // The cached bitmap belongs to the view and is replaced on the next cache rebuild, so
            // a separate copy is returned; null is returned if no cache could be drawn.
            return Bitmap.createBitmap(bitmap);
        }
        return null;
    }

    /**
     * Called from onPageFinished, so after every finished load the injected script limits each img
     * element to the page width and keeps its aspect ratio.
     */
    private void imgReset() {
        if (webview != null) {
            webview.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img');" +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];   " +
                    "img.style.maxWidth = '100%'; img.style.height = 'auto'; img.style.verticalAlign = 'top';" +
                    "}" +
                    "})()");
        }
    }

    /**
     * Back goes through page history first. With no history it finishes the activity and still
     * hands the key to the superclass.
     */
    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
        if (KeyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(KeyCode, event);
    }

    /**
     * Clears SSL preferences, history and cache on each setup, so every opening of this screen
     * starts without data left from an earlier page.
     */
    private void web() {
        WebSettings webSettings = webview.getSettings();
        webview.clearSslPreferences();
        webview.clearHistory();
        webview.clearCache(true);
        // Mixed-content mode only exists from API 21, so older systems keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAppCachePath(context.getFilesDir().getAbsolutePath() + "cache/");
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowFileAccess(true);                                                              //设置允许访问文件数据
        webSettings.setAllowContentAccess(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        String userAgentString = webSettings.getUserAgentString();
        webSettings.setUserAgentString(userAgentString + ";" + "yhsmkappAndroid");           //附加Android标识
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // 与js交互
        webview.addJavascriptInterface(this, "app");
        webview.setWebViewClient(new WebViewClient() {
            // 处理alipays协议的串
            public boolean shouldOverrideUrlLoading(WebView view, String url2) {
                // The order of checks matters: app schemes are handed to other apps first, then
                // other non-web schemes are dropped, then web pages on other hosts go to the
                // system browser, and only same-host pages stay here. Alipay links open in the
                // Alipay app; if none can handle them a dialog offers an install page.
                if (url2.startsWith("alipays:") || url2.startsWith("alipay")) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url2)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(CommonWebviewActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                    return true;
                }
                //微信
                else if (url2.startsWith("weixin://wap/pay?")) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url2)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(CommonWebviewActivity.this).setMessage("未检测到微信客户端，请安装后重试。").setNegativeButton("取消", null).show();
                    }
                    return true;
                }
                else if (url2.startsWith("https://wx.tenpay.com")) {
                    /* 微信H5支付：以redirect_url的域名作为Referer重新加载 */
                    Uri uri = Uri.parse(url2);
                    String redirect_url = uri.getQueryParameter("redirect_url");
                    if (redirect_url != null) {
                        uri = Uri.parse(redirect_url);
                        String referer = uri.getScheme() + "://" + uri.getHost();
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", referer);
                        view.loadUrl(url2, extraHeaders);
                    }
                    return true;
                }
                //课后网
                else if (url2.startsWith("netstudy")) {
                    // Links with the netstudy scheme go to the app that handles them, with an
                    // install link offered when none does.
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url2)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(CommonWebviewActivity.this).setMessage("未检测到课后网APP，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://zj.kehou.com/appDown.htm");
                                        startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                    return true;

                } else if (url2.startsWith("wdkhema://")) {
                    // Links with the wdkhema scheme go to the app that handles them; when none
                    // does only a dialog is shown.
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url2)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(CommonWebviewActivity.this)
                                .setMessage("未检测到盒马APP，请安装后重试。")
                                .setNegativeButton("取消", null).show();
                    }
                    return true;
                } else if (!url2.startsWith("http") && !url2.startsWith("https")) {
                    return true;
                }
                //其他站点的网页交给系统浏览器打开，不在带有app桥接的WebView中加载
                else if (!TextUtils.equals(Uri.parse(url2).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost())) {
                    // Hosts are compared exactly with the host of the launch URL, so a subdomain
                    // of the launch host also opens in the browser.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url2)));
                    return true;
                }
                // Same-host pages load in this WebView and keep the bridge.
                view.loadUrl(url2);
                return true;
            }

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            // Runs imgReset after each completed load, including loads reached through redirects.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                imgReset();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        webview.requestFocusFromTouch();
        // Downloads are not handled in the WebView; the file URL is handed to whichever app opens
        // it with ACTION_VIEW.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
        // 长按图片弹出保存菜单
        registerForContextMenu(webview);
        // Stores the last touch position and returns false so the WebView still receives every
        // touch.
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return false;
            }
        });
        // The page title replaces the toolbar title whenever the page reports one.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (toolBar != null) {
                    toolBar.setTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // For Android >= 5.0
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means this activity owns the callback and must answer it once;
                // chooseImage's cancel button and onActivityResult do so with a result or null.
                valueCallbackArray = filePathCallback;
                chooseImage();
                return true;
            }

            // For Android  >= 4.1
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                // Stores the single-Uri callback used by older WebView versions; the popup's
                // cancel button in chooseImage answers it with null.
                CommonWebviewActivity.this.valueCallback = valueCallback;
                chooseImage();
            }
        });
    }

    /**
     * Expects a URL whose query is URL-encoded JSON with a dataString field: the text after the
     * first "?" is decoded, for example "%7B%22dataString%22%3A%22abc%22%7D" becomes
     * {"dataString":"abc"}, and "abc" goes to PayTask.payV2 on a new thread because that call
     * blocks. A URL without "?" or with an empty query shows the failure toast; any parse error is
     * only logged, and the payment result is not used.
     */
    private void startAlipaySDK(String url) {
        String[] split = url.split("\\?");
        if (split.length > 1) {
            String result = null;
            try {
                result = split[1];
                if (TextUtils.isEmpty(result)) {
                    showToast( "调用失败");
                } else {
                    result = URLDecoder.decode(result, "UTF-8");
                    JSONObject jsonObject = new JSONObject(result);
                    final String dataString = jsonObject.getString("dataString");
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(CommonWebviewActivity.this);
                        alipay.payV2(dataString, true);
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast( "调用失败");
        }
    }
    /**
     * 调起第三方app
     */
    private boolean awakenThirdApp(String dataUrl, String errMsg) {
        // Returns false and shows errMsg when no installed activity accepts the URI; otherwise the
        // other app opens and true is returned.
        boolean canWakeup = true;
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri url = Uri.parse(dataUrl);
            intent.setData(url);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            canWakeup = false;
            e.printStackTrace();
            showToast(errMsg);
        }
        return canWakeup;
    }

    private static final String TAG = "Nfc";
    /**
     * Stays null until the page first asks for an NFC read; onResume and onPause check it so
     * foreground dispatch is only toggled after that request.
     */
    public NfcAdapter nfcAdapter;
    /**
     * Created in initNfc and reused by onResume each time the screen comes back to the front.
     */
    private PendingIntent nfcPendingIntent;


    /**
     * 初始化NFC并启用前台调度
     */
    public void initNfc() {
        // A device without NFC or with NFC switched off gets a toast and no dispatch; appNFCRead
        // then reports the error to the page.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            showToast( "设备不支持NFC");
            return;
        }
        if (!nfcAdapter.isEnabled()) {
            showToast( "请前往设置启用NFC");
            return;
        }
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // 扫描到NFC标签时重新投递给当前页面
        Intent intent = new Intent(this, getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The intent is single-top so a scanned tag is delivered to this running instance through
        // onNewIntent instead of opening a second copy. It is mutable so the system can add the
        // tag extras when it fires, and the null filters and tech lists send every tag type here.
        nfcPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, null, null);  // 启用前台调度系统
        }
    }

    /**
     * Handles NDEF and generic tag intents and ignores any other intent. Only non-blank NDEF text
     * reaches the page, so a tag without a text record produces no callback at all.
     */
    private void handleNfcIntent(Intent intent) {
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()) || NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (tag != null) {
                // 读取NFC ID
                String nfcId = StringUtils.byteArrayToHexString(tag.getId());
                String result = "";
                // 读取NDEF数据
                String ndefData = readNdefData(tag);
                if (ndefData != null && !ndefData.trim().isEmpty() && ndefData.trim() != "") {
                    result = ndefData.trim().toString();
                    callJsFunction(currentCallback, result);
                }
            }
        }
    }

    /**
     * 读取NDEF数据
     */
    private String readNdefData(Tag tag) {
        // Returns null for tags without NDEF support, for an empty message, or when reading throws
        // an I/O or format error. The finally block closes the connection on every path once
        // Ndef.get returned a handler; the read-only check only writes a log line.
        String result = null;
        Ndef ndef = Ndef.get(tag);
        if (ndef != null) {
            try {
                // 1. 打开连接
                ndef.connect();

                // 2. 检查标签是否只读
                if (!ndef.isWritable()) {
                    Log.d("NFC", "Tag is read-only");
                }

                // 3. 读取NDEF消息
                NdefMessage ndefMessage = ndef.getNdefMessage();
                if (ndefMessage != null) {
                    result = parseNdefMessage(ndefMessage);
                }
            } catch (IOException | FormatException e) {
                Log.e("NFC", "Error reading NDEF data", e);
            } finally {
                // 4. 关闭连接
                try {
                    ndef.close();
                } catch (IOException e) {}
            }
        }
        return result;
    }


    /**
     * 解析NDEF消息中的文本记录
     */
    private String parseNdefMessage(NdefMessage ndefMessage) {
        // Only well-known text records are read; each is followed by a newline and the final trim
        // removes the last one, so text records "A" and "B" give "A\nB". Other records and records
        // with an unsupported encoding are skipped.
        StringBuilder payload = new StringBuilder();

        for (NdefRecord record : ndefMessage.getRecords()) {
            try {
                if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN &&
                        Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
                    // 文本记录
                    payload.append(parseTextRecord(record)).append("\n");
                }
            } catch (UnsupportedEncodingException e) {
                Log.e("NFC", "Unsupported Encoding", e);
            }
        }

        return payload.toString().trim();
    }

    /**
     * 解析文本记录
     */
    private String parseTextRecord(NdefRecord record) throws UnsupportedEncodingException {
        // The first byte is the status byte: bit 7 (octal 0200) picks UTF-16 over UTF-8, and the
        // low six bits (octal 0077) give the language-code length.
        byte[] payload = record.getPayload();
        // 状态字节
        String textEncoding = ((payload[0] & 0200) == 0) ? "UTF-8" : "UTF-16";
       // 获取语言代码的长度
        int languageCodeLength = payload[0] & 0077;
        // The text starts after the status byte and the language code. Example: payload 0x02 'e'
        // 'n' 'H' 'i' is UTF-8 with a two-byte language code, so decoding starts at offset 3 for 2
        // bytes and gives "Hi".
        return new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);
    }

    /**
     * The first payload byte picks a prefix from URI_PREFIX_MAP and the remaining bytes are
     * appended. A code without an entry returns the whole payload, code byte included; bytes of
     * 0x80 and above widen to negative keys and never match.
     */
    private String parseUriRecord(NdefRecord record) {
        byte[] payload = record.getPayload();
        String prefix = URI_PREFIX_MAP.get(payload[0]);
        if (prefix != null) {
            return prefix + new String(Arrays.copyOfRange(payload, 1, payload.length));
        } else {
            return new String(payload);
        }
    }
    /**
     * Does nothing when either the callback name or the result is empty. JSONObject.quote turns
     * the result into a script string literal, so a"b is passed as "a\"b". The call is posted to
     * the UI thread because the WebView may only be driven from there.
     */
    private void callJsFunction(String callback, String result) {
        if (!TextUtils.isEmpty(callback) && !TextUtils.isEmpty(result)) {
            String js = "javascript:" + callback + "(" + JSONObject.quote(result) + ")";
           runOnUiThread(() -> {
                if (webview != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webview.evaluateJavascript(js, null);
                    } else {
                        webview.loadUrl(js);
                    }
                }
            });
        }
    }


    /**
     * 网页调用读取NFC标签，结果通过回调函数返回
     */
    @JavascriptInterface
    public void appNFCRead(String callbackId) {
        // If NFC is missing or off, the callback receives "ERROR:NFC_NOT_SUPPORTED" at once.
        // Otherwise the callback is only stored and the tag text arrives later through onNewIntent
        // and handleNfcIntent.
        initNfc();
        if (nfcAdapter!=null && nfcAdapter.isEnabled()) {
            currentCallback = callbackId;
            showToast("请将卡片靠近手机NFC区域");
        } else {
            callJsFunction(callbackId, "ERROR:NFC_NOT_SUPPORTED");
        }

    }


    /**
     * 网页确认手写签名，回传签名结果并关闭页面
     */
    @JavascriptInterface
    public void confirmSignature(String handSign) {
        // The raw value is saved to preferences before "undefined" is replaced, so preferences can
        // hold "undefined" while the returned extra holds "1". The caller receives result code
        // 19125 with the handSign extra, then this screen closes.
        SharePerfUtils.putString(getApplicationContext(), "handsignstr", handSign);
        Intent mIntent = new Intent();
        if ("undefined".equals(handSign)) {
            handSign = "1";
        }
        mIntent.putExtra("handSign", handSign);
        setResult(19125, mIntent);
        finish();

    }

    /**
     * 定义一个接口，让web调用这个方法获取用户信息
     */
    @JavascriptInterface
    public String getUserInfo() {
        // Returns userId, ses_id and loginName_jm from the stored user as a JSON string straight
        // to the calling script. If a put fails, the keys added so far are still returned.
        JSONObject object = new JSONObject();
        try {
            RegisterResponly userBean = SharePerfUtils.getUserBean(this);
            object.put("userId", userBean.getUserId());
            object.put("ses_id", userBean.getSes_id());
            object.put("loginName_jm", userBean.getLoginName_jm());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }


    @JavascriptInterface
    public void jumpLogin() {
        showCommonDialog();
    }

    @JavascriptInterface
    public void callPhone(String phone) {
        // An empty number only shows a toast; otherwise a confirmation dialog opens and
        // ACTION_DIAL fills in the dialer without placing the call.
        if (TextUtils.isEmpty(phone)) {
            showToast( "暂无联系电话");
            return;
        }
        showCallDialog(phone);
    }

    @JavascriptInterface
    public void ScanData() {
        // Both scan methods open ScanActivity with the same extra; only the request code differs,
        // and onActivityResult uses 10008 to answer through getscan and 10009 through getblescan.
        startActivityForResult(new Intent(this, ScanActivity.class).putExtra("scanweb", "bleweb"), 10008);

    }

    @JavascriptInterface
    public void ScanBleData() {
        startActivityForResult(new Intent(this, ScanActivity.class).putExtra("scanweb", "bleweb"), 10009);
    }


    /**
     * Delivered by EventBus on the main thread. The page's getscan receives the code text as a
     * quoted string; a null result arrives as the text "null".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResult(ScanEvent noticeEvent) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (TextUtils.isEmpty(noticeEvent.getCode_result())) {
                jsonObject.put("result", "1");
            } else {
                jsonObject.put("result", "0");
                jsonObject.put("data", noticeEvent.getCode_result());
            }
            webview.loadUrl("javascript:getscan(" + JSONObject.quote(String.valueOf(noticeEvent.getCode_result())) + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also delivered on the main thread and also answered through the page's getscan function.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResult(ScanBleEvent noticeEvent) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (TextUtils.isEmpty(noticeEvent.getCode_result())) {
                jsonObject.put("result", "1");
            } else {
                jsonObject.put("result", "0");
                jsonObject.put("data", noticeEvent.getCode_result());
            }
            webview.loadUrl("javascript:getscan(" + noticeEvent.getCode_result() + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void showAndroidToast(Object message) {
        showToast((String) message);
    }

    public void showCallDialog(String phone) {
        // A new dialog is built only when none is open. While one is showing, a second call keeps
        // the existing dialog with its original number and does not show another.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new CommonDialog(this, "提示", "是否要拨打电话" + phone + "?", 0);
            dialog.setPositiveText("确定");
            dialog.setSumbitClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }
            });
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭网页 返回APP
     */
    @JavascriptInterface
    public void closeWeb() {
        // Closes only this screen; onDestroy then releases Bluetooth and posts CommonEvent.
        finish();
    }

    /**
     * 关闭网页 返回首页
     */
    @JavascriptInterface
    public void closeHtml() {
        // Closes activities back to MainActivity through ActivityUtils instead of just this
        // screen.
        ActivityUtils.finishToActivity(MainActivity.class, false);
    }

    /**
     * 开始充值
     */
    @JavascriptInterface
    public void startChange(String cardNo) {
        // An empty card number opens the charge screen without a preset card.
        if (!TextUtils.isEmpty(cardNo)) {
            startActivity(new Intent(this, CardChargeActivity.class).putExtra("card_no", cardNo));
        } else {
            startActivity(new Intent(this, CardChargeActivity.class));
        }
    }

    /**
     * 开始充值 充值多少
     */
    @JavascriptInterface
    public void startChangeAmt(String cardAmt) {
        // Expects JSON with string fields amt and cardNo, e.g. {"amt":"50","cardNo":"123"}.
        // Invalid JSON or a missing key falls back to opening the charge screen with no extras.
        try {
            JSONObject jsonObject = new JSONObject(cardAmt);
            String amt = jsonObject.getString("amt");
            String cardNo = jsonObject.getString("cardNo");
            startActivity(new Intent(this, CardChargeActivity.class).putExtra("card_no", cardNo).putExtra("amt", amt));
        } catch (JSONException e) {
            startActivity(new Intent(this, CardChargeActivity.class));
        }

    }

    /**
     * 网页发起充值，参数为JSON：
     * cardNo:卡号，orderType:订单类型，payWay:支付途径(01:微信，02:支付宝)，rechgAmt:充值金额
     *
     * @param paramsdata
     */
    @JavascriptInterface
    public void appRecharge(String paramsdata) {
        // Starts the recharge chain: JSON into bean, then getorderdetail requests an order, then
        // goPay requests payment parameters and picks the payment channel.
        if (!TextUtils.isEmpty(paramsdata)) {
            bean = new Gson().fromJson(paramsdata, WebParam.class);
            getorderdetail(bean);
        } else {
            showToast("参数错误");
        }
        Log.e("交互", paramsdata);
    }

    /**
     * Sends the O002 order request with the stored user session and the page's card, amount, order
     * type and name. A result of "0" passes the new orderId to goPay; any other result or a
     * transport failure shows the message as a toast.
     */
    public void getorderdetail(WebParam bean) {
        GetOrderReq req = new GetOrderReq();
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        req.trcode = Constant.O002;
        req.userId = userBean.getUserId() + "";
        req.ses_id = userBean.ses_id;
        req.cardNo = bean.getCardNo();
        req.rechgAmt = String.valueOf(bean.getRechgAmt());
        req.orderType = bean.getOrderType();
        req.name = bean.getName();
        HttpManager.getInstance(this).postExecute(req, Constant.HOST + "/" + req.trcode,
                new ResultCallBack<OrderResp>() {
                    @Override
                    public void onSuccess(OrderResp resp) {
                        if (resp.getResult().equals("0")) {
                            goPay(bean, resp.orderId);
                        } else {//获取订单失败
                            showToast(resp.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });

    }

    /**
     * Sends the P001 pay request for the order, with payType fixed at "0". After result "0",
     * payWay "01" goes to wxPay and "02" hands the returned pay string to payV2; any other payWay
     * does nothing further.
     */
    private void goPay(WebParam bean, Long orderId) {
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        PayRequest paybean = new PayRequest();
        paybean.userId = String.valueOf(userBean.getUserId());
        paybean.ses_id = userBean.ses_id;
        paybean.trcode = Constant.P001;
        paybean.orderId = orderId;
        paybean.payType = "0";
        paybean.payWay = bean.getPayWay();
        paybean.orderType = bean.getOrderType();
        paybean.cardNo = bean.getCardNo();
        String pay_way = bean.getPayWay();
        HttpManager.getInstance(context).postExecute(paybean, Constant.HOST + "/" + paybean.trcode, new ResultCallBack<PayParams>() {
            @Override
            public void onSuccess(PayParams resp) {
                if (resp.getResult().equals("0")) {//获取订单成功
                    switch (pay_way) {
                        //01代表微信，02代表支付宝
                        case "01":
                            wxPay(resp, bean);
                            break;
                        case "02":
                            payV2(resp.getPayRequestPara());
                            break;
                    }
                } else {//获取订单失败
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * 支付宝支付业务
     */
    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the payment finishes, so it runs on a new thread. The result
        // map is posted to mHandler with SDK_PAY_FLAG and handled on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Launches the WeChat mini program instead of using the returned pay parameters. The path
     * carries the session and recharge values; for userId 7, ses_id s, cardNo c, rechgAmt 10 and
     * orderType t it is
     * "/pages/WXorder/order?userid=7&ses_id=s&channel=10&cardNo=c&other_money=10&orderType=t".
     */
    public void wxPay(PayParams params, WebParam param) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.wx_appid, false);
        if (api.isWXAppInstalled()) {
            // Requires the installed client's reported API level to reach this constant; below it
            // only a version toast appears.
            if (api.getWXAppSupportAPI() >= 570425345) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = Constant.gh_id; // 填小程序原始id
                RegisterResponly userBean = SharePerfUtils.getUserBean(context);
                req.path = "/pages/WXorder/order?userid=" + userBean.getUserId() + "&ses_id=" + userBean.getSes_id() + "&channel=" + "10" + "&cardNo=" + param.getCardNo() + "&other_money=" + param.getRechgAmt() + "&orderType=" + param.getOrderType();                  //拉起小程序页面的可带参路径
                req.miniprogramType = Constant.MINIPROGRAM_TYPE;// 小程序版本类型
                api.sendReq(req);


                // The redirect page loads right after the request is sent, before any payment
                // outcome is known; wxPayResult later only reports failures.
                if (null != param && !TextUtils.isEmpty(param.getRedirectUrl()))
                    webview.loadUrl(param.getRedirectUrl());
            } else {
                ToastUtils.showLongToast("微信版本过低");
            }
        } else {
            ToastUtils.showLongToast("未安装微信");
        }
    }


    @JavascriptInterface
    public String getDeviceInfo() {
        // Returns OS version, app version name and package name as a JSON string; on Android 13
        // sysVersion reads "Android13", with no space.
        JSONObject object = new JSONObject();
        try {
            object.put("sysVersion", "Android" + Build.VERSION.RELEASE);
            object.put("appVersion", AppUtils.getAppVersionName());
            object.put("bundleId", AppUtils.getAppPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * 实名认证
     */
    @JavascriptInterface
    public void jumpRealName() {
        // Opens OCR verification only when the stored verify flag exists and is not "0"; with no
        // stored bean, no flag or flag "0", nothing happens.
        UserMessageResponly bean = SharePerfUtils.getUserMessageBean(this);
        if (bean != null && bean.getVerifyFlag() != null && !bean.getVerifyFlag().equals("0")) {
            startActivity(new Intent(this, AuthOcrActivity.class));
        }
    }

    /**
     * 交易记录
     */
    @JavascriptInterface
    public void jumpTradeRcoder() {
        startActivity(new Intent(this, CardBillListActivity.class));
    }

    @JavascriptInterface
    public void jumpChangeAdress() {
        UserMessageResponly bean = SharePerfUtils.getUserMessageBean(this);
        // The opposite test of jumpRealName: flag "0" opens the address change screen, and
        // anything else, including a missing bean, opens the verification prompt from FcunManager.
        if (bean != null && bean.getVerifyFlag() != null && bean.getVerifyFlag().equals("0")) {
            startActivity(new Intent(this, AddressChangeActivity.class));
        } else {//实名认证
            new FcunManager(this).showAuth();

        }
    }


    /**
     * 去打开蓝牙
     */
    @JavascriptInterface
    public void openTheBluetooth() {
        // Opens the system Bluetooth settings screen; nothing is reported back to the page.
        startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
    }

    /**
     * 绑定蓝牙
     */
    @JavascriptInterface
    public void boundBluetooth() {
        // Runs on the UI thread because bridge calls arrive on a background thread and the
        // permission request and dialogs need the main thread. The location permissions are
        // requested before any BLE work.
        runOnUiThread(() -> PermissionsUtils.getInstance().chekPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE}, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                int checkPhoneBle = mBluetoothManager.checkPhoneBle(CommonWebviewActivity.this);
                //检查当前设备蓝牙 10000 支持BLE 10001不支持BLE 10002支持BLE且未开启蓝牙
                if (checkPhoneBle == ErrorCode._10000) {
                    // Created with this activity as both context and listener, so every later
                    // Bluetooth callback comes to this class. It must be assigned before
                    // mDeviceDialogCtrl.show, which starts discovery through it.
                    mBLESPPUtils = new BLESPPUtils(CommonWebviewActivity.this, CommonWebviewActivity.this);
                    mBLESPPUtils.enableBluetooth();
                    mBLESPPUtils.setStopString("\r\n");
                    // Enabling is requested once more if the adapter still reports Bluetooth off
                    // after the first request.
                    if (!mBLESPPUtils.isBluetoothEnable()) {
                        mBLESPPUtils.enableBluetooth();
                    }
                    mBLESPPUtils.onCreate();
                    // The dialog lists devices as onFoundDevice reports them; tapping one starts
                    // the connection.
                    mDeviceDialogCtrl = new DeviceDialogCtrl(CommonWebviewActivity.this);
                    mDeviceDialogCtrl.show();
                } else if (checkPhoneBle == ErrorCode._10001) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("当前设备不具备蓝牙功能!");
                        }
                    });
                } else if (checkPhoneBle == ErrorCode._10002) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast( "当前设备未开启蓝牙功能!");
                        }
                    });
                }
            }

            @Override
            public void forbitedPermissons(String[] permissons) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast( "您已禁止定位的相关权限，如需要使用请前往手机设置");
                    }
                });
            }

            @Override
            public void forbitPermissons() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast( "您已禁止定位的相关权限，如需要使用请前往手机设置");
                    }
                });
            }
        }));


    }

    /***
     * 解绑
     * */
    @JavascriptInterface
    public void unBoundBluetooth() {
        // Nulling mBLESPPUtils makes readBluetooth ask for a new connection and lets onDestroy
        // skip it.
        mBluetoothManager.disconnectBle();
        if (mBLESPPUtils != null) {
            mBLESPPUtils.onDestroy();
            mBLESPPUtils = null;
        }
    }


    /**
     * 调起地图
     */
    @JavascriptInterface
    public void callMap(String callMapParams) {
        // Expects JSON with lat_bd, lng_bd and biz_address. With the Baidu Maps app installed the
        // marker opens there directly; otherwise a dialog asks first and then opens the web marker
        // page in a browser.
        LocationBean bean = new Gson().fromJson(callMapParams.toString(), LocationBean.class);
        String latBd = bean.getLat_bd();
        String lngBd = bean.getLng_bd();
        String address = bean.getBiz_address();
        Intent intent = new Intent();
        //先判断是否有百度地图
        if (SystemUtils.isAppAvailable(this, "com.baidu.BaiduMap")) {
            //如果有百度地图，直接跳转
            intent.setData(Uri.parse("baidumap://map/marker?location=" + latBd + "," + lngBd + "&title=" + address + "&src=andr.example.cardapp"));
            startActivity(intent);
        } else {
            //没有百度地图，则跳转浏览器
            showCommonMapDialog(v -> {
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("http://api.map.baidu.com/marker?location=" + latBd + "," + lngBd + "&title=" + address + "&content=" + address + "&output=html&src=andr.example.cardapp"));
                startActivity(intent);
            });
        }
    }

    /**
     * 扫描到NFC时，系统主动调用onNewIntent(Intent)
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Because the NFC pending intent is single-top, tag scans arrive here. setIntent is not
        // called, so getIntent() still returns the launch intent and its url keeps driving the
        // host check in shouldOverrideUrlLoading.
        super.onNewIntent(intent);
        // 检测到NFC标签
        handleNfcIntent(intent);
    }

    /**
     * Menu item id shared by onCreateContextMenu and onContextItemSelected.
     */
    private static final int MENU_SAVE_IMAGE = 1001;
    /**
     * Set by each long press on an image and read when the save item is chosen.
     */
    private String longPressImageUrl = "";
    private boolean isBase64Image = false; // 标识当前处理的是否为Base64格式
    /**
     * Updated by the WebView touch listener on every touch.
     */
    private float lastTouchX = 0;
    private float lastTouchY = 0;
    /**
     * The menu gets its save item only when the long-pressed element is an image or an image
     * inside a link and its source is not empty; for other elements the menu stays empty and
     * nothing is shown.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        WebView webView = (WebView) v;
        WebView.HitTestResult result = webView.getHitTestResult();

        if (result != null) {
            int type = result.getType();
            if (type == WebView.HitTestResult.IMAGE_TYPE ||
                    type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

                String imageUrl = result.getExtra();
                if (!TextUtils.isEmpty(imageUrl)) {
                    // 保存图片URL或Base64数据
                    longPressImageUrl = imageUrl;
                    isBase64Image = imageUrl.startsWith("data:image");

                    menu.setHeaderTitle("保存图片");
                    menu.add(0, MENU_SAVE_IMAGE, 0, "保存到相册");
                }
            }
        }
    }


    /**
     * Saves the last long-pressed image; the item is consumed even when no URL was recorded.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SAVE_IMAGE) {
            if (!TextUtils.isEmpty(longPressImageUrl)) {
                saveImageFromUrl(longPressImageUrl);
            }
            return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * With storage permissions already granted the save starts at once; otherwise PermissionDialog
     * asks and starts the same save only when all are granted. In both cases doSaveImage runs on a
     * new thread because it may download the image.
     */
    private void saveImageFromUrl(final String imageUrl) {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (SystemUtils.checkPermissions(context, permissions)) {
            showLoadDialog("正在保存");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    doSaveImage(imageUrl);
                }
            }).start();
        } else {
            PermissionDialog permissionDialog = new PermissionDialog(this,
                    "权限申请",
                    "需要存储权限才能保存图片",
                    true,
                    permissions,
                    new PermissionDialog.PermissionResultListener() {
                        @Override
                        public void onAllGranted() {
                            // 所有权限都已授权，开始保存
                            showLoadDialog("正在保存");
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    doSaveImage(imageUrl);
                                }
                            }).start();
                        }

                        @Override
                        public void onDenied(boolean isAllDeniedPermanently) {
                            if (isAllDeniedPermanently) {
                                showToast("部分权限被永久拒绝，请前往设置中手动开启");
                            } else {
                                showToast("需要存储权限才能保存图片");
                            }
                        }
                    }
            );
            permissionDialog.show();
        }
    }

    /**
     * Forwards permission results to PermissionDialog's static handler, which is how its
     * onAllGranted and onDenied callbacks receive the answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs on a worker thread, so every dialog and toast update is sent back with runOnUiThread.
     */
    private void doSaveImage(String imageUrl) {
        try {
            Bitmap bitmap;

            // 处理Base64图片
            if (imageUrl != null && imageUrl.startsWith("data:image")) {
                // 提取Base64数据
                String base64Data = imageUrl.substring(imageUrl.indexOf(",") + 1);
                // 解码为Bitmap
                byte[] imageBytes = Base64.decode(base64Data, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            } else {
                // 处理URL图片
                bitmap = BitmapUtil.getBitmap(imageUrl);
            }

            // A download or decode that yields no bitmap closes the progress dialog and shows the
            // load-failure toast.
            if (bitmap == null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        showToast("图片加载失败");
                    }
                });
                return;
            }

            boolean success = BitmapUtil.saveImageToGallery(context, bitmap);
            // The bitmap is recycled after saving and is not used afterwards.
            bitmap.recycle();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideProgressDialog();
                    showToast(success ? "图片已保存到相册" : "图片保存失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideProgressDialog();
                    showToast("图片保存失败");
                }
            });
        }
    }


    /**
     * Foreground dispatch only works while the activity is in front, so it is turned back on each
     * time the screen resumes, paired with the disable in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (nfcAdapter !=null){
            nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, null, null);
        }

    }

    /**
     * Turns off foreground dispatch while the screen is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 页面暂停时禁用前台调度
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    /**
     * Releases the BLE helper and manager, then unregisters from EventBus before posting
     * CommonEvent, so other subscribers are told this screen closed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBLESPPUtils != null) {
            mBLESPPUtils.onDestroy();
        }
        if (mBluetoothManager != null) {
            mBluetoothManager.disconnectBle();
        }
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new CommonEvent());
    }

    /**
     * 向已连接的蓝牙设备发送指令
     *
     * @param bleInstruction
     */

    @JavascriptInterface
    public void readBluetooth(final String bleInstruction) {
        // An empty instruction only shows a toast. The send runs on the UI thread through
        // webview.post, and the progress dialog it opens is closed in onSendBytes; getBytes uses
        // the platform default charset.
        if (TextUtils.isEmpty(bleInstruction)) {
            showToast( "传入指令为空");
            return;
        }
        webview.post(new Runnable() {
            @Override
            public void run() {
                if (mBLESPPUtils != null) {
                    showLoadDialog( "发送指令中");
                    mBLESPPUtils.send(bleInstruction.getBytes());
                } else {
                    showToast( "请先连接蓝牙设备");
                }
            }
        });
    }

    /**
     * 选择图片
     */
    public void chooseImage() {
        // After storage and camera permissions are granted, shows a bottom popup offering camera,
        // gallery or cancel and dims the window while it is open. Each choice ends by answering
        // the WebView callback, either in onActivityResult or with null on cancel.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        PermissionsUtils.getInstance().chekPermissions(this, permissions, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                // 创建 PopupWindow
                final CommonPopWindow popWindow = new CommonPopWindow(CommonWebviewActivity.this);
                final View popupView = LayoutInflater.from(CommonWebviewActivity.this).inflate(R.layout.popup_window_bottom, null);
                popWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                popWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                // 设置PopupWindow的View
                popWindow.setContentView(popupView);
                // 设置背景
                popWindow.setBackgroundDrawable(new ColorDrawable());
                // 外部不可点击，不获取焦点
                popWindow.setOutsideTouchable(false);
                // Outside touches are ignored and the popup takes no focus, so it stays open until
                // one of its three buttons is tapped.
                popWindow.setFocusable(false);
                // 设置起始透明度
                WindowManager.LayoutParams params = getWindow().getAttributes();
                // Dims the activity window to 70% opacity; the dismiss listener below restores 1.
                params.alpha = 0.7f;
                getWindow().setAttributes(params);

                final TextView select = popupView.findViewById(R.id.tv_camera);
                // The view held by cancle opens the gallery, not a cancel action.
                final TextView cancle = popupView.findViewById(R.id.tv_take_photo);
                final TextView cancle_btn = popupView.findViewById(R.id.tv_cancel);

                //设置照相的监听
                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindow.dismiss();
                        takePhoto();
                    }
                });

                //设置选择照片的监听
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindow.dismiss();
                        choicePic();
                    }
                });

                //取消时关闭弹窗并回传空结果
                cancle_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWindow.dismiss();
                        if (valueCallback != null) {
                            // Answers both callback kinds with null so the WebView can open
                            // another chooser later.
                            valueCallback.onReceiveValue(null);
                            valueCallback = null;
                        }
                        if (valueCallbackArray != null) {
                            valueCallbackArray.onReceiveValue(null);
                            valueCallbackArray = null;
                        }
                    }
                });

                //设置弹窗消失后，恢复原样
                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                    }
                });

                //弹出popwindow
                View parentView = findViewById(R.id.ll_user_message);
                popWindow.setAnimationStyle(R.style.PopupBottomAnim);
                popWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
            }

            @Override
            public void forbitedPermissons(String[] permissions) {
                showPermissonDialog("您已禁止APP的相机权限和存储权限，禁止授权后修改照片等功能将无法使用，为了更好的用户体验，请点击“设置按钮-权限管理”进行授权！");

            }

            @Override
            public void forbitPermissons() {
                // Answers the pending file callback with null so the page is not left waiting.
                showToast( "您已禁止调用相机的相关权限，如需要使用请前往手机设置");
                if (valueCallbackArray != null) {
                    valueCallbackArray.onReceiveValue(null);
                    valueCallbackArray = null;
                }
            }


        });

    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Opens the camera only when judgeAndroid11() returns true. The photo is compressed and
        // croppable, and its result comes back as REQUEST_CAMERA in onActivityResult.
        if (judgeAndroid11()) {
            PictureSelector.create(context)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .forResult(REQUEST_CAMERA);
        }
    }

    /**
     * 选图片
     */
    private void choicePic() {
        // Opens the system picker on external images; the result comes back as REQUEST_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * 选择或拍照回调
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes results by request code: camera and gallery answer the file callback, 10008 and
        // 10009 pass scan text to the page, and any other code or a non-OK result answers the file
        // callback with null. The last line clears the field on every path so a stale callback is
        // never reused.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    try {
                        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                        // Uses the compressed path of the first captured item; a missing list or
                        // path throws and is caught below, leaving the callback unanswered.
                        String compressPath = localMedia.get(0).getCompressPath();
                        updatePhotos();
                        Uri[] uris;
                        if (data != null) {
                            Uri uri = Uri.fromFile(new File(compressPath));
                            if (uri != null) {
                                uris = new Uri[]{uri};

                            } else {
                                valueCallbackArray.onReceiveValue(null);
                                break;
                            }
                        } else {
                            // With no result intent, the stored imageUri is sent instead of the
                            // compressed file.
                            uris = new Uri[]{imageUri};
                        }
                        valueCallbackArray.onReceiveValue(uris);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_IMAGE:
                    try {
                        // parseResult turns the picker result intent into a Uri array, or null
                        // when it holds no data.
                        valueCallbackArray.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                        WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                        valueCallbackArray = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 10008:
                    try {
                        // ScanActivity returns the scanned text in the dataBeanStr extra; it is
                        // quoted before being passed to getscan.
                        String stringExtra = data.getStringExtra("dataBeanStr");
                        webview.loadUrl("javascript:getscan(" + JSONObject.quote(String.valueOf(stringExtra)) + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 10009:
                    try {
                        String stringExtra = data.getStringExtra("dataBeanStr");
                        // Same as above, but the text goes to the page's getblescan function.
                        webview.loadUrl("javascript:getblescan(" + JSONObject.quote(String.valueOf(stringExtra)) + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    if (valueCallbackArray != null) {
                        valueCallbackArray.onReceiveValue(null);
                        valueCallbackArray = null;
                    }
                    break;
            }
        } else {
            if (valueCallbackArray != null) {
                valueCallbackArray.onReceiveValue(null);
                valueCallbackArray = null;
            }
        }
        valueCallbackArray = null;
    }

    // 照片更新
    private void updatePhotos() {
        // Asks the media scanner to index imageUri so the photo appears in the gallery.
        Intent updatePhotos = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        updatePhotos.setData(imageUri);
        sendBroadcast(updatePhotos);
    }

    /**
     * A content URI is resolved by reading the DATA column of its first row, a file URI by its
     * path; any other scheme, an empty query or a missing column gives null.
     */
    private String getRealPath(Uri uri) {
        String path = null;
        if (uri != null) {
            if (uri.getScheme().toString().compareTo("content") == 0) {
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        try {
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            path = cursor.getString(column_index);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } finally {
                            cursor.close();
                        }
                    }
                }
            } else if (uri.getScheme().compareTo("file") == 0) {
                path = uri.getPath();
            }
        }
        return path;
    }

    private String imagePerson;


    /**
     * Skips devices whose MAC address is already listed and devices without a name, so each named
     * device appears once per scan. The tapped row's tag holds the device, which is why the click
     * handler can read it back and connect.
     */
    @Override
    public void onFoundDevice(BluetoothDevice bluetoothDevice) {
        Log.d("BLE", "发现设备 " + bluetoothDevice.getName() + bluetoothDevice.getAddress());
        for (int i = 0; i < mDevicesList.size(); i++) {
            if (mDevicesList.get(i).getAddress().equals(bluetoothDevice.getAddress())) {
                return;
            }
        }
        if (!TextUtils.isEmpty(bluetoothDevice.getName())) {
            mDevicesList.add(bluetoothDevice);
            mDeviceDialogCtrl.addDevice(bluetoothDevice, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BluetoothDevice targetDevice = (BluetoothDevice) v.getTag();
                    showToast( "开始连接:" + targetDevice.getName());
                    showLoadDialog( "连接中");
                    mBLESPPUtils.connect(targetDevice);
                }
            });
        }
    }

    /**
     * Nothing is done when discovery ends; the list stays until the refresh button clears it.
     */
    @Override
    public void onFinishFoundDevice() {

    }

    @Override
    public void ItemBleClicks(int position, DeviceInformation bluetoothDevice) {

    }

    /**
     * After the permission is granted, starts a location request; on success the handler receives
     * latitude and longitude as strings. On failure only a toast is shown and handler.complete is
     * not called.
     */
    @JavascriptInterface
    public void getLocation(Object msg, final CompletionHandler handler) {
        String[] permissons = {Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionsUtils.getInstance().chekPermissions(this, permissons, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                JSONObject object = new JSONObject();
                BaiDuLocationUtils baiDuLocationUtils = new BaiDuLocationUtils(context, 1, new BaiDuLocationCallBack() {
                    @Override
                    public void locationOnSuccess(BDLocation bdLocation) {
                        try {
                            object.put("latitude", String.valueOf(bdLocation.getLatitude()));
                            object.put("longitude", String.valueOf(bdLocation.getLongitude()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        handler.complete(object);
                    }

                    @Override
                    public void locationOnFailure(String msg) {
                        showToast( msg);
                    }
                });
            }

            @Override
            public void forbitedPermissons(String[] permissons) {
                showToast( "您已禁止定位的相关权限，如需要使用请前往手机设置");
            }

            @Override
            public void forbitPermissons() {
                showToast( "您已禁止定位的相关权限，如需要使用请前往手机设置");
            }
        });


    }

    /**
     * 定义一个接口，调用获取位置信息
     */
    @JavascriptInterface
    public String getLocations() {
        // Reads the location fields cached in APP without starting a new request; String.valueOf
        // turns any null field into the text "null". The disrict field is returned under the key
        // "district".
        JSONObject object = new JSONObject();
        try {
            object.put("latitude", String.valueOf(APP.latitude));
            object.put("longitude", String.valueOf(APP.longitude));
            object.put("province", String.valueOf(APP.province));
            object.put("city", String.valueOf(APP.city));
            object.put("district", String.valueOf(APP.disrict));
            object.put("street", String.valueOf(APP.street));
            object.put("town", String.valueOf(APP.town));
            object.put("country", String.valueOf(APP.country));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * 定义一个接口，js调用这个方法，解析json串并跳转对应功能
     */
    @JavascriptInterface
    public void appFunc(String msg) {
        // Expects JSON with string keys func_code and vilidate; if either is missing the
        // JSONException is caught and nothing happens. The resulting menu bean goes to FcunManager
        // with "0" as the second argument.
        try {
            MeunBean bean = new MeunBean();
            JSONObject jsonObject = new JSONObject(msg.toString());
            bean.setFunc_code(jsonObject.getString("func_code"));
            bean.setVilidate(jsonObject.getString("vilidate"));
            new FcunManager(this).judageCondition(bean, "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs on the UI thread through postShowToast: shows the toast, closes the progress and device
     * dialogs, then calls the page's theDisconnect with a quoted JSON string, e.g.
     * theDisconnect("{\"name\":\"Dev\",\"state\":\"1\"}"), so the page must parse the text itself.
     */
    @Override
    public void onConnectSuccess(final BluetoothDevice device) {
        postShowToast("连接成功：", new DoSthAfterPost() {
            @Override
            public void doIt() {
                hideProgressDialog();
                mDeviceDialogCtrl.dismiss();
                JSONObject json = new JSONObject();
                try {
                    json.put("name", device.getName());
                    json.put("state", "1");
                    webview.loadUrl("javascript:theDisconnect(" + JSONObject.quote(json.toString()) + ")");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same report as onConnectSuccess but with state "0" and the deviceName field as the name,
     * posted to the UI thread because the library may call from another thread.
     */
    @Override
    public void onConnectFailed(final String errInfo) {

        webview.post(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
                showToast("连接失败：" + errInfo);
                mDeviceDialogCtrl.dismiss();
                JSONObject json = new JSONObject();
                try {
                    json.put("name", deviceName);
                    json.put("state", "0");
                    webview.loadUrl("javascript:theDisconnect(" + JSONObject.quote(json.toString()) + ")");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onReceiveBytes(byte[] bytes) {
        webview.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Closes the progress dialog that readBluetooth opened and shows the sent bytes as text.
     */
    @Override
    public void onSendBytes(byte[] bytes) {
        webview.post(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
                showToast( "发送数据" + new String(bytes));
            }
        });
    }

    /**
     * Work to run on the UI thread right after postShowToast's toast.
     */
    private interface DoSthAfterPost {
        void doIt();
    }

    /**
     * webview.post moves both the toast and the follow-up onto the main thread, whichever thread
     * the Bluetooth callback came from.
     */
    private void postShowToast(final String msg, final DoSthAfterPost doSthAfterPost) {
        webview.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(CommonWebviewActivity.this, msg, Toast.LENGTH_SHORT).show();
                if (doSthAfterPost != null) {
                    doSthAfterPost.doIt();
                }
            }
        });
    }

    /**
     * Builds the device-picker dialog in code: a progress bar followed by one row per discovered
     * device, inside a scroll view. The dialog cannot be cancelled, so only its buttons or a
     * successful or failed connection close it.
     */
    private class DeviceDialogCtrl {
        /**
         * Holds the progress bar as first child and the device rows added after it.
         */
        private LinearLayout mDialogRootView;

        private ProgressBar mProgressBar;
        private androidx.appcompat.app.AlertDialog mConnectDeviceDialog;

        /**
         * The bar is 50 px high and the list area is 700 px, so long device lists scroll.
         */
        DeviceDialogCtrl(Context context) {
            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            mProgressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 50));
            mDialogRootView = new LinearLayout(context);
            mDialogRootView.setOrientation(LinearLayout.VERTICAL);
            mDialogRootView.addView(mProgressBar);
            mDialogRootView.setMinimumHeight(700);
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(mDialogRootView, new ScrollView.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT, 700));
            mConnectDeviceDialog = new androidx.appcompat.app.AlertDialog.Builder(context)
                    .setNegativeButton("刷新", null)
                    .setPositiveButton("退出", null).create();
            mConnectDeviceDialog.setTitle("选择连接的蓝牙设备");
            mConnectDeviceDialog.setView(scrollView);
            mConnectDeviceDialog.setCancelable(false);
        }

        /**
         * Discovery starts before the dialog opens. Buttons are fetched after show() because
         * AlertDialog creates them only then, and replacing their click listeners stops the
         * automatic dismiss, so the refresh button can rescan without closing the dialog.
         */
        void show() {
            mBLESPPUtils.startDiscovery();
            mConnectDeviceDialog.show();
            mConnectDeviceDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            mConnectDeviceDialog.dismiss();
                            return false;
                        }
                    });
            mConnectDeviceDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mConnectDeviceDialog.dismiss();
                        }
                    });
            mConnectDeviceDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears the rows and mDevicesList together, so devices found again
                            // are re-added instead of skipped as duplicates.
                            mDialogRootView.removeAllViews();
                            mDialogRootView.addView(mProgressBar);
                            mDevicesList.clear();
                            mBLESPPUtils.startDiscovery();
                        }
                    });
        }

        /**
         * Does the same reset as the refresh button: clears rows and known devices, puts the
         * progress bar back and restarts discovery.
         */
        private void refresh() {
            mDialogRootView.removeAllViews();
            mDialogRootView.addView(mProgressBar);
            mDevicesList.clear();
            mBLESPPUtils.startDiscovery();
        }

        /**
         * Dismisses only when showing, so connection callbacks can call it even after the user
         * closed the dialog.
         */
        private void dismiss() {
            if (mConnectDeviceDialog.isShowing()) {
                mConnectDeviceDialog.dismiss();
            }
        }

        /**
         * Posts to the UI thread because discovery callbacks may arrive on another thread. The
         * device is stored as the row's tag so the shared click listener can tell which device was
         * tapped.
         */
        private void addDevice(final BluetoothDevice device, final View.OnClickListener onClickListener) {
            CommonWebviewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TextView deviceNode = new TextView(CommonWebviewActivity.this);
                    deviceNode.setClickable(true);
                    deviceNode.setPadding(20, 20, 20, 20);
                    deviceNode.setBackgroundResource(R.drawable.rect_round_button_ripple);
                    deviceNode.setText(device.getName() + "\n" + "MAC:" + device.getAddress());
                    deviceNode.setTextColor(Color.WHITE);
                    deviceNode.setOnClickListener(onClickListener);
                    deviceNode.setTag(device);
                    deviceNode.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    ((LinearLayout.LayoutParams) deviceNode.getLayoutParams()).setMargins(20, 20, 20, 20);
                    mDialogRootView.addView(deviceNode);
                }
            });
        }


    }


}
