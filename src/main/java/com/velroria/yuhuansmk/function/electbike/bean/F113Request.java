/*
 * Request body for a paged order list query; every field, paging included, is a public string.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/**
 * 订单列表查询接口
 */
public class F113Request extends BaseRequest {
    public String trcode;// 服务码
    public String termId;// 平台分配终端号
    /**
     * Paging values are strings, so nothing here keeps them numeric or positive.
     */
    public String pageNum; //查询页数
    public String pageSize; //每页条数
    public String electricPin; //机构适用码
}
