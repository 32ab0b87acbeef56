/*
 * Extends BaseRequest with menuIds and trcode, exposed both as public fields and through accessors
 * that read and write those same fields.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class ServiceSaveReq extends BaseRequest {
  public String  menuIds;

    public String getMenuIds() {
        return menuIds;
    }

    public void setMenuIds(String menuIds) {
        this.menuIds = menuIds;
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public String  trcode;
}
