/*
 * Request body for reporting a damaged part, carrying identifiers, position, part, description and
 * photo URLs as public strings.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/**
 * 组件报修
 */
public class F114Request extends BaseRequest {
    public String trcode; //服务码
    public String termId;// 平台分配终端号
    public String electricPin; //机构适用码
    public String serviceId; //所属机构
    public String imei; //终端IMEI
    public String bikeNo; //车牌号
    /**
     * lat and lng are separate strings with no range or format check.
     */
    public String lat;
    public String lng;
    public String repairPart; //组件部位
    public String reportDesc; //损坏状况描述
    public String reportPhoto; //状况图片URL，多个请用,分隔
}
