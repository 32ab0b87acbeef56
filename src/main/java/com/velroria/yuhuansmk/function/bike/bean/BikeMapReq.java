/*
 * Location-based site search. The caller fills the public fields: distance around lat and lng (all
 * strings), a page selected by pageNum and pageSize, an optional site-name filter and a rent
 * number.
 */
package com.velroria.yuhuansmk.function.bike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class BikeMapReq extends BaseRequest {
    public String distance;//查询距离
    public String  lat;//纬度
    public String  lng;//经度
    public int  pageNum;//第N页
    public int  pageSize;//每页条数
    public String  trcode;//交易编码
    public String  ses_id;
    public String  querySiteName;//搜索网点名称
    public String  rentNo;//租车流水号
    public String  userId;
}
