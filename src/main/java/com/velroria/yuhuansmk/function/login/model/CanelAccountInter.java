/*
 * Callbacks for CancelAccountModel: one success method per call and one shared failure method that
 * takes a message.
 */
package com.velroria.yuhuansmk.function.login.model;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface CanelAccountInter {
    void getCodeScuess(BaseResponly resply);
    void cancelScuess(BaseResponly resply);
    void httpfail(String fail);

}
