/*
 * Adds one string code to the common reply. Compare it with equals, since nothing here converts it
 * to a number.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * 还车检查接口响应 (F107)
 */
public class F107Responly extends BaseResponly {

    private String returnType; //1101:可还车，2251/2243:需按指引还车

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }
}
