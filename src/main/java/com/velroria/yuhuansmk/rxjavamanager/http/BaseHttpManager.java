/*
 * Provides the shared plumbing for the app's Retrofit/RxJava requests: the constructor prepares a
 * Gson, a Retrofit Api and a CompositeDisposable that subclasses reuse. Outgoing parameters go
 * from a bean or map through beanToString, which adds session, device and version fields, encrypts
 * the listed sensitive values with a per-call 3DES key, appends a signature and serializes the
 * result to JSON for objToRequestBody or mapToRequestBody. Responses come back through
 * checkResponse, which turns Retrofit's untyped result into the caller's type by a JSON round
 * trip. saveFile writes a download body to disk and reports completion on the main thread, and
 * cancelAllPost disposes every subscription collected in mCompositeDisposable.
 */
package com.velroria.yuhuansmk.rxjavamanager.http;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.velroria.yuhuansmk.app.APP;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.helper.RetrofitHelper;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.Api;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.DownloadListener;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;
import com.velroria.yuhuansmk.utils.Base64;
import com.velroria.yuhuansmk.utils.Des3Utils;
import com.velroria.yuhuansmk.utils.RsaUtils;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.intcreator.commmon.android.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseHttpManager {
    public String TAG = "BaseHttpManager";
    protected Context mContext;
    /**
     * Bound to the main looper so saveFile can call the DownloadListener on the UI thread even
     * though saveFile itself runs on an I/O thread.
     */
    private final Handler mainHandler;              //主线程调用类
    protected Api mApi;
    protected Gson mGson;
    /**
     * Subclasses add each subscription's Disposable here, so cancelAllPost can stop them all at
     * once.
     */
    protected CompositeDisposable mCompositeDisposable;
    /**
     * 敏感参数名，该名单中的参数都需要加密
     */
    private static final String[] securityElements = {
            "cardNo",
            "cert_no",
            "reservePhone",
            "certNo",
            "verifyNo",
            "authCode",
            "loginName",
            "pwd",
            "newPwd",
            "servPwd",
            "userId",
            "ses_id",
            "rechgAmt",
            "amt",
            "queryNo",
            "zrCardNo",
            "zcCardNo",
            "zzAmt",
            "cmPwd",
            "bizId",
            "biztermId",
            "consumeAmt"

    };

    /**
     * Converts by serializing the raw response with mGson and parsing it back as type, so a
     * generic map from Retrofit becomes the requested bean. A null response yields the text
     * "response data is null" under the unchecked cast to T, and any parse failure is logged and
     * gives null.
     */
    public <T> T checkResponse(Object response, Type type) {
        try {
            if (response == null)
                return (T) "response data is null";
            else
                return mGson.fromJson(mGson.toJson(response), type);
        } catch (Exception e) {
            Log.e(TAG, "checkResponse: " + e.getCause() + "   " + e.getMessage());
            return null;
        }
    }


    public BaseHttpManager(Context context) {

        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        // Whole-valued doubles are written as longs so the JSON shows no decimal point or
        // exponent: 3.0 becomes 3 and 1.0E7 becomes 10000000, while 3.5 stays 3.5 because
        // longValue gives 3, which differs. Values above Long.MAX_VALUE stay doubles, since
        // longValue would clamp them.
        builder.registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
            @Override
            public JsonElement serialize(Double src, Type
                    typeOfSrc, JsonSerializationContext context) {
                long alb = src.longValue();
                if (src > Long.MAX_VALUE) {
                    return new JsonPrimitive(src);
                } else if (src == alb) {
                    //              不转化为科学计数法， 这里是关键
                    return new JsonPrimitive(alb);
                }
                return new JsonPrimitive(src);
            }
        });
        // setVersion(1.0) makes Gson skip fields marked @Since with a higher version.
        mGson = builder.setVersion(1.0).create();
        mContext = context;
        mCompositeDisposable = new CompositeDisposable();
        // Built once per manager; every post and get in the subclass goes through this Api.
        mApi = RetrofitHelper.create(context).provideRetrofit(Api.class);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Splits content into pieces of 2001 minus the tag length, logging each at info level and
     * recursing on the rest. With a 15-character tag the limit is 1986, so a 5000-character
     * message is logged as 1986, 1986 and 1028 characters. A null TAG or content throws.
     */
    public static void Log(String TAG, String content) {

        int p = 2001 - TAG.length();
        if (content.length() > p) {
            String str = content.substring(0, p);
            Log.i(TAG, str);
            Log(TAG, content.substring(p));
        } else {
            Log.i(TAG, content);
        }
    }

    /**
     * A Map argument is written to directly, so the caller's map ends up holding the added,
     * encrypted and signature fields; any other object is flattened by objectToMap, where a null
     * object throws from getClass. Returns the final map as JSON, or "" if objectToMap returned
     * null.
     */
    protected String beanToString(Object object) {
        Map<String, String> map;
        if (object instanceof Map)
            map = (Map) object;
        else
            map = objectToMap(object);
        if (map != null) {
            // A new key string is made on every call, so each request carries values encrypted
            // under its own key, which is sent alongside as key1.
            String SECRET_KEY = com.velroria.yuhuansmk.utils.Des3Utils.generateString(24);
           /*check userid and sesid.*/

            map.put("channel", "10");
            // userId and ses_id come from the stored login bean and are put in before the
            // encryption pass, so they get encrypted like the other listed names; without a stored
            // bean they stay as the caller set them.
            RegisterResponly bean = SharePerfUtils.getUserBean(APP.getApplication());
            if (bean != null) {
                map.put("userId", String.valueOf(bean.getUserId()));
                map.put("ses_id", bean.ses_id);
            }
            map.put("appver", AppUtils.getAppVersionName());


            try {
                // If RSA encryption fails, key1 is simply absent and the request still goes out.
                String skey = RsaUtils.encrypt(SECRET_KEY);
                map.put("key1", skey);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The Bluetooth adapter name is preferred for model; when there is no adapter, the
            // name is null, or reading it throws SecurityException, android.os.Build.MODEL is sent
            // instead.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            String model = null;
            try {
                model = adapter != null ? adapter.getName() : null;
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            map.put("model", model != null ? model : android.os.Build.MODEL);
            map.put("key2", "0");

            map.put("app_version_no", SystemUtils.getVersionName(mContext));

            JSONObject jsonObject = new JSONObject();
            if (map != null) {
                Set<String> set = map.keySet();
                try {
                    // Entries with null values are left out of jsonObject; the map itself is what
                    // gets serialized at the end.
                    for (String string :
                            set) {
                        if (map.get(string) != null) {
                            jsonObject.put(string, map.get(string));
                        }
                    }
                    Iterator<Map.Entry<String, String>> itr = map.entrySet().iterator();
                    String k, v;
                    String encode;
                    // Putting new values for keys already present does not change the map's
                    // structure, so writing while iterating entrySet is allowed. Null or empty
                    // values are never encrypted, and each key is compared exactly and
                    // case-sensitively against every listed name; a non-matching key is rewritten
                    // with its own value.
                    while (itr.hasNext()) {
                        Map.Entry<String, String> entry = itr.next();
                        k = entry.getKey();
                        v = entry.getValue();
                        for (int i = 0; i < securityElements.length; i++) {
                            if (!TextUtils.isEmpty(v)) {
                                if (k.equals(securityElements[i])) {
                                    GetRequestParam:
                                    {
                                        // The value and the key are both turned into bytes with
                                        // the platform default charset before 3DES encryption.
                                        encode = SECRET_KEY.getBytes() != null ? Des3Utils.encrypt3DES(v.getBytes(), SECRET_KEY.getBytes()) : "";
                                        map.put(k, encode);
                                        String temp = new String(Base64.decode(encode));
                                    }
                                } else {
                                    map.put(k, map.get(k));
                                }
                            }
                        }
                    }

                    // The signature is computed over the map after encryption, so it covers the
                    // ciphertext; moving this above the loop would sign values different from
                    // those sent. Any exception here leaves the map without key and sign, but it
                    // is still returned.
                    JSONObject signObject = UsualUtils.getSign(mGson.toJson(map), "123456");
                    map.put("key", signObject.getString("key"));
                    map.put("sign", signObject.getString("sign"));

                } catch (JSONException je) {
                    je.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return mGson.toJson(map);
        } else {
            return "";
        }
    }


    /**
     * 获取设备名称
     */
    private String getDeviceName() {
        // Reads the system property persist.sys.device_name by reflection on
        // android.os.SystemProperties; any failure along the way leaves the empty string.
        String mDeviceName = "";
        try {
            Class<?> forName = Class.forName("android.os.SystemProperties");
            Object newInstance = forName.newInstance();
            Object invoke = forName.getDeclaredMethod("get", new Class[]{String.class}).invoke(newInstance, new Object[]{"persist.sys.device_name"});
            mDeviceName = (String) invoke;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDeviceName;
    }

    /**
     * Both helpers send the beanToString JSON as an application/json UTF-8 body, so
     * mapToRequestBody also fills the map passed in.
     */
    protected RequestBody objToRequestBody(Object object) {
        String json = beanToString(object);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    protected RequestBody mapToRequestBody(Map map) {
        String json = beanToString(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Only fields declared on the object's own class are read, not inherited ones, and static
     * fields are included. A null field value becomes "", while an IllegalAccessException leaves
     * null in the map, which beanToString then does not encrypt.
     */
    public Map<String, String> objectToMap(Object obj) {
        Map<String, String> map = new HashMap<String, String>();
        Class<?> clazz = obj.getClass();
        for (Field field : clazz.getDeclaredFields()) {
            if (field == null) return null;
            field.setAccessible(true);
            String fieldName = field.getName();
            String value = null;
            try {
                value = field.get(obj) != null ? field.get(obj).toString() : "";
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            map.put(fieldName, value);
        }
        return map;
    }

    /**
     * Copies the body to dirName/fileName in 2048-byte chunks, creating missing directories and
     * overwriting an existing file. Completion is posted to the main thread right after the copy
     * loop. An IOException or NullPointerException, for example from a null body, is printed and
     * null is returned without calling the listener. Both streams are closed in finally whatever
     * the outcome.
     */
    public File saveFile(ResponseBody resBody, final String dirName, String fileName, final DownloadListener listener) {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = resBody.byteStream();
            File dir = new File(dirName); //文件目录
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.downloadFinish();
                }
            });

            fos.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (fos != null)
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * clear disposes every tracked subscription but leaves the container usable, so requests
     * started afterwards are still tracked and can be cancelled.
     */
    public void cancelAllPost() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }

    }
}
