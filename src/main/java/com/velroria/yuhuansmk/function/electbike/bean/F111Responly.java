/*
 * Reply type that adds two strings to the base response, the organisation code and a registration
 * flag.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * 登记验证接口
 */
public class F111Responly  extends BaseResponly {

    private String electricPin; //机构适用码
    /**
     * Kept as a raw string; no allowed values are enforced, and it is null when the reply omits
     * it.
     */
    private String isRegist;

    public String getElectricPin() {
        return electricPin;
    }

    public void setElectricPin(String electricPin) {
        this.electricPin = electricPin;
    }

    public String getIsRegist() {
        return isRegist;
    }

    public void setIsRegist(String isRegist) {
        this.isRegist = isRegist;
    }
}
