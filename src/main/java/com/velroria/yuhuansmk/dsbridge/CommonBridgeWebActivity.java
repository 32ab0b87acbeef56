/*
 * Shows a DWebView page whose address comes from the intent's "url" extra, and links that page to
 * native file picking and location. The chrome client handles the page's file inputs: it stores
 * the page's callback and opens an image picker, and onActivityResult later hands the picked Uri
 * to the stored callback and then clears it. startLocation runs a location lookup and sends [lat,
 * lng] back through the page's completion handler, keeping the values in fields.
 */
package com.velroria.yuhuansmk.dsbridge;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.utils.BaiduLoactionAddressCallBack;
import com.velroria.yuhuansmk.utils.BaiduLocationUtils;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

public class CommonBridgeWebActivity extends BaseActivity {

    @BindView(R.id.dwebview)
    DWebView dWebView;

    /**
     * Callback for the openFileChooser entry points: it takes a single Uri, or null on cancel, and
     * is set to null after one delivery.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Callback for onShowFileChooser, which expects an array of Uris, or null when nothing was
     * picked.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Ties the picker result back to this activity; onActivityResult ignores any other request
     * code.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    private double lng, lat;//定位经纬度

    @Override
    protected int getLayoutId() {
        return R.layout.act_common_bridge_web;
    }


    @Override
    protected void init() {
        JSApi jsApi = new JSApi(this);
        // Page script reaches the methods of this object through the namespace "test".
        dWebView.addJavascriptObject(jsApi, "test");

        //远程调试，使用chrome://inspect/#devices即可直接打开。
        DWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        //允许JS弹窗
        dWebView.disableJavascriptDialogBlock(false);





        // Calls the page-side handler "addValue" with arguments 1 and 2, and its result arrives
        // later in onValue.
        dWebView.callHandler("addValue", new Object[]{1, 2}, new OnReturnValue<Integer>() {
            @Override
            public void onValue(Integer retValue) {
            }
        });



        //当js调用window.close()时被触发
        dWebView.setJavascriptCloseWindowListener(new DWebView.JavascriptCloseWindowListener() {
            @Override
            public boolean onClose() {
                return false;
            }
        });

        //检测js中的method是否存活，不管native还是js侧存在该js方法，返回true，否则为false。
        dWebView.hasJavascriptMethod("method", new OnReturnValue<Boolean>() {
            @Override
            public void onValue(Boolean retValue) {

            }
        });

        // Every file-input path stores its callback and opens the same image picker, and the
        // accept type and capture hints are not used.
        dWebView.setWebChromeClient(new WebChromeClient() {

            // These openFileChooser overloads have no @Override because they are not part of the
            // public WebChromeClient API; a WebView calls them only if it looks them up by
            // signature.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }


            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true commits to calling filePathCallback later; onActivityResult does
                // this, passing null on cancel.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }


            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }
        });

        // All listeners are set before this load, so they already cover the first page.
        dWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(i, FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != FILE_CHOOSER_RESULT_CODE) return;
        // A cancel or an empty result turns into null, so the page still gets an answer and its
        // file input is freed for another try.
        Uri result = resultCode == RESULT_OK && data != null ? data.getData() : null;
        // Each callback that is set gets the result; a pick started by onShowFileChooser with uri
        // u receives [u].
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    /**
     * Opens the same picker; the result reaches the page only through an upload callback that is
     * stored at that time.
     */
    public void getPhoto() {
        openImageChooserActivity();
    }

    /**
     * Answers the page with [lat, lng] (also kept in lat and lng). A failure sets both to 0.0, so
     * 0,0 marks an unknown position.
     */
    public void startLocation(CompletionHandler<Object[]> handler) {
        // If constructing the lookup throws, the exception is only printed and the handler is not
        // completed.
        try {
            new BaiduLocationUtils(this, new BaiduLoactionAddressCallBack() {

                @Override
                public void locationOnScuess(double lat1, double lng1,
                        String country, String province,
                        String city, String district, String street,
                        String streetNumber, String address) {
                    // The fields are set before complete, so they match what the page receives.
                    lat = lat1;
                    lng = lng1;
                    handler.complete(new Object[]{lat, lng});
                }

                @Override
                public void locationOnFailure(String str) {
                    lat = 0.0;
                    lng = 0.0;
                    handler.complete(new Object[]{lat, lng});

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
