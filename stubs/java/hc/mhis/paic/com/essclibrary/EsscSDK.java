// Stand-in for the e-social-security-card SDK host (a private SDK, not served; the real one opens the card
// issuer's own pages): only the members this app calls. The SDK is not available here: startSdk opens
// nothing and answers, on the main thread, with a JSON result whose actionType "000" is none the app acts
// on and whose message says so.
package hc.mhis.paic.com.essclibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class EsscSDK {

    private static final EsscSDK INSTANCE = new EsscSDK();

    private boolean open;

    private EsscSDK() {
    }

    public static EsscSDK getInstance() {
        return INSTANCE;
    }

    public void startSdk(Activity activity, String url, ESSCCallBack callback) {
        open = true;
        if (callback == null) {
            return;
        }
        final String result;
        try {
            result = new JSONObject()
                    .put("actionType", "000")
                    .put("message", "电子社保卡SDK在本机不可用")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onESSCResult(result));
    }

    public void closeSDK() {
        open = false;
    }
}
