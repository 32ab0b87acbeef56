/*
 * Callback for the return-bike flow: success methods for the F107, F108 and F109 responses, and
 * Fail with a message for errors.
 */
package com.velroria.yuhuansmk.function.electbike.viewmodel;

import com.velroria.yuhuansmk.function.electbike.bean.F107Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F108Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F109Responly;

public interface ReturnBikeView {


    void F108Scuess(F108Responly baseResponly);
    void F107Scuess(F107Responly baseResponly);
    void F109Scuess(F109Responly baseResponly);
    void Fail(String result);
}
