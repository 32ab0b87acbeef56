/*
 * Request adding only a transaction code and a user ID to BaseRequest.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class  BT01Req extends BaseRequest {
    public String trcode;
    public String userId;
}
