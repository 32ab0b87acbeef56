/*
 * Builds a MyService proxy on the shared OkHttpClient from NetworkBussiness, with an RxJava 2 call
 * adapter and a FastJson converter.
 */
package com.welrator.order.model.retrofit;

import com.welrator.order.constant.Constant;
import com.welrator.order.model.NetworkBussiness;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 负责创建与OkHttp绑定的Reftofit，即该Reftofit是基于OkHttp作为网络请求层的
 */
public class RetrofitCreator {

    /**
     * 创建Retrofit
     */
    protected static MyService getRetrofit() {
        Retrofit retrofit = null;

        // Returns null until NetworkBussiness has built its client, so
        // NetworkBussiness.getInstance must run first. Each call builds a new Retrofit.
        if (NetworkBussiness.mOkHttpClient != null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.BASE_URL)// url末尾必须/结尾，且baseurl必须是具体请求的url的一部分
                    .client(NetworkBussiness.mOkHttpClient)//设置okhttp
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//RxJava2CallAdapterFactory
                    .addConverterFactory(FastJsonConverterFactory.create())//添加json转化器
                    .build();
        }
        if (retrofit != null) {
            return retrofit.create(MyService.class);
        }
        return null;
    }
}
