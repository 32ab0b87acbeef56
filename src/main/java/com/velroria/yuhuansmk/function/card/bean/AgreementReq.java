/*
 * Agreement query request whose two public fields, ProType and trcode, are set directly by
 * callers.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/**
 * 协议接口
 */

public class AgreementReq extends BaseRequest {

    public String ProType;
    public String trcode;

}
