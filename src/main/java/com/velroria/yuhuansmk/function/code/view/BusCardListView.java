/*
 * Callbacks for a card list come in success and failure pairs: querying cards, deleting a card and
 * setting a pay card. gsCardSuccess takes a BaseResponly and has no failure partner.
 */
package com.velroria.yuhuansmk.function.code.view;

import com.velroria.yuhuansmk.function.code.bean.BusCardResponly;
import com.velroria.yuhuansmk.function.code.bean.SetPayCardResponly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface BusCardListView {

    void queryCardScuess(BusCardResponly object);

    void queryCardFailure(String msg);

    void deleteCardSuccess(BaseResponly object);

    void deleteCardFailure(String msg);

    void setPayCarfScuess(SetPayCardResponly object);

    void setPayCardFailurre(String msg);
    void gsCardSuccess(BaseResponly object);
}
