/*
 * Qualification-check request that identifies the applicant by certNo and name, together with
 * trcode.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/**
 * 审核资格接口
 */

public class CardApplyAllowReq extends BaseRequest {

    public String trcode;

    public String certNo;
    public String name;

}
