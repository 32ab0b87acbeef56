/*
 * Retrofit service where each call takes a full URL. get and post emit the response as Object,
 * while download streams the raw body.
 */
package com.velroria.yuhuansmk.rxjavamanager.interfaces;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Api {
    @GET
    Observable<Object> get(@Url String url);

    @POST
    Observable<Object> post(@Url String url, @Body RequestBody requestBody);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

}
