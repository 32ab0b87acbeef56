/*
 * Callbacks for UnionCardAuthPresent: one success method per request type and a single Fail shared
 * by all three.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface UnionCardAuthView {
    void getCodeScuess(BaseResponly resp );
    void applyCardScuess(BaseResponly resp );
    void authScuess(BaseResponly resp );
    void Fail(String e);
}
