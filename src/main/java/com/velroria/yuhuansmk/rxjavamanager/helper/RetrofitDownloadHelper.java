/*
 * Builds the Retrofit client used for downloads, in which every response body is wrapped in a
 * DownloadResponseBody bound to a DownloadListener. create keeps one shared instance and replaces
 * it whenever a different listener is passed, so the cached helper always matches the last
 * listener. provideRetrofit then hands out service proxies from that instance.
 */
package com.velroria.yuhuansmk.rxjavamanager.helper;

import androidx.collection.SparseArrayCompat;

import com.google.gson.Gson;
import com.velroria.yuhuansmk.rxjavamanager.entity.resp.DownloadResponseBody;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.DownloadListener;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitDownloadHelper {
    /**
     * volatile, so the double-checked locking in create publishes a fully built instance to other
     * threads.
     */
    private static volatile RetrofitDownloadHelper sInstance;
    private final Retrofit mRetrofit;
    private final SparseArrayCompat<Object> mServiceCache;
    /**
     * Read when the constructor runs, so changing it affects only helpers built afterwards.
     */
    public static String HOST = "http://203.0.113.10:8083/path_app/";

    public static RetrofitDownloadHelper create(DownloadListener listener) {
        RetrofitDownloadHelper instance = sInstance;
        // The listener is compared by identity. The check is repeated inside the lock so that two
        // threads passing the same new listener build only one instance.
        if (instance == null || instance.mListener != listener) {
            synchronized (RetrofitDownloadHelper.class) {
                instance = sInstance;
                if (instance == null || instance.mListener != listener) {
                    instance = new RetrofitDownloadHelper(listener);
                    sInstance = instance;
                }
            }
        }
        return instance;
    }

    private final DownloadListener mListener;

    public RetrofitDownloadHelper(DownloadListener listener) {
        mListener = listener;
        //设置超时
        OkHttpClient.Builder client = new OkHttpClient().newBuilder().retryOnConnectionFailure(true)//是否开启自动重连
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS);
        client.addInterceptor(new DownloadInterceptor(listener));
        OkHttpClient httpClient = client.build();
        mRetrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(HOST)
                .build();
        mServiceCache = new SparseArrayCompat<>();

    }

    public <T> T provideRetrofit(Class<T> service) {
        // Proxies are cached under the interface's hashCode, so each service class is created once
        // per helper.
        Object retrofitService = mServiceCache.get(service.hashCode());
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mServiceCache.put(service.hashCode(), retrofitService);
        }
        return (T) retrofitService;
    }

    public class DownloadInterceptor implements Interceptor {
        private final DownloadListener listener;

        public DownloadInterceptor(DownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Every response through this client gets its body wrapped, with the listener handed
            // to DownloadResponseBody.
            Response originalResponse = chain.proceed(chain.request());
            return originalResponse.newBuilder()
                    .body(new DownloadResponseBody(originalResponse.body(), listener))
                    .build();
        }
    }
}
