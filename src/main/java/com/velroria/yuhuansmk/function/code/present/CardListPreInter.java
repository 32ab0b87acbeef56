/*
 * Callbacks through which CodeModel's queryCard, setPayCard, getU035Card and getU036Card report to
 * CardListPrenest, each reply passed as parsed and each failure as a message string.
 */
package com.velroria.yuhuansmk.function.code.present;

import com.velroria.yuhuansmk.function.code.bean.BusCardResponly;
import com.velroria.yuhuansmk.function.code.bean.SetPayCardResponly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface CardListPreInter {
    void queryCardScuess(BusCardResponly response);

    void queryCardFailure(String msg);

    void setPayCarfScuess(SetPayCardResponly response);

    void setPayCardFailurre(String msg);

    void deleteCardSuccess(BaseResponly response);

    void deleteCardFailure(String msg);

    void gsCardSuccess(BaseResponly response);
}
