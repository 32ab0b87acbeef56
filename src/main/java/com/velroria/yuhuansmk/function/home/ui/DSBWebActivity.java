/*
 * Hosts a web page in a DWebView and exposes a single JsApi object under the name "app", through
 * which the page reads stored user and device data, opens native screens, dials numbers, returns a
 * signature and requests QR scans or photos. init applies webSetting before loading the "url"
 * extra, and that extra's host is used again as the reference host for link handling and
 * geolocation. Asynchronous bridge calls park their CompletionHandler in a field and are answered
 * later: scans by a sticky ScanEvent in onScan, and photos in onActivityResult after UCrop crops
 * them into imagePerson. Pending file-chooser callbacks from the page take precedence over the
 * photo flow in onActivityResult, because both flows share the same request codes.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.velroria.permisson.PermissionsUtils;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.dsbridge.CompletionHandler;
import com.velroria.yuhuansmk.dsbridge.DWebView;
import com.velroria.yuhuansmk.function.auth.activity.AuthOcrActivity;
import com.velroria.yuhuansmk.function.bill.ui.CardBillListActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.CardChargeActivity;
import com.velroria.yuhuansmk.function.code.ui.ScanActivity;
import com.velroria.yuhuansmk.function.event.ScanEvent;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.Config;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.BitmapUtil;
import com.velroria.yuhuansmk.utils.FcunManager;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.CommonPopWindow;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.AppUtils;
import com.yalantis.ucrop.UCrop;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:h5页面
 */

