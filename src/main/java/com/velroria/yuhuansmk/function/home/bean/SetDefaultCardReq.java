/*
 * Extends BaseRequest with a public trcode and a private funcCode; funcCode can only be reached
 * through its accessors, while trcode can be reached either way.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class SetDefaultCardReq extends BaseRequest {
  public String trcode;

    public String getFuncCode() {
        return funcCode;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    private String funcCode;

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }
}
