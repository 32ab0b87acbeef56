/*
 * Extends BaseRequest with public text fields trcode, userId, freeAmt, frId, isKt and trAmt.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class U040Req extends BaseRequest {
    public String trcode;
    public String userId;
    public String freeAmt;
    public String frId;
    public String isKt;
    public String trAmt;
}
