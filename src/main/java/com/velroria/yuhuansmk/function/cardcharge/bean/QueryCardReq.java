package com.velroria.yuhuansmk.function.cardcharge.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/**
 * Public fields, assigned directly when building the request.
 */
public class QueryCardReq extends BaseRequest {

    public String trcode;
    public String ses_id;
    public String userId;
}
