/*
 * Request holding only a trcode, for calls that need no other parameters.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class NullReq extends BaseRequest {

    public String trcode;
}
