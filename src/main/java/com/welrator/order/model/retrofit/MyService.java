/*
 * Declares the server endpoints as a Retrofit interface. Each method returns the raw body as
 * Observable<String>, which Networks later parses into a JSONObject. Paths are relative to the
 * base URL set in RetrofitCreator, but the NetworkBussiness interceptor moves silentLogin, every
 * api path and getLogo to other hosts.
 */
package com.welrator.order.model.retrofit;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MyService {


    /**
     * The interceptor replaces this whole URL with the login domain. It adds no ACCESS_TOKEN
     * header while the form body is non-empty.
     */
    @FormUrlEncoded
    @POST("app/silentLogin")
    Observable<String> silentLogin(@FieldMap Map<String, Object> params);

    /**
     * For GETs, the map entries become query parameters and there is no body, so the interceptor
     * only adds the token header.
     */
    @GET("app/getCorpProducts")
    Observable<String> getCorpProducts(@QueryMap Map<String, Object> params);

    @GET("app/getCart")
    Observable<String> getCart(@QueryMap Map<String, Object> params);

    /**
     * For FormUrlEncoded POSTs, Retrofit encodes the FieldMap as a form body. When a token is
     * stored, the interceptor URL-decodes that body and sends it again.
     */
    @FormUrlEncoded
    @POST("app/addProductToCart")
    Observable<String> addProductToCart(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/removeFromCart")
    Observable<String> removeFromCart(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/clearCart")
    Observable<String> clearCart(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/goSettleCart")
    Observable<String> goSettleCart(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getAlipayOrderString")
    Observable<String> getAlipayOrderString(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getWeXinOrderString")
    Observable<String> getWeXinOrderString(@FieldMap Map<String, Object> params);

    @GET("app/getAllMyOrderPages")
    Observable<String> getAllMyOrderPages(@QueryMap Map<String, Object> params);


    @GET("app/getUnCommentOrderPages")
    Observable<String> getUnCommentOrderPages(@QueryMap Map<String, Object> params);

    @GET("app/getUnPaidOrderPages")
    Observable<String> getUnPaidOrderPages(@QueryMap Map<String, Object> params);

    @GET("app/getUnSendOrderPages")
    Observable<String> getUnSendOrderPages(@QueryMap Map<String, Object> params);

    @GET("app/getSendOrderPages")
    Observable<String> getSendOrderPages(@QueryMap Map<String, Object> params);

    @GET("app/getOrderStatus")
    Observable<String> getOrderStatus(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getOneMoreOrder")
    Observable<String> getOneMoreOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/addDeliveryTime")
    Observable<String> addDeliveryTime(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/addOrderRemark")
    Observable<String> addOrderRemark(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/cancelOrder")
    Observable<String> cancelOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/citizenPayment")
    Observable<String> citizenPayment(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/deleteOrder")
    Observable<String> deleteOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/receiveGoods")
    Observable<String> receiveGoods(@FieldMap Map<String, Object> params);

    @GET("app/getProductCommentPages")
    Observable<String> getProductCommentPages(@QueryMap Map<String, Object> params);

    /**
     * Takes a ready-made body instead of a map. The interceptor resends it as application/json
     * rather than as a form.
     */
    @POST("app/saveComment")
    Observable<String> saveComment(@Body RequestBody body);


    /**
     * This path is also listed in ConatantParames.pathWhiteList. Like every api path here, it ends
     * up on SAOMA_DOMAIN.
     */
    @GET("api/getBedById")
    Observable<String> getBedById(@QueryMap Map<String, Object> params);

    @GET("api/getDinnerTime")
    Observable<String> getDinnerTime(@QueryMap Map<String, Object> params);

    @GET("api/getNutrition")
    Observable<String> getNutrition(@QueryMap Map<String, Object> params);


    /**
     * This path is also in ConatantParames.pathWhiteList.
     */
    @GET("api/getDepartmentTree")
    Observable<String> getDepartmentTree(@QueryMap Map<String, Object> params);

    /**
     * The Java method name differs from the server path app/getMerchantCorpsAndLabels.
     */
    @GET("app/getMerchantCorpsAndLabels")
    Observable<String> getMerchantCorpInfos(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/saveFeedback")
    Observable<String> saveFeedback(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/setReceiver")
    Observable<String> setReceiver(@FieldMap Map<String, Object> params);

    /**
     * The api rewrite moves this first, and the getLogo rewrite then sends it to AUTH_DOMAIN.
     */
    @GET("api/getLogo")
    Observable<String> getLogo(@QueryMap Map<String, Object> params);

    @GET("api/getAdvertisingPic")
    Observable<String> getAdvertisingPic(@QueryMap Map<String, Object> params);


}
