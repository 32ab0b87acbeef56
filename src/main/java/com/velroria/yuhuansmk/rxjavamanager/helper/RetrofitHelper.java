/*
 * Builds the shared Retrofit client for the app's main API, with a 10 MB disk cache, 20-second
 * timeouts, lenient Gson parsing and two interceptors. LogInterceptor is added first, so it wraps
 * the cache interceptor and sees each response after its headers are rewritten. The cache
 * interceptor checks connectivity: offline, requests are marked to accept stale cached entries.
 * Responses are stamped with max-age=0 when online, or with only-if-cached and a four-week
 * max-stale when offline. provideRetrofit creates each service interface once and caches it.
 */
package com.velroria.yuhuansmk.rxjavamanager.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.collection.SparseArrayCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RetrofitHelper {
    private static volatile RetrofitHelper sInstance;
    private final Retrofit mRetrofit;
    private final SparseArrayCompat<Object> mServiceCache;
    private final Context mContext;
    public static String HOST = "http://union.example:8002/unionApp/interf/front/";//正式环境



    public static final long connectTimeoutMills = 20 * 1000L;
    public static final long readTimeoutMills = 20 * 1000L;

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static RetrofitHelper create(Context context) {
        if (sInstance == null) {
            synchronized (RetrofitHelper.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitHelper(context);
                }
            }
        }
        return sInstance;
    }

    public RetrofitHelper(Context context) {
        mContext =context;
        String cachePath="http_cache";
        File httpCacheDirectory = new File(mContext.getCacheDir(), cachePath);
        //设置缓存 10M
        Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
        //日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        // Automatic retry on connection failure is off, so a failed connection reaches the caller
        // without a silent retry.
        OkHttpClient.Builder client = new OkHttpClient().newBuilder().retryOnConnectionFailure(false)//是否开启自动重连
                .readTimeout(readTimeoutMills, TimeUnit.MILLISECONDS)
                .connectTimeout(connectTimeoutMills, TimeUnit.MILLISECONDS);
        client
                .addInterceptor(new LogInterceptor())
                .addInterceptor(provideCacheInteceptor())
                .cache(cache);

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        Retrofit.Builder builder = null;
        builder = new Retrofit.Builder();
        builder.client(client.build())
                .baseUrl(HOST)
                .addConverterFactory(LenientGsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());


        mRetrofit = builder.build();
        mServiceCache = new SparseArrayCompat<>();

    }


    /**
     * @return 创建缓存拦截器
     */
    private Interceptor provideCacheInteceptor() {
        return new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                int maxAge = 0;
                // maxStale is 60*60*24*28 = 2,419,200 seconds and goes into the response header;
                // the request side below uses its own 30-day limit.
                int maxStale = 60 * 60 * 24 * 28; // 缓存失效时间，四周
                CacheControl.Builder builder = new CacheControl.Builder();
                builder.maxAge(maxAge, TimeUnit.SECONDS);
                builder.maxStale(30, TimeUnit.DAYS);
                CacheControl cacheControl = builder.build();

                Request request = chain.request();
                // Offline, the request carries max-age=0 with a 30-day max-stale, so the cache may
                // answer with an entry up to 30 days stale.
                if (!isConnectToNetWork(mContext)) {
                    request = request.newBuilder().cacheControl(cacheControl).build();
                }

                Response originalResponse = chain.proceed(request);
                // Connectivity is checked again after the call returns, so the header chosen
                // reflects the state at that moment and not at the start.
                if (isConnectToNetWork(mContext)) {
                    return originalResponse.newBuilder().removeHeader("Pragma")
                            .header("Cache-Control", "public ," + "max-age=" + maxAge)
                            .build();
                } else {
                    return originalResponse.newBuilder().removeHeader("Pragma")
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .build();
                }

            }
        };
    }

    private boolean isConnectToNetWork(Context mContext) {
        //获取网络连接状态
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both count as
        // offline.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        //当手机已连接任意网络时
        boolean canConnectToInternet = (info != null && info.isConnected());
        return canConnectToInternet;
    }



    public <T> T provideRetrofit(Class<T> service) {
        // Proxies are cached per interface, keyed by its hashCode, so each service class is
        // created once.
        Object retrofitService = mServiceCache.get(service.hashCode());
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mServiceCache.put(service.hashCode(), retrofitService);
        }
        return (T) retrofitService;
    }
}
