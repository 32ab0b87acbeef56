/*
 * Callbacks that deliver a U030Resp on success, or an error message on failure, under the
 * QueryCard names.
 */
package com.velroria.yuhuansmk.function.cardcharge.view;

import com.velroria.yuhuansmk.function.cardcharge.bean.U030Resp;

public interface ContactsView {
    void QueryCardSuccess(U030Resp resp);

    void QueryCardFail(String errMsg);
}
