/*
 * Callbacks through which ChangeInfoPresent reports a U034 reply or a failure text.
 */
package com.velroria.yuhuansmk.function.home.present;

import com.velroria.yuhuansmk.function.home.bean.U034Resp;

public interface ChangeInfoView {
    void getFail(String message);

    void getU034Success(U034Resp message);
}
