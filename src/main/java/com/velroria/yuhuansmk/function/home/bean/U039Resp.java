/*
 * Extends BaseResponly with four private text fields, freeAmt, frId, isKt and dayAmt, each reached
 * only through a plain getter and setter.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class U039Resp extends BaseResponly {
    /**
     * freeAmt and dayAmt are text, so comparing or adding them needs parsing, and all four stay
     * null until set.
     */
    private String freeAmt;
    private String frId;
    private String isKt;
    private String dayAmt;

    public String getDayAmt() {
        return dayAmt;
    }

    public void setDayAmt(String dayAmt) {
        this.dayAmt = dayAmt;
    }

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
