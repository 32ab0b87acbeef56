/*
 * Provides a static entry point for each server call. Each method makes sure the shared MyService
 * exists, takes its Observable<String>, maps the body to a JSONObject with
 * ResultFunction.ObjectFunction, and passes it to setSubscribe. setSubscribe runs the request on
 * the RxJava io scheduler and delivers the result or error to the BaseObserver on the Android main
 * thread. The service is created lazily and cached in a static field, so
 * NetworkBussiness.getInstance must have built the OkHttpClient before the first call here.
 */
package com.welrator.order.model.rxjava;

import com.alibaba.fastjson.JSONObject;
import com.welrator.order.model.retrofit.MyService;
import com.welrator.order.model.retrofit.RetrofitCreator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Extends RetrofitCreator to reach its protected static getRetrofit; it holds no instance state.
 */
public class Networks extends RetrofitCreator {

    /**
     * Shared by every method. It stays null while getRetrofit returns null and is tried again on
     * the next call.
     */
    protected static MyService service;

    /**
     * 发起请求,Rxjava链式发起
     */
    public static <T> void setSubscribe(Observable<T> network, BaseObserver<T> mBaseObserver) {
        // Nothing is sent until subscribe. Interceptor failures and mapping errors also reach
        // mBaseObserver on the main thread.
        network.subscribeOn(Schedulers.io())//请求网络在子线程
                .observeOn(AndroidSchedulers.mainThread())//返回结果执行在主线程
                .subscribe(mBaseObserver);//观察者
    }


    //获取商品清单
    public static void getCorpProducts(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A GET whose params become the query string. The interceptor adds ACCESS_TOKEN only when
        // a token is stored.
        if (service == null) {
            // The first call of any method here builds the service. If the client does not exist
            // yet, service stays null and the call below cannot proceed.
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getCorpProducts(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //清空购物车
    public static void clearCart(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A form POST: Retrofit encodes params as a form body, which the interceptor decodes and
        // sends again when a token is stored.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.clearCart(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //获取购物车内容
    public static void getCart(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A GET on app/getCart. An empty map sends the bare path with no query.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getCart(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //加入购物车
    public static void addProductToCart(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A form POST. With an empty map the form body is empty, so the interceptor only adds the
        // token header.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.addProductToCart(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //移除购物车某个产品
    public static void removeFromCart(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A form POST. The observer receives either the parsed JSONObject or an error.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.removeFromCart(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //登录
    public static void silentLogin(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // The interceptor swaps the whole URL for the login domain and skips the token header
        // while the form body is non-empty.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.silentLogin(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //结算购物车
    public static void goSettleCart(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A form POST. When a token is stored, the interceptor re-sends it as POST with an
        // x-www-form-urlencoded UTF-8 body.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.goSettleCart(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //获取支付宝订单
    public static void getAlipayOrderString(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // Only the response text is parsed here. An empty or unparsable body becomes null in
        // ResultFunction and reaches the observer as an error.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getAlipayOrderString(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }

    //获取微信订单
    public static void getWeXinOrderString(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A form POST to app/getWeXinOrderString. The server's JSON is passed on as a JSONObject
        // without further checks.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getWeXinOrderString(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //  客户所有订单记录
    public static void getAllMyOrderPages(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A GET. Paging values in params are sent as given, with no defaults added here.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getAllMyOrderPages(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    // 客户还未评论订单记录
    public static void getUnCommentOrderPages(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A GET. Each call builds a new Observable and subscription, so repeating it sends the
        // request again.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getUnCommentOrderPages(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    // 客户还未付款订单记录
    public static void getUnPaidOrderPages(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A GET with the same token and scheduling path as the other order lists.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getUnPaidOrderPages(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


   // 客户未配送订单记录
    public static void getUnSendOrderPages(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A GET. Its result is delivered on the main thread.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getUnSendOrderPages(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }

    // 客户已配送订单记录
    public static void getSendOrderPages(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A GET. Its params become query parameters as given.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getSendOrderPages(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }

    // 客户订单状态
    public static void getOrderStatus(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A GET on app/getOrderStatus with query parameters.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getOrderStatus(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    // 再来一单
    public static void getOneMoreOrder(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A form POST. The body is decoded by the interceptor when a token is stored.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getOneMoreOrder(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }

    //  更新订单配送时间
    public static void addDeliveryTime(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A form POST. An encoded time such as "12%3A30" is decoded back to "12:30" by the
        // interceptor before it is sent.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.addDeliveryTime(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }

    //  更新订单备注信息
    public static void addOrderRemark(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A form POST. The params values are passed to Retrofit as given.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.addOrderRemark(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //  取消订单
    public static void cancelOrder(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A form POST with the token header added when a token is stored.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.cancelOrder(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }

    //  市民卡支付
    public static void citizenPayment(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A form POST to app/citizenPayment.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.citizenPayment(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }

    //  删除订单
    public static void deleteOrder(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A form POST. Its result is delivered on the main thread.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.deleteOrder(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //  客户点收货物
    public static void receiveGoods(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A form POST with the same token handling as the other order updates.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.receiveGoods(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //  某商品的评论
    public static void getProductCommentPages(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A GET with query parameters.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getProductCommentPages(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //  保存订单的评论
    public static void saveComment(String params, BaseObserver<JSONObject> mBaseObserver) {
        // Takes an already serialized JSON string rather than a map; it is wrapped into a body
        // below instead of being encoded by Retrofit.
        if (service == null) {
            service = getRetrofit();
        }

        // With a token stored, the interceptor resends this text unchanged as application/json.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                params);
        //被观察者
        Observable<JSONObject> observable = service.saveComment(body).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //  获取床位信息
    public static void getBedById(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // An api path: the interceptor sends it to SAOMA_DOMAIN + "/getBedById" plus the query.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getBedById(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }

    //  获取用餐时间
    public static void getDinnerTime(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // An api path, so it is rerouted to SAOMA_DOMAIN.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getDinnerTime(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }

    //  获取营养信息
    public static void getNutrition(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // An api path, so only the last segment and the query are kept on SAOMA_DOMAIN.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getNutrition(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }

    //  获取部门树
    public static void getDepartmentTree(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // An api path that is also in ConatantParames.pathWhiteList.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getDepartmentTree(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //  获取商家信息
    public static void getMerchantCorpInfos(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // Calls the server path app/getMerchantCorpsAndLabels.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getMerchantCorpInfos(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //  提意见
    public static void saveFeedback(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A form POST. The body is decoded by the interceptor when a token is stored.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.saveFeedback(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //  设置收货人
    public static void setReceiver(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // A form POST to app/setReceiver.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.setReceiver(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //  获取logo
    public static void getLogo(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // Ends on AUTH_DOMAIN, because the getLogo rewrite runs after the api rewrite.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getLogo(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }


    //  获取广告图片
    public static void getAdvertisingPic(Map<String, Object> params, BaseObserver<JSONObject> mBaseObserver) {
        // An api path, so it goes to SAOMA_DOMAIN, not AUTH_DOMAIN.
        if (service == null) {
            service = getRetrofit();
        }
        //被观察者
        Observable<JSONObject> observable = service.getAdvertisingPic(params).map(new ResultFunction.ObjectFunction<JSONObject>());
        //发起请求，订阅
        setSubscribe(observable, mBaseObserver);
    }



}
