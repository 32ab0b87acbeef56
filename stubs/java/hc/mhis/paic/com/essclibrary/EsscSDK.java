// Stand-in for the e-social-security-card SDK host (a private SDK, not served; the real one opens the card
// issuer's own pages, where the holder signs, and reports the outcome as JSON): only the members this app
// calls. Here startSdk asks the issuer's page at the url (Biap's main url plus the sign from A001) once, in
// the background, and hands its JSON answer to the callback on the main thread. When the page can't be
// reached it answers with actionType "000" (none the app acts on) and a message saying so.
package hc.mhis.paic.com.essclibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class EsscSDK {

    private static final EsscSDK INSTANCE = new EsscSDK();

    private volatile boolean open;

    private EsscSDK() {
    }

    public static EsscSDK getInstance() {
        return INSTANCE;
    }

    public void startSdk(Activity activity, final String url, final ESSCCallBack callback) {
        open = true;
        if (callback == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = ask(url);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (open) {
                            callback.onESSCResult(result);
                        }
                    }
                });
            }
        }, "essc-sdk").start();
    }

    private static String ask(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            if (c.getResponseCode() == 200) {
                InputStream in = c.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                in.close();
                return out.toString("UTF-8");
            }
        } catch (Exception ignored) {
            // unreachable: answered below
        }
        try {
            return new JSONObject()
                    .put("actionType", "000")
                    .put("message", "电子社保卡SDK在本机不可用")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void closeSDK() {
        open = false;
    }
}
