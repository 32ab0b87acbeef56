/*
 * Callback for the repair screen's requests, with one success method per response type and Fail
 * for errors. F114 carries only a plain BaseResponly.
 */
package com.velroria.yuhuansmk.function.electbike.viewmodel;

import com.velroria.yuhuansmk.function.electbike.bean.BT05Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F100Resopnly;
import com.velroria.yuhuansmk.function.electbike.bean.F125Responly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface BikeRepairView {
    void F114Scuess(BaseResponly baseResponly);
    void F100Scuess(F100Resopnly baseResponly);
    void BT05Scues(BT05Responly baseResponly);
    void F125Scues(F125Responly baseResponly);

    void Fail(String result);
}
