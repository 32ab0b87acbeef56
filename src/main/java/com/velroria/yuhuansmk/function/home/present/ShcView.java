/*
 * Callbacks ShcPresent uses: one for a successful reply, one for failures.
 */
package com.velroria.yuhuansmk.function.home.present;

import com.velroria.yuhuansmk.function.home.bean.U033Resp;

public interface ShcView {
    void getU033Success(U033Resp u033Resp);
    void Fail(String msg);
}
