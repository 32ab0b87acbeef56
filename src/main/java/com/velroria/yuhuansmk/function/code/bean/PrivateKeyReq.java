/*
 * Holds trcode with user and session ids as public strings for one request extending BaseRequest.
 */
package com.velroria.yuhuansmk.function.code.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class PrivateKeyReq extends BaseRequest {
    public String trcode;
    public String userId;
    public String ses_id;
}
