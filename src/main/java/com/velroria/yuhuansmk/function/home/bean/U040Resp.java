/*
 * Extends BaseResponly with private text fields freeAmt, frId and isKt, the same names U039Resp
 * declares, but without dayAmt.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class U040Resp extends BaseResponly {
    /**
     * Each field is null until its setter runs, and the accessors do no checking.
     */
    private String freeAmt;
    private String frId;
    private String isKt;

    public String getFreeAmt() {
        return freeAmt;
    }

    public void setFreeAmt(String freeAmt) {
        this.freeAmt = freeAmt;
    }

    public String getFrId() {
        return frId;
    }

    public void setFrId(String frId) {
        this.frId = frId;
    }

    public String getIsKt() {
        return isKt;
    }

    public void setIsKt(String isKt) {
        this.isKt = isKt;
    }
}
