/*
 * Builds the one OkHttpClient that the Retrofit service runs on, and rewrites every outgoing
 * request in an interceptor. getInstance creates the client once, and RetrofitCreator then reads
 * the static mOkHttpClient. For each call, MyIntercepter reads the stored token, re-creates a
 * non-empty body and adds an ACCESS_TOKEN header. It then reroutes silentLogin, api and getLogo
 * URLs to hosts taken from Constant, in that order. The logging interceptor records the request
 * after these changes.
 */
package com.welrator.order.model;

import android.content.Context;
import android.text.TextUtils;

import com.welrator.order.constant.Constant;
import com.welrator.order.utils.LogUtils;
import com.welrator.order.utils.SPUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

/**
 * 网络请求模块
 */

public class NetworkBussiness {
    /**
     * This field is static and shared. It is null until the first getInstance and is built only
     * once, so the Context and interceptors from that first call stay for the life of the process.
     */
    public static OkHttpClient mOkHttpClient = null;
    private static NetworkBussiness instance = null;
    /**
     * Every log line goes through LogUtils.e. getOkhttp sets the level to BASIC, so only request
     * and response lines are logged, not headers or bodies.
     */
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            LogUtils.e(message);
        }
    });

    /**
     * Callers can call this constructor directly, but getOkhttp checks the static field, so a
     * second client is never built.
     */
    public NetworkBussiness(Context mContext) {
        getOkhttp(mContext);
    }

    /**
     * Synchronized, so concurrent first calls create one instance. Later calls ignore their
     * Context argument.
     */
    public static synchronized NetworkBussiness getInstance(Context mContext) {
        if (instance == null) {
            instance = new NetworkBussiness(mContext);
        }
        return instance;
    }


    private OkHttpClient getOkhttp(Context mContext) {
        if (mOkHttpClient == null) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // Application interceptors run in the order they are added, so MyIntercepter rewrites
            // first and the logger sees the final URL and headers. Each of the three timeouts is
            // 60 seconds.
            OkHttpClient.Builder builder = new OkHttpClient
                    .Builder()
                    .addInterceptor(new MyIntercepter(mContext))
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS);
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }


    /**
     * Keeps the Context from the first getInstance and uses it only to read the stored token.
     */
    private static class MyIntercepter implements Interceptor {

        private Context context;

        public MyIntercepter(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            LogUtils.e("chain : " + chain.toString());
            Request request = chain.request();
            Response resp = null;
            try {
                String token = (String) SPUtils.get(context, "token", "");
                // With no stored token, the body is left as it is and no header is added; only the
                // URL rewrites further down apply.
                if (!TextUtils.isEmpty(token)) {
                    String requestUrl = request.url().toString();
                    LogUtils.e("requestUrl : " + requestUrl);
                    // A null body, as on every GET, gives "", so only the header is added. A body
                    // that fails to read returns the fallback text, which counts as non-empty
                    // here.
                    String params = bodyToString(request.body());
                    if (!TextUtils.isEmpty(params)) {
                        // Form bodies are URL-decoded and rebuilt as a POST body; saveComment's
                        // JSON was never URL-encoded, so it is resent as it is.
                        if (requestUrl != null && requestUrl.contains("saveComment")) {
                            request = request.newBuilder()
                                    .post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params))
                                    .build();
                        } else {
                            // Example: a form body "time=12%3A30" is sent as "time=12:30". The
                            // method becomes POST in both branches.
                            request = request.newBuilder()
                                    .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), URLDecoder.decode(params, "UTF-8")))
                                    .build();
                        }
                        // 登录请求不带token头
                        if (requestUrl != null && !requestUrl.contains("silentLogin")) {
                            request = request.newBuilder()
                                    .addHeader("ACCESS_TOKEN", token)
                                    .build();
                        }
                    } else {
                        request = request.newBuilder()
                                .addHeader("ACCESS_TOKEN", token)
                                .build();
                    }
                }
                // The URL rewrites run even when there is no token, and they run in this order, so
                // each test sees the URL left by the one before it.
                String requestUrl = request.url().toString();
                if (requestUrl != null && requestUrl.contains("silentLogin")) {
                    // The whole URL, query included, becomes the login domain, and the checks
                    // below then test that domain string.
                    requestUrl = Constant.LOGIN_DOMAIN;
                    request = request.newBuilder()
                            .url(requestUrl)
                            .build();
                }
                // api接口改用扫码域名
                if (requestUrl != null && requestUrl.contains("api")) {
                    // Any URL that contains "api" keeps only its last path segment and query:
                    // ".../api/getBedById?id=7" becomes SAOMA_DOMAIN + "/getBedById?id=7".
                    requestUrl = Constant.SAOMA_DOMAIN + requestUrl.substring(requestUrl.lastIndexOf("/"));
                    request = request.newBuilder()
                            .url(requestUrl)
                            .build();
                }
                if (requestUrl != null && requestUrl.contains("getLogo")) {
                    // This runs after the api rewrite: ".../api/getLogo?x=1" first becomes
                    // SAOMA_DOMAIN + "/getLogo?x=1", then AUTH_DOMAIN + "/getLogo?x=1".
                    requestUrl = Constant.AUTH_DOMAIN + requestUrl.substring(requestUrl.lastIndexOf("/"));
                    request = request.newBuilder()
                            .url(requestUrl)
                            .build();
                }
                resp = chain.proceed(request);
                LogUtils.e("response : " + resp.toString());
                int status = resp.code();
            }catch(IOException e){
                e.printStackTrace();
                throw e;
            }catch(Exception e){
                e.printStackTrace();
                throw new IOException(e);
            }
            return resp;
        }
    }


    /**
     * post请求参数内容例如：key=1234565&data=true
     * 拼接参数
     */
    private static String bodyToString(final RequestBody request) {
        // Writes the whole body into an okio Buffer and reads it back as UTF-8 text. It returns ""
        // for a null body and a fixed message on IOException.
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null) {
                copy.writeTo(buffer);
                return buffer.readUtf8();
            } else {
                return "";
            }
        } catch (final IOException e) {
            return "did not work";
        }
    }


}