public class DSBWebActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    ToolBar mToolBar;
    @BindView(R.id.tool_bar_left_img)
    ImageView tool_bar_left_img;
    @BindView(R.id.web_main)
    DWebView web_main;
    @BindView(R.id.img_webgoback)
    ImageView img_webgoback;
    ImageView logoIv;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;//进度条


    String target_biz_id, biz_icon_url;
    private CommonDialog dialog;
    /**
     * picHandler holds the chooseImage callback until a cropped image arrives in onActivityResult.
     * Nothing in this class resets it, so each crop result goes to whichever handler was stored
     * last.
     */
    CompletionHandler handlerScan, picHandler;
    /**
     * One instance serves two roles: it is registered with the bridge in webSetting, and onScan
     * reads its Scanhanlder field to answer a pending scan.
     */
    private final JsApi jsApi = new JsApi();
    boolean isShowDialog = true;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_dbsweb;
    }

    /**
     * webSetting runs before loadUrl so that the bridge object and both clients are in place for
     * the first page. EventBus registration here also delivers any sticky ScanEvent that is
     * already waiting.
     */
    @Override
    protected void init() {
        tool_bar_left_img.setImageResource(R.mipmap.icon_back_black);
        tool_bar_left_img.setVisibility(View.VISIBLE);
        tool_bar_left_img.setVisibility(View.VISIBLE);
        tool_bar_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow walks back through the web history first and closes the screen
                // only when the history is empty.
                if (!web_main.canGoBack())
                    finish();
                else
                    web_main.goBack();
            }
        });
        mToolBar.webback(this);
        webSetting();
        EventBus.getDefault().register(this);

        // The same extra is read again in shouldOverrideUrlLoading and in the geolocation prompt,
        // where it serves as the host that navigations and permission requests are compared
        // against.
        String url = getIntent().getStringExtra("url");
        web_main.loadUrl(url);

        // This path is the UCrop output file in onActivityResult, and the cropped image is decoded
        // from it before it is sent back to the page.
        imagePerson = Config.PATH_IMAGE_TEMP_PATH + "cert_person.jpg";
    }

    private void webSetting() {
        // Clearing the cache and history means each launch starts from a fresh page, and canGoBack
        // reflects only navigation made in this screen.
        web_main.clearCache(true);
        web_main.clearHistory();
        final WebSettings settings = web_main.getSettings();
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The appended token lets the page's scripts recognise that they are running inside this
        // Android app.
        String ua = settings.getUserAgentString() + ";yhsmkappAndroid";
        settings.setUserAgentString(ua);
        web_main.getSettings().setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network instead of reusing cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);  //多窗口
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);

        // Registers jsApi under the namespace "app", so the page reaches its @JavascriptInterface
        // methods as app.<method>.
        web_main.addJavascriptObject(jsApi, "app");
        web_main.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost())) {
                    // 其他站点的网页交给系统浏览器打开，不在带有app桥接的WebView中加载
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Returning true after loading it ourselves keeps every same-host link and every
                // non-http link inside this WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                progressBar1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                progressBar1.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        });
        web_main.requestFocusFromTouch();
        web_main.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100 and drives the bar, which is shown in
                // onPageStarted and hidden in onPageFinished.
                progressBar1.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mToolBar != null) mToolBar.setTitle(title);
            }


            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Geolocation is granted only when the requesting origin has the same host as the
                // start URL. The final false means the decision is not retained, so the same check
                // runs on every request.
                callback.invoke(origin, TextUtils.equals(Uri.parse(origin).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost()), false);
            }


            //上传文件
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                // These openFileChooser variants are not overrides. Older WebViews call them by
                // name, and each one stores a single-Uri callback that onActivityResult answers
                // under REQUEST_CAMERA.
                mUploadMessage = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), REQUEST_CAMERA);
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                mUploadMessage = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), REQUEST_CAMERA);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), REQUEST_CAMERA);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // A callback that is still pending is answered with null before it is replaced, so
                // the page's earlier chooser request is closed and not left hanging.
                if (mUploadMessage5 != null) {
                    mUploadMessage5.onReceiveValue(null);
                    mUploadMessage5 = null;
                }
                mUploadMessage5 = valueCallback;

                // Returning false when no activity can handle the intent tells the WebView that no
                // chooser was shown, and clearing the field keeps onActivityResult from answering
                // it later.
                Intent i = fileChooserParams.createIntent();
                try {
                    startActivityForResult(i, REQUEST_IMAGE);
                } catch (ActivityNotFoundException e) {
                    mUploadMessage5 = null;
                    return false;
                }
                return true;
            }
        });
    }

    private String imagePerson;

    public class JsApi {

        @JavascriptInterface
        public void confirmSignature(String str) {
            SharePerfUtils.putString(getApplicationContext(), "handsignstr", str);
            setResult(19125, new Intent().putExtra("handSign", "undefined".equals(str) ? "1" : str));
            finish();
        }

        @JavascriptInterface
        public String getUserInfo() {
            JSONObject js = new JSONObject();
            try {
                RegisterResponly mRegisterResponly = SharePerfUtils.getUserBean(DSBWebActivity.this);
                js.put("userId", mRegisterResponly.getUserId());
                js.put("ses_id", mRegisterResponly.getSes_id());
                js.put("loginName_jm", mRegisterResponly.getLoginName_jm());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return js.toString();
        }

        @JavascriptInterface
        public void jumpLogin() {
            showCommonDialog();
        }

        @JavascriptInterface
        public void closeWeb() {
            finish();
        }

        @JavascriptInterface
        public void startChange() {
            startActivity(new Intent(DSBWebActivity.this, CardChargeActivity.class));
        }

        @JavascriptInterface
        public String getDeviceInfo() {
            JSONObject js = new JSONObject();
            try {
                js.put("sysVersion", "Android" + android.os.Build.VERSION.RELEASE);
                js.put("appVersion", AppUtils.getAppVersionName());
                js.put("bundleId", AppUtils.getAppPackageName());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return js.toString();
        }

        @JavascriptInterface
        public void jumpRealName() {
            // The auth screen opens only when the stored bean exists and its verify flag is
            // non-null and not "0". A missing bean, a null flag or "0" returns without doing
            // anything.
            UserMessageResponly mUserMessageBean = SharePerfUtils.getUserMessageBean(DSBWebActivity.this);

            if (mUserMessageBean == null || mUserMessageBean.getVerifyFlag() == null || mUserMessageBean.getVerifyFlag().equals("0")) {
                return;
            } else {
                Intent intent = new Intent(DSBWebActivity.this, AuthOcrActivity.class);
                startActivity(intent);
            }
        }

        /**
         * Holds at most one pending scan callback, so a second ScanData call before a result
         * arrives replaces the first caller's handler.
         */
        CompletionHandler<String> Scanhanlder;

        @JavascriptInterface
        public void ScanData(Object data, final CompletionHandler<String> handler) {
            Scanhanlder = handler;
            startActivity(new Intent(DSBWebActivity.this, ScanActivity.class).putExtra("scanweb", "web"));
        }

        @JavascriptInterface
        public void ScanData(String text, final CompletionHandler<String> handler) {
            Scanhanlder = handler;
            startActivity(new Intent(DSBWebActivity.this, ScanActivity.class).putExtra("scanweb", "web"));
        }

        @JavascriptInterface
        public void ScanData() {
            startActivity(new Intent(DSBWebActivity.this, ScanActivity.class).putExtra("scanweb", "web"));
        }

        @JavascriptInterface
        public void jumpTradeRcoder() {
            Intent intent = new Intent(DSBWebActivity.this, CardBillListActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpChangeAdress() {
            UserMessageResponly mUserMessageBean = SharePerfUtils.getUserMessageBean(DSBWebActivity.this);

            // This check is the reverse of jumpRealName: a flag of "0" opens the address change
            // screen, and any other state, including a missing bean, shows the auth prompt.
            if (mUserMessageBean != null && mUserMessageBean.getVerifyFlag() != null && mUserMessageBean.getVerifyFlag().equals("0")) {
                startActivity(new Intent(DSBWebActivity.this, AddressChangeActivity.class));
            } else
                new FcunManager(DSBWebActivity.this).showAuth();
        }

        @JavascriptInterface
        public void callPhone(Object str) {
            // The page's argument is cast to String. An empty or null value shows a toast and
            // never opens the dialog.
            String phone = (String) str;
            if (TextUtils.isEmpty(phone)) {
                showToast("暂无联系电话");
                return;
            }
            showCallDialog(phone);
        }

        /**
         * A new dialog is built only when none is showing. If one is already open, it keeps the
         * number it was created with, and this call does not re-show it.
         */
        public void showCallDialog(final String phone) {
            if (dialog == null || !dialog.isShowing()) {
                dialog = new CommonDialog(DSBWebActivity.this, "提示", "是否要拨打电话？", 0);
                dialog.setPositiveText("确定");
                dialog.setSumbitClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // ACTION_DIAL opens the dialer with the number filled in, and the user
                        // still has to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
            }
            if (!dialog.isShowing())
                dialog.show();
        }

        @JavascriptInterface
        public void chooseImage(final CompletionHandler<String> handler) {
            String[] ps = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
            runOnUiThread(() -> PermissionsUtils.getInstance().chekPermissions(DSBWebActivity.this, ps, new PermissionsUtils.IPermissionsResult() {
                @Override
                public void passPermissons() {
                    // 弹出popwindow 选择拍照
                    final CommonPopWindow mCommonPopWindow = new CommonPopWindow(DSBWebActivity.this);
                    View mView = LayoutInflater.from(DSBWebActivity.this).inflate(R.layout.popup_window_bottom, null);
                    mCommonPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    mCommonPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    mCommonPopWindow.setContentView(mView);
                    mCommonPopWindow.setBackgroundDrawable(new ColorDrawable());
                    mCommonPopWindow.setOutsideTouchable(true);
                    mCommonPopWindow.setFocusable(true);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    // The window is dimmed to 0.7 while the popup is open, and the dismiss
                    // listener sets it back to 1 for every way of closing it.
                    lp.alpha = 0.7f;
                    getWindow().setAttributes(lp);
                    TextView tv_camera = (TextView) mView.findViewById(R.id.tv_camera);
                    TextView tv_take_photo = (TextView) mView.findViewById(R.id.tv_take_photo);
                    TextView tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);


                    tv_camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCommonPopWindow.dismiss();

                            // The handler is stored only when the user picks an option, so
                            // cancelling leaves any earlier picHandler unchanged.
                            picHandler = handler;
                            // The camera writes to this fixed temp file through a FileProvider URI
                            // with write permission granted. The authority string has to match the
                            // app's declared FileProvider for getUriForFile to resolve.
                            File photo = new File(Config.PATH_IMAGE_TEMP_PATH + "cert_person_photo.jpg");
                            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                                    FileProvider.getUriForFile(DSBWebActivity.this, "com.velroria.yuhuansmk.fileProvider", photo))
                                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA);
                        }
                    });

                    tv_take_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCommonPopWindow.dismiss();
                            picHandler = handler;
                            // Gallery picks come back under REQUEST_IMAGE with the chosen image's
                            // URI in the result data.
                            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_IMAGE);
                        }
                    });

                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCommonPopWindow.dismiss();
                        }
                    });

                    mCommonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1f;
                            getWindow().setAttributes(lp);
                        }
                    });

                    // The popup is anchored at the bottom of the ll_user_message view looked up in
                    // this activity's layout.
                    View viewParent = findViewById(R.id.ll_user_message);
                    mCommonPopWindow.setAnimationStyle(R.style.PopupBottomAnim);
                    mCommonPopWindow.showAtLocation(viewParent, Gravity.BOTTOM, 0, 0);
                }

                @Override
                public void forbitedPermissons(String[] permissions) {
                    // This branch shows a dialog that points the user to the system settings to
                    // grant the permissions, and forbitPermissons below shows a short toast.
                    showPermissonDialog("您已禁止APP的相机权限和存储权限，禁止授权后修改照片等功能将无法使用，为了更好的用户体验，请点击“设置按钮-权限管理”进行授权！");
                }

                @Override
                public void forbitPermissons() {
                    showToast("您已禁止调用相机的相关权限，如需要使用请前往手机设置");
                }
            }));
        }

        @JavascriptInterface
        public void ExitWebview(Object str) {
            finish();
        }
    }

    private ValueCallback<Uri[]> mUploadMessage5;
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Both request codes are shared: REQUEST_CAMERA by the camera and the legacy file chooser, and
     * REQUEST_IMAGE by the gallery and onShowFileChooser. onActivityResult tells them apart by
     * checking the upload callbacks first.
     */
    private final int REQUEST_CAMERA = 100;
    private final int REQUEST_IMAGE = 101;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mUploadMessage5 != null) {
            // A cancelled pick, missing data or a null URI answers with null. The WebView needs
            // some answer before it will open another chooser.
            mUploadMessage5.onReceiveValue(resultCode == RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null);
            mUploadMessage5 = null;
            return;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
            mUploadMessage = null;
            return;
        }
        File protraitFile = new File(imagePerson);
        // A successful crop has already written imagePerson, so it is decoded and sent to the
        // page's handler as a Base64 string.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Bitmap bitmapCamera = BitmapFactory.decodeFile(imagePerson);
            String imgBaseStr = BitmapUtil.getBitmapStrBase64(bitmapCamera);

            if (picHandler != null) {
                picHandler.complete(imgBaseStr);
            }
        }
        if (requestCode == REQUEST_CAMERA) {
            try {
                File imgPerson = new File(Config.PATH_IMAGE_TEMP_PATH + "cert_person_photo.jpg");
                // Cropping starts only if the camera left a non-empty file at the temp path.
                if (imgPerson.exists() && imgPerson.length() > 0) {
                    UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);
                    // The crop uses a fixed 358:441 aspect ratio and limits the output to at most
                    // 358 by 441 pixels.
                    options.withMaxResultSize(358, 441);
                    options.withAspectRatio(358, 441);
                    UCrop.of(Uri.fromFile(imgPerson), Uri.fromFile(protraitFile)).withOptions(options).start(DSBWebActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else if (requestCode == REQUEST_IMAGE) {
            try {
                if (data != null && data.getData() != null) {
                    Uri photoUri = Uri.parse(data.getData().toString());
                    UCrop.Options options = new UCrop.Options();
                    options.setHideBottomControls(true);
                    options.withMaxResultSize(358, 441);
                    options.withAspectRatio(358, 441);
                    // The gallery URI is cropped into the same imagePerson file, so both sources
                    // come back through the UCrop.REQUEST_CROP branch.
                    UCrop.of(photoUri, Uri.fromFile(protraitFile)).withOptions(options).start(DSBWebActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /** ScanActivity in "web" mode posts its result as a sticky ScanEvent: it answers the page's ScanData. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onScan(ScanEvent event) {
        // The sticky event is removed only when a handler is waiting. A result that arrives with
        // no pending ScanData stays sticky and is delivered to a later subscriber.
        if (jsApi.Scanhanlder != null) {
            EventBus.getDefault().removeStickyEvent(event);
            jsApi.Scanhanlder.complete(event.getCode_result());
            // Clearing the handler after it is completed means each scan request is answered only
            // once.
            jsApi.Scanhanlder = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding this activity after it is destroyed. The
        // WebView's child views are removed before destroy releases it.
        EventBus.getDefault().unregister(this);
        if (null != web_main) {
            web_main.removeAllViews();
            web_main.destroy();
        }
    }
}
