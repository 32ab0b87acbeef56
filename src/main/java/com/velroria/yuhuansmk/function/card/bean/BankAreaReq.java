/*
 * Request for the branch query, carrying the trcode, regionId and bankId set by the caller.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/**
 * 网点接口
 */

public class BankAreaReq extends BaseRequest {
    public String trcode;
    public String regionId;
    public String bankId;
}
