/*
 * Holds a bindId with trcode, user and session ids as public strings for one BaseRequest.
 */
package com.velroria.yuhuansmk.function.code.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class SetPayCardRequest extends BaseRequest{
    public String bindId;
    public String trcode;
    public String userId;
    public String ses_id;
}
