/*
 * Unlock-flow request carrying a bike number, a rent number, the transaction code, session and
 * user id.
 */
package com.velroria.yuhuansmk.function.bike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class OpenLockReq extends BaseRequest {
    public String bikeNo;
    public String rentNo;
    public String  trcode;//交易编码
    public String  ses_id;
    public String  userId;
}
