/*
 * Holds a request's public string fields, adding location as lng and lat plus app and phone
 * versions to user and session ids.
 */
package com.velroria.yuhuansmk.function.code.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class BusCodeRequest extends BaseRequest {

    public String trcode;
    public String userId;
    public String ses_id;
    public String lng;
    public String lat;
    public String appver;
    public String phonever;

}
