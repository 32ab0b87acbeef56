/*
 * Callbacks CodeModel.blindCard uses to report the reply or failure message.
 */
package com.velroria.yuhuansmk.function.code.present;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface BlindCardPreInter {
    void blindCardScuess(BaseResponly response);

    void blindCardFailure(String tips);
}
