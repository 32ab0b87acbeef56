/*
 * Request carrying a transaction code, user ID, type name, paging values and session ID, all as
 * strings over BaseRequest.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class L010Request extends BaseRequest {
    public String trcode;
    public String userId;
    public String type_name;
    public String pageNum;
    public String pageSize;
    public String ses_id;
}
