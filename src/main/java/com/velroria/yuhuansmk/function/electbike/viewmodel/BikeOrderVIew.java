/*
 * Callback for order requests: one success method each for the F113 and F117 responses, plus Fail
 * with a message.
 */
package com.velroria.yuhuansmk.function.electbike.viewmodel;

import com.velroria.yuhuansmk.function.electbike.bean.F113Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F117Responly;

public interface BikeOrderVIew {
    void F113Scuess(F113Responly baseResponly);
    void F117Scues(F117Responly baseResponly);
    void Fail(String result);
}
