/*
 * Runs the app's HTTP calls as RxJava chains on one shared manager. Each request is built and sent
 * on the io scheduler, its raw result is converted through checkResponse to the ResultCallBack's
 * mType, and the outcome is delivered on the main thread as onSuccess or onFail/onError. Every
 * subscription is registered in the inherited mCompositeDisposable, so cancelAllPost stops all
 * pending calls. download uses a separate Api from RetrofitDownloadHelper and hands the body to
 * saveFile, and multiExecute zips several post and get calls into one list result.
 */
package com.velroria.yuhuansmk.rxjavamanager.http;

import android.content.Context;

import com.google.gson.Gson;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.MultiRequestModel;
import com.velroria.yuhuansmk.rxjavamanager.helper.RetrofitDownloadHelper;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.Api;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.DownloadListener;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.permission.RxPermissionsDelegate;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class HttpManager extends BaseHttpManager {
    private static HttpManager sInstance;
    private final String TAG = "HttpManager";
    private final Context context;

    /**
     * Private so that instances come only from getInstance.
     */
    private HttpManager(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Double-checked creation under a lock on RxPermissionsDelegate.class; only the first caller's
     * Context is kept, and later calls return the same instance whatever context they pass.
     */
    public static HttpManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RxPermissionsDelegate.class) {
                if (sInstance == null) {
                    sInstance = new HttpManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Body building in objToRequestBody, the network call and the conversion all run on the io
     * scheduler because subscribeOn is set on the source. If checkResponse returns null, the
     * RxJava 2 map operator throws a NullPointerException, which arrives in onError.
     */
    public <T> void postExecute(final BaseRequest request, final String path, final ResultCallBack<T> callback) {
        Observable.just(request)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseRequest, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(BaseRequest baseRequestModel) throws Exception {
                        return mApi.post(path, objToRequestBody(request));
                    }
                })
                .map(new Function<Object, T>() {
                    @Override
                    public T apply(Object response) throws Exception {
                        return checkResponse(response, callback.mType);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(T r) {
                        callback.onSuccess(r);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure in this variant, network-related or not, reports the same
                        // fixed message, so the callback never sees the exception text.
                        if (e instanceof IOException) {
                            if (e instanceof SocketTimeoutException || e instanceof ConnectException ||
                                    e instanceof UnknownHostException) {

                                callback.onFail("与服务器断开连接,请稍后再试");
                            } else {
                                callback.onFail("与服务器断开连接,请稍后再试");
                            }
                        } else {
                            callback.onFail("与服务器断开连接,请稍后再试");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses a plain Gson, so unlike mGson it HTML-escapes strings and writes whole doubles as 3.0
     * rather than 3.
     */
    public String conGson(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /**
     * Same pipeline as the BaseRequest variant, but the map goes through mapToRequestBody, so the
     * caller's map is filled with the added and encrypted fields.
     */
    public <T> void postExecute(Map map, final String path, final ResultCallBack<T> callback) {
        Observable.just(map)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Map, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Map map) throws Exception {
                        return mApi.post(path, mapToRequestBody(map));
                    }
                })
                .map(new Function<Object, T>() {
                    @Override
                    public T apply(Object response) throws Exception {
                        return checkResponse(response, callback.mType);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(T r) {
                        callback.onSuccess(r);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts, refused connections and unknown hosts get a fixed
                        // disconnection message; every other error, including a null conversion
                        // result, is passed on as the exception's toString.
                        if (e instanceof IOException) {
                            if (e instanceof SocketTimeoutException || e instanceof ConnectException ||
                                    e instanceof UnknownHostException) {

                                callback.onFail("与服务器断开连接");
                            } else {
                                callback.onFail(e.toString());
                            }
                        } else {
                            callback.onFail(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Sends a GET to path with no request body, so none of beanToString's session, encryption or
     * signature fields are added.
     */
    public <T> void getExecute(final String path, final ResultCallBack<T> callback) {
        Observable.just(path)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Observable<Object>>() {
                    @Override
                    public Observable<Object> apply(String s) throws Exception {
                        return mApi.get(path);
                    }
                })
                .map(new Function<Object, T>() {
                    @Override
                    public T apply(Object response) throws Exception {
                        return checkResponse(response, callback.mType);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(T r) {
                        callback.onSuccess(r);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof IOException) {
                            if (e instanceof SocketTimeoutException || e instanceof ConnectException ||
                                    e instanceof UnknownHostException) {

                                callback.onFail("与服务器断开连接");
                            } else {
                                callback.onFail(e.toString());
                            }
                        } else {
                            callback.onFail(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The Api comes from RetrofitDownloadHelper built with this listener, not from mApi. saveFile
     * reports success itself by posting downloadFinish, so onNext does nothing; when saveFile
     * returns null the map step throws, and the listener gets fail with that exception's message.
     */
    public void download(String path, final String dirName, String fileName, final DownloadListener listener) {
        Api api = RetrofitDownloadHelper.create(listener).provideRetrofit(Api.class);
        Observable.just(path)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(String s) throws Exception {
                        return api.download(path);
                    }
                })
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        return saveFile(responseBody, dirName, fileName, listener);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(File file) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * zip emits once, after every request has produced its first result, so callback gets one list
     * in the order of requestModels; any single failure ends the whole batch in onError. Whether
     * the first model has a type decides for all results: either each is converted with its own
     * model's type, or all are passed on raw.
     */
    public void multiExecute(final List<MultiRequestModel> requestModels, final ResultCallBack<List<Object>> callback) {
        // getMultiRequest runs right here on the calling thread, so post bodies are built before
        // subscribeOn takes effect. An empty requestModels gives zip no sources, so it completes
        // without emitting and the callback is never called.
        Observable.zip(getMultiRequest(requestModels), new Function<Object[], List<Object>>() {
            @Override
            public List<Object> apply(Object[] objects) throws Exception {
                if (objects == null || objects.length == 0)
                    return null;
                if (requestModels.get(0).type != null) {
                    List<Object> resultList = new ArrayList<>();
                    for (int i = 0; i < objects.length; i++) {
                        Object result = checkResponse(objects[i], requestModels.get(i).type);
                        resultList.add(result);
                    }
                    return resultList;
                } else {
                    List<Object> objectList = new ArrayList<>();
                    for (Object object : objects) {
                        objectList.add(object);
                    }
                    return objectList;
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<Object> list) {
                        // A null or empty list, as returned for an empty objects array, is
                        // reported as a data error through onFail.
                        if (list == null || list.size() == 0) {
                            callback.onFail("数据出错了");
                        } else
                            callback.onSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network-type failures go to onFail; other errors go to onError instead,
                        // unlike the single-request methods.
                        if (e instanceof IOException) {
                            if (e instanceof SocketTimeoutException || e instanceof ConnectException ||
                                    e instanceof UnknownHostException) {

                                callback.onFail("与服务器断开连接");
                            } else {
                                callback.onError(e.toString());
                            }
                        } else {
                            callback.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each model adds a post or get observable in list order, which is what lets zip's Object[]
     * line up with requestModels by index. Post bodies go through objToRequestBody, so they carry
     * the same added, encrypted and signed fields as postExecute; a model of any other request
     * type adds no source.
     */
    private Iterable<Observable<Object>> getMultiRequest(List<MultiRequestModel> requestModels) {
        List<Observable<Object>> observables = new LinkedList<>();
        for (MultiRequestModel requestModel : requestModels) {
            switch (requestModel.mRequestType) {
                case Post:
                    observables.add(mApi.post(requestModel.path, objToRequestBody(requestModel.baseRequestModel)));
                    break;
                case Get:
                    observables.add(mApi.get(requestModel.path));
                    break;
            }
        }
        return observables;
    }
}
