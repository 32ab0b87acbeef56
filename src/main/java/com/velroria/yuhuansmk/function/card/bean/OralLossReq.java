/*
 * Request for the verbal loss report, carrying userId, ses_id, cardNo and trcode.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/**
 * 口头挂失接口
 */

public class OralLossReq extends BaseRequest {

    public String userId;
    public String trcode;
    public String ses_id;
    public String cardNo;
}
