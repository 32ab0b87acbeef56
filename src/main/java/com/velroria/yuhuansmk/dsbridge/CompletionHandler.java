/*
 * Callback for reporting progress values and finishing, with or without a result.
 */
package com.velroria.yuhuansmk.dsbridge;

public interface CompletionHandler<T> {

    void setProgressData(T m);

    void complete();

    void complete(T retValue);
}
