/*
 * Callbacks report, as success and failure pairs, the outcome of fetching a code, querying a card
 * and setting a pay card. getPriKey hands over a PrivateKeyResp and has no failure callback.
 */
package com.velroria.yuhuansmk.function.code.view;

import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardResp;
import com.velroria.yuhuansmk.function.code.bean.BusCodeResponly;
import com.velroria.yuhuansmk.function.code.bean.PrivateKeyResp;
import com.velroria.yuhuansmk.function.code.bean.SetPayCardResponly;

public interface BusCodeView {

    void getCodeScuess(BusCodeResponly object);

    void getCodeFailure(String msg);

    void queryCardScuess(QueryCardResp object);

    void queryCardFailure(String msg);

    void setPayCarfScuess(SetPayCardResponly object);

    void setPayCardFailurre(String msg);

    void getPriKey(PrivateKeyResp object);

}
