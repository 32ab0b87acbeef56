/*
 * Observer base for network calls. Subscription and completion are ignored and errors are only
 * logged, so a subclass implements onNext and overrides onError wherever the user must see a
 * failure.
 */
package com.welrator.order.model.rxjava;

import com.welrator.order.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 观察者基类：子类只需处理 onNext，出错时默认只记日志
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public BaseObserver() {
    }

    /**
     * The Disposable is not kept, so the subscription cannot be cancelled through this observer,
     * for example when a screen closes.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        LogUtils.e("request error : " + e);
    }

    @Override
    public void onComplete() {
    }
}
