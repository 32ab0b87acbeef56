/*
 * Request adding a transaction code, a user ID and an image string to BaseRequest.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class BT05Req extends BaseRequest {
    public String trcode;
    public String userId;
    public String image;
}
