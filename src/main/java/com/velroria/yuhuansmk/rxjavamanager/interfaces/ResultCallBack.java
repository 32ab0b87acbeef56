/*
 * Carries the reply type and the success, failure and error hooks of one backend call. The
 * constructor captures the type argument of the anonymous subclass, so the caller never passes a
 * Class object.
 */
package com.velroria.yuhuansmk.rxjavamanager.interfaces;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of one backend call. Callers subclass it anonymously with the reply type as the type
 * argument (new ResultCallBack&lt;LoginResply&gt;(){...}); that argument is read here into mType, the
 * type HttpManager parses the reply into.
 */
public abstract class ResultCallBack<T> {

    public Type mType;

    public ResultCallBack() {
        mType = getSuperclassTypeParameter(getClass());
    }

    /**
     * Walks up the superclass chain until a parameterized superclass appears and returns its first
     * type argument. A raw subclass such as new ResultCallBack(){} climbs to Object and yields
     * Object.class.
     */
    private static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        while (!(superclass instanceof ParameterizedType)) {
            if (!(superclass instanceof Class) || superclass == Object.class) {
                return Object.class;
            }
            superclass = ((Class<?>) superclass).getGenericSuperclass();
        }
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public abstract void onSuccess(T response);

    public abstract void onFail(String msg);

    /** An error other than a lost connection; reported as a failure unless overridden. */
    public void onError(String msg) {
        onFail(msg);
    }
}
